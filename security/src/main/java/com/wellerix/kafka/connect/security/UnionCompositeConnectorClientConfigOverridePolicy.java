/*
 * Combines several Kafka Connect client config override policies into one. Validation runs every
 * configured policy on the same request and joins their results in list order. `configure` builds
 * the policy list from worker settings after dropping keys that start with `config.providers`, and
 * `close` closes each policy in turn. The list must be set by `configure` or the package-private
 * constructor before `validate` is called.
 */
package com.wellerix.kafka.connect.security;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.kafka.common.config.ConfigValue;
import org.apache.kafka.connect.connector.policy.ConnectorClientConfigOverridePolicy;
import org.apache.kafka.connect.connector.policy.ConnectorClientConfigRequest;

public class UnionCompositeConnectorClientConfigOverridePolicy implements ConnectorClientConfigOverridePolicy {

    /**
     * Stays null until `configure` or the package-private constructor sets it; `close` allows null
     * but `validate` does not.
     */
    private List<ConnectorClientConfigOverridePolicy> policies;

    /**
     * Creates a policy whose policies are set later by {@link #configure(Map)}.
     */
    public UnionCompositeConnectorClientConfigOverridePolicy() {
    }

    /**
     * Creates a policy composed of the given policies.
     *
     * @param policies list of policies to compose
     */
    UnionCompositeConnectorClientConfigOverridePolicy(final List<ConnectorClientConfigOverridePolicy> policies) {
        this.policies = policies;
    }

    @Override
    public List<ConfigValue> validate(final ConnectorClientConfigRequest connectorClientConfigRequest) {
        // The results are simply joined, so the same config key can appear once for each policy
        // that reports it.
        return policies.stream()
                .flatMap(p -> p.validate(connectorClientConfigRequest).stream())
                .collect(Collectors.toList());
    }

    @Override
    public void close() throws Exception {
        if (policies == null) {
            return;
        }

        // An exception from one policy's `close` propagates at once, and the policies after it are
        // not closed.
        for (ConnectorClientConfigOverridePolicy policy : policies) {
            policy.close();
        }
    }

    public void configure(final Map<String, ?> configs) {
        // Keys with the `config.providers` prefix are filtered out before the remaining settings
        // are parsed into the typed config.
        final UnionCompositePolicyConfig config = new UnionCompositePolicyConfig(configs.entrySet()
                .stream()
                .filter(e -> !e.getKey().startsWith("config.providers"))
                .collect(Collectors.toMap(
                        Map.Entry::getKey,
                        Map.Entry::getValue
                )));

        policies = config.getPolicies();
    }
}
