/*
 * Gives each remote-config entry a string key through getKey().
 */
package app.config;

public interface RemoteConfigKey {
    String getKey();
}
