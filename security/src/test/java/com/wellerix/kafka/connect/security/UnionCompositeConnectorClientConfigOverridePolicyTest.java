/*
 * Exercises the union composite override policy, which reads a list of policy class names from its
 * settings and validates a connector client request against each of them. One test configures two
 * built-in policies and checks each policy's result in order. The other checks that closing an
 * unconfigured instance succeeds and that configuring without the policy list fails.
 */
package com.wellerix.kafka.connect.security;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.kafka.common.config.ConfigException;
import org.apache.kafka.common.config.ConfigValue;
import org.apache.kafka.common.config.SaslConfigs;
import org.apache.kafka.connect.connector.policy.ConnectorClientConfigRequest;
import org.apache.kafka.connect.connector.policy.NoneConnectorClientConfigOverridePolicy;
import org.apache.kafka.connect.connector.policy.PrincipalConnectorClientConfigOverridePolicy;
import org.apache.kafka.connect.health.ConnectorType;
import org.junit.jupiter.api.Test;

class UnionCompositeConnectorClientConfigOverridePolicyTest {

    @Test
    void validateReportsEveryConfiguredPolicy() throws Exception {
        final UnionCompositeConnectorClientConfigOverridePolicy policy = new UnionCompositeConnectorClientConfigOverridePolicy();
        // As a worker hands on its settings; its config provider would fail to load if not dropped.
        policy.configure(Map.of(
                UnionCompositePolicyConfig.POLICIES_CONFIG, PrincipalConnectorClientConfigOverridePolicy.class.getName()
                        + "," + NoneConnectorClientConfigOverridePolicy.class.getName(),
                "config.providers", "missing",
                "config.providers.missing.class", "com.example.MissingConfigProvider"));

        // The request overrides only the SASL JAAS setting for a source connector's producer.
        final List<ConfigValue> values = policy.validate(new ConnectorClientConfigRequest("orders",
                ConnectorType.SOURCE, null, Map.of(SaslConfigs.SASL_JAAS_CONFIG, "jaas"),
                ConnectorClientConfigRequest.ClientType.PRODUCER));

        // Expect [0, 1]: the principal policy allows the JAAS override, while the none policy
        // rejects every override and reports one error.
        assertEquals(List.of(0, 1), values.stream().map(v -> v.errorMessages().size()).collect(Collectors.toList()));
        policy.close();
    }

    @Test
    void closeBeforeConfigureAndMissingPolicies() throws Exception {
        final UnionCompositeConnectorClientConfigOverridePolicy policy = new UnionCompositeConnectorClientConfigOverridePolicy();
        policy.close();
        // The policies setting is defined without a default, so parsing an empty map fails.
        assertThrows(ConfigException.class, () -> policy.configure(Map.of()));
    }
}
