package app.connectivity;

import android.net.ConnectivityManager;

/**
 * Keeps the given ConnectivityManager as it is, with no null check.
 */
public final class ConnectivityHolder {

    public final ConnectivityManager connectivityManager;

    public ConnectivityHolder(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }
}
