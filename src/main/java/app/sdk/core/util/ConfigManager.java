package app.sdk.core.util;

/**
 * Whether the game's config has arrived from the server.
 */
public class ConfigManager {

    private static final ConfigManager instance = new ConfigManager();

    private boolean configLoaded;

    public static ConfigManager getInstance() {
        return instance;
    }

    public boolean isConfigLoaded() {
        return configLoaded;
    }

    public void setConfigLoaded(boolean configLoaded) {
        this.configLoaded = configLoaded;
    }
}
