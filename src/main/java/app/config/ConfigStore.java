/*
 * Source of default config values. getDefaults fills the map that getString and getBoolean then
 * read.
 */
package app.config;

import java.util.Map;

interface ConfigStore {
    String getString(String key);

    Map<String, Object> getDefaults();

    boolean getBoolean(String key);
}
