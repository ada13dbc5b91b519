package app.config;

/**
 * factory create config
 */

public class ConfigFactory {
  /**
   * debugMode is read only on the first getRemoteConfig call; changing it later keeps the existing
   * instance.
   */
  public static RemoteConfig instance;
  public static boolean testMode = false;
  public static boolean debugMode;
  public Cloneable cloneable;
  public RuntimeException runtimeError;
  public IllegalAccessException illegalAccess;

  public static RemoteConfig getRemoteConfig() {
        if (instance == null) {
            if (debugMode) {
                instance = new OfflineRemoteConfig();
            } else {
                instance = new RemoteConfigHelper();
            }
        }
        return instance;
    }

  /**
   * get ad config, provide by RemoteConfig  or for testing
   *
   * @param provider source of config values
   * @return ad config
   */
  public static AdConfig createAdConfig(RemoteConfig provider) {
        // testMode is checked on every call, unlike debugMode.
        if (testMode) {
            return new DebugAdConfig();
        } else {
            return new AdConfigFromProvider(provider);
        }
    }

  public static ConfigStore createConfigStore() {
        return new LocalConfigStore();
    }
}
