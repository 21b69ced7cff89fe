/*
 * Immutable carrier for a Config, read by ConfigProvider, which null-checks the field on each
 * get().
 */
package app.di.providers;

import config.Config;

public final class ConfigHolder {
    public final Config config;

    public ConfigHolder(Config config) {
        this.config = config;
    }
}
