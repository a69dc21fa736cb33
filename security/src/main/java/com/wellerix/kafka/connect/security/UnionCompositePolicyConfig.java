package com.wellerix.kafka.connect.security;

import java.util.List;
import java.util.Map;

import org.apache.kafka.common.config.AbstractConfig;
import org.apache.kafka.common.config.ConfigDef;
import org.apache.kafka.connect.connector.policy.ConnectorClientConfigOverridePolicy;

/**
 * Settings of {@link UnionCompositeConnectorClientConfigOverridePolicy}: the policies it applies together.
 */
class UnionCompositePolicyConfig extends AbstractConfig {

    static final String POLICIES_CONFIG = "connector.client.config.override.policies";

    private static final ConfigDef CONFIG_DEF = new ConfigDef().define(POLICIES_CONFIG, ConfigDef.Type.LIST,
            ConfigDef.Importance.HIGH, "Class names of the connector client config override policies to apply together.");

    UnionCompositePolicyConfig(final Map<String, ?> originals) {
        super(CONFIG_DEF, originals);
    }

    /**
     * Returns the policies, instantiated and configured with the same settings.
     *
     * @return the configured policies
     */
    List<ConnectorClientConfigOverridePolicy> getPolicies() {
        return getConfiguredInstances(POLICIES_CONFIG, ConnectorClientConfigOverridePolicy.class);
    }
}
