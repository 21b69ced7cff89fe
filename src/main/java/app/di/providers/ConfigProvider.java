/*
 * Hands out the Config stored in a ConfigHolder, re-reading the holder's final field on each get()
 * and passing it through Checks.checkNotNull before returning it.
 */
package app.di.providers;

import checks.Checks;
import config.Config;
import provision.ValueProvider;

public final class ConfigProvider implements ValueProvider {
    public final ConfigHolder holder;

    public ConfigProvider(ConfigHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object get() {
        Config config = this.holder.config;
        Checks.checkNotNull(config);
        return config;
    }
}
