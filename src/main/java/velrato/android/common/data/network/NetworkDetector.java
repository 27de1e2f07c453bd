package velrato.android.common.data.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import javax.inject.Inject;

/**
 * Tells whether the device has a usable network connection. The context is set by the injector.
 */
public class NetworkDetector {

    public Context context;

    @Inject
    public NetworkDetector() {
    }

    private ConnectivityManager connectivityManager() {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * @return true when the active network is connected (or connecting) and can reach the internet.
     */
    public boolean isConnected() {
        ConnectivityManager connectivityManager = connectivityManager();
        if (connectivityManager == null) {
            return false;
        }
        Network network = connectivityManager.getActiveNetwork();
        if (network != null) {
            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
            if (capabilities != null) {
                return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            }
        }
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Runs the action once, as soon as a network becomes available (at once when already
     * connected), on the connectivity callback thread.
     */
    public void observeNetworkOnce(final Runnable action) {
        final ConnectivityManager connectivityManager = connectivityManager();
        if (connectivityManager == null) {
            return;
        }
        if (isConnected()) {
            action.run();
            return;
        }
        connectivityManager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            private boolean done = false;

            @Override
            public void onAvailable(Network network) {
                synchronized (this) {
                    if (done) {
                        return;
                    }
                    done = true;
                }
                connectivityManager.unregisterNetworkCallback(this);
                action.run();
            }
        });
    }
}
