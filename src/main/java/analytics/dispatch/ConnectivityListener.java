/*
 * Forwards connectivity changes to one of two receivers. The constructor used sets a kind code,
 * and onConnectivityChanged passes the reachability flag and NetworkInfo to the static a of
 * DefaultAnalyticsHandler for kind 0 or of DownloadManager for kind 1.
 */
package analytics.dispatch;

import android.net.NetworkInfo;

import com.brightcove.player.analytics.DefaultAnalyticsHandler;
import com.brightcove.player.network.ConnectivityMonitor;
import com.brightcove.player.network.DownloadManager;

public final class ConnectivityListener
    implements ConnectivityMonitor.Listener {
  public final int kind;

  public final Object target;

  public ConnectivityListener(DefaultAnalyticsHandler handler) {
    this.kind = 0;
    this.target = handler;
  }

  @Override
  public final void onConnectivityChanged(boolean networkReachable,
      NetworkInfo networkInfo) {
    switch (this.kind) {
      case 0:
        DefaultAnalyticsHandler.a((DefaultAnalyticsHandler) this.target, networkReachable, networkInfo);
        break;
      // Kind 1 lands here, so target must hold a DownloadManager.
      default:
        DownloadManager.a((DownloadManager) this.target, networkReachable, networkInfo);
        break;
    }
  }

  public ConnectivityListener(DownloadManager manager) {
    this.kind = 1;
    this.target = manager;
  }
}
