package com.wellerix.kafka.connect.authorization;

/**
 * Various operations/actions in the Connect API.
 *
 * For connector instances, the name of the connector is used as
 * resource name (omitting the object kind) for authorization (i.e.
 * the rest of the resource path is ignored).
 *
 * For connector plugins, the name of the plugin class is used as
 * resource name (omitting the object kind) for authorization (i.e.
 * the rest of the resource path is ignored).
 */
public enum Operation {
  // View any of the resources:
  // For connector instances:
  //  GET /connectors
  //  GET /connectors/{name}
  //  GET /connectors/{name}/status
  //  GET /connectors/{name}/tasks
  //  GET /connectors/{name}/tasks/{id}/status
  //  GET /connectors/{name}/config
  //  GET /connectors/{name}/tasks
  // For connector plugins:
  //  GET /connector-plugins
  //  GET /connector-plugins/{type}/config
  VIEW,
  // For connector plugins:
  //  PUT /connector-plugins/{type}/config/validate
  VALIDATE,

  // For connector instances:
  //  PUT /connectors/{name}/pause
  //  PUT /connectors/{name}/resume
  //  POST /connectors/{name}/restart[?includeTasks=<boolean>&onlyFailed=<boolean>]
  //  POST /connectors/{name}/tasks/{id}/restart
  //  POST /connectors/{name}/execute/{action}
  MANAGE,

  // For connector instances:
  //  PUT /connectors/{name}/config
  // (for new instances, an EDIT on all supplied instance permissions will verify authorization)
  EDIT,

  // For connector instances:
  // (for new instances, a CREATE on all supplied instance permissions will verify authorization)
  CREATE,

  // For connector instances:
  //  DELETE /connectors/{name}
  DELETE
}
