/*
 * Provides a deprecated static hook that ignores its listener and exception.
 */
package app.ads;

import com.brightcove.player.ads.AdPlayer;

public final class AdPlayerListeners {
    @Deprecated
    public static void suppressError(AdPlayer.Listener listener, Exception exc) {
    }
}
