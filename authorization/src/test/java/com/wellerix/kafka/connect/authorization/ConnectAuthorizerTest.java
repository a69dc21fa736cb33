/*
 * Checks that an authorizer built from a lambda answers single-action queries in line with the set
 * of actions its filtering method keeps.
 */
package com.wellerix.kafka.connect.authorization;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.security.Principal;
import java.util.Set;
import java.util.stream.Collectors;
import org.junit.jupiter.api.Test;

class ConnectAuthorizerTest {

  @Test
  void isAuthorizedGrantsWhatFilterAuthorizedKeeps() {
    // The caller's authorizer: alice may view the connector "orders", nothing else.
    Set<AuthorizableAction> granted = Set.of(new AuthorizableAction(Operation.VIEW, "orders"));
    ConnectAuthorizer authorizer = (principal, operations) -> operations.stream()
        .filter(action -> principal.getName().equals("alice") && granted.contains(action))
        .collect(Collectors.toSet());
    Principal alice = () -> "alice";

    assertTrue(authorizer.isAuthorized(alice, new AuthorizableAction(Operation.VIEW, "orders")));
    // Denied because the granted set holds only the VIEW action, and record equality compares
    // operation and resource name together, so DELETE on "orders" does not match.
    assertFalse(authorizer.isAuthorized(alice, new AuthorizableAction(Operation.DELETE, "orders")));
  }
}
