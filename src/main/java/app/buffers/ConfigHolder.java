/*
 * Holds one ConfigSource in a final field set at construction.
 */
package app.buffers;

import config.ConfigSource;

public final class ConfigHolder {

    public final ConfigSource config;

    public ConfigHolder(ConfigSource config) {
        this.config = config;
    }
}
