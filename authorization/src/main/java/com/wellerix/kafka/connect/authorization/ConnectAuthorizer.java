package com.wellerix.kafka.connect.authorization;

import java.security.Principal;
import java.util.Collections;
import java.util.Set;

/**
 * Interface to manage federated authorizers.
 **/
public interface ConnectAuthorizer {

  /**
   * Return true if request is authorized.
   *
   * @param principal the user principal.
   * @param request the action to authorize.
   * @return true if request is authorized.
   */
  default boolean isAuthorized(Principal principal, AuthorizableAction request) {

    // A single request reuses the batch check by wrapping it in a one-element set, so
    // implementations only need filterAuthorized; any non-empty result grants it, so
    // filterAuthorized must return only input members.
    return !filterAuthorized(principal, Collections.singleton(request)).isEmpty();
  }

  /**
   * Return set containing authorized (subset) of input operations.
   *
   * @param principal the user principal.
   * @param operations {@link Set<AuthorizableAction>} of operations to be authorized.
   * @return the subset of operations that authorized.
   */
  Set<AuthorizableAction> filterAuthorized(Principal principal, Set<AuthorizableAction> operations);

  // Set to ANONYMOUS if a user principal is not present.
  String ANONYMOUS_PRINCIPAL_NAME = "ANONYMOUS";
}
