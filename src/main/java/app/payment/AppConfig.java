package app.payment;

import com.appx.core.model.ConfigurationModel;

/** The app configuration, loaded from the server by SplashActivity. */
public final class AppConfig {
    public static final AppConfig INSTANCE = new AppConfig();
    private ConfigurationModel config;

    public boolean isConfigLoaded() {
        return this.config != null;
    }

    public ConfigurationModel getConfig() {
        return this.config;
    }

    public void setConfig(ConfigurationModel config) {
        this.config = config;
    }
}
