/*
 * Subscribes a new dispatcher, built with the given kind code, to events of one type on the
 * emitter.
 */
package analytics.dispatch;

import com.brightcove.player.analytics.Analytics;
import com.brightcove.player.event.EventEmitter;

public final class AnalyticsListenerRegistrar {
  public static void register(Analytics analytics, int kind, EventEmitter emitter,
      String type) {
    emitter.on(type, new AnalyticsEventDispatcher(analytics, kind));
  }
}
