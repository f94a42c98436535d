/*
 * Builds one static list of every remote-config key when the class is initialized, appending the
 * boolean, string, long, double and JSON entry lists in that order.
 */
package app.config;

import es.bridavia.tienda.manager.remote.BooleanRemoteConfig;
import es.bridavia.tienda.manager.remote.DoubleRemoteConfig;
import es.bridavia.tienda.manager.remote.JsonRemoteConfig;
import es.bridavia.tienda.manager.remote.LongRemoteConfig;
import es.bridavia.tienda.manager.remote.StringRemoteConfig;

import java.util.ArrayList;

public abstract class RemoteConfigs {
    // Remote configs of every value type, joined into one list.
    public static final ArrayList<RemoteConfigKey> ALL_CONFIGS = new ArrayList<>();

    static {
        // The order of these calls fixes the order in which anything iterating ALL_CONFIGS sees
        // the entries.
        ALL_CONFIGS.addAll(BooleanRemoteConfig.getEntries());
        ALL_CONFIGS.addAll(StringRemoteConfig.getEntries());
        ALL_CONFIGS.addAll(LongRemoteConfig.getEntries());
        ALL_CONFIGS.addAll(DoubleRemoteConfig.getEntries());
        ALL_CONFIGS.addAll(JsonRemoteConfig.getEntries());
    }
}
