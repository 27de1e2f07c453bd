/*
 * Routes events from a player event emitter to one of the static handlers of an Analytics
 * instance, chosen by an integer code fixed at construction. processEvent switches on that code
 * and passes the event along with the stored Analytics. onAnalyticsError forwards the error to
 * Analytics.s whatever the code is. A single instance can therefore serve as both the event
 * listener and the error listener for the same Analytics object.
 */
package analytics.dispatch;

import com.brightcove.player.analytics.Analytics;
import com.brightcove.player.analytics.IAnalyticsErrorListener;
import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventListener;

public final class AnalyticsEventDispatcher implements IAnalyticsErrorListener, EventListener {
  public final int kind;

  public final Analytics analytics;

  public AnalyticsEventDispatcher(Analytics analytics, int kind) {
    this.kind = kind;
    // The switch has only a default branch, so every kind stores the same Analytics reference.
    switch (kind) {
      default:
        this.analytics = analytics;
    }
  }

  @Override
  public void onAnalyticsError(Throwable throwable) {
    Analytics.s(this.analytics, throwable);
  }

  @Override
  public void processEvent(Event event) {
    // Codes 1 to 21 each map to their own handler, and 0, negative values and anything above 21
    // fall to Analytics.a. For example, kind 7 calls Analytics.f.
    switch (this.kind) {
      case 1:
        Analytics.l(this.analytics, event);
        break;
      case 2:
        Analytics.o(this.analytics, event);
        break;
      case 3:
        Analytics.w(this.analytics, event);
        break;
      case 4:
        Analytics.j(this.analytics, event);
        break;
      case 5:
        Analytics.q(this.analytics, event);
        break;
      case 6:
        Analytics.r(this.analytics, event);
        break;
      case 7:
        Analytics.f(this.analytics, event);
        break;
      case 8:
        Analytics.m(this.analytics, event);
        break;
      case 9:
        Analytics.h(this.analytics, event);
        break;
      case 10:
        Analytics.i(this.analytics, event);
        break;
      case 11:
        Analytics.g(this.analytics, event);
        break;
      case 12:
        Analytics.t(this.analytics, event);
        break;
      case 13:
        Analytics.e(this.analytics, event);
        break;
      case 14:
        Analytics.d(this.analytics, event);
        break;
      case 15:
        Analytics.c(this.analytics, event);
        break;
      case 16:
        Analytics.k(this.analytics, event);
        break;
      case 17:
        Analytics.v(this.analytics, event);
        break;
      case 18:
        Analytics.n(this.analytics, event);
        break;
      case 19:
        Analytics.b(this.analytics, event);
        break;
      case 20:
        Analytics.u(this.analytics, event);
        break;
      case 21:
        Analytics.p(this.analytics, event);
        break;
      default:
        Analytics.a(this.analytics, event);
        break;
    }
  }
}
