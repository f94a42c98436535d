package app.config;

import es.bridavia.tienda.manager.remote.BooleanRemoteConfig;
import es.bridavia.tienda.manager.remote.DoubleRemoteConfig;
import es.bridavia.tienda.manager.remote.JsonRemoteConfig;
import es.bridavia.tienda.manager.remote.LongRemoteConfig;
import es.bridavia.tienda.manager.remote.StringRemoteConfig;

import java.util.ArrayList;

import kotlin.collections.h_2;

/**
 * Entries are joined in the order boolean, string, long, double, then JSON. The list is built
 * once, when the class loads.
 */
public abstract class RemoteConfigs {
    // Remote configs of every value type, joined into one list.
    public static final ArrayList ALL_CONFIGS = h_2.D0(h_2.D0(h_2.D0(h_2.D0(BooleanRemoteConfig.ENTRIES, StringRemoteConfig.ENTRIES), LongRemoteConfig.ENTRIES), DoubleRemoteConfig.ENTRIES), JsonRemoteConfig.ENTRIES);
}
