package app.config;

/**
 * The storage side of the global config: the config in memory (config.AppConfig) backed by its
 * cache file (ConfigBusiness). GlobalConfigRepository reads and saves through those directly.
 */
public final class ConfigDataSource {

    public ConfigDataSource() {
    }
}
