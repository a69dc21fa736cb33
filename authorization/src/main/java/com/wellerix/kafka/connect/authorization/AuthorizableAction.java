package com.wellerix.kafka.connect.authorization;

/**
 * The action that a {@link ConnectAuthorizer} authorizes: an {@link Operation} on a named resource.
 *
 * @param operation the operation.
 * @param resourceName the connector's name for connector instances, the plugin's class name for
 *     connector plugins.
 */
public record AuthorizableAction(Operation operation, String resourceName) {
}
