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

    /**
     * Online when there is an active network whose capabilities are unknown or give validated
     * internet over wifi, VPN, cellular or ethernet (the rule of BasePresenter.showNoConnectionIfOffline).
     */
    public final boolean isConnected() {
        android.net.Network network = connectivityManager.getActiveNetwork();
        if (network == null) {
            return false;
        }
        android.net.NetworkCapabilities caps = connectivityManager.getNetworkCapabilities(network);
        return caps == null || caps.hasCapability(12) && caps.hasCapability(16) && (caps.hasTransport(1) || caps.hasTransport(4) || caps.hasTransport(0) || caps.hasTransport(3));
    }
}
