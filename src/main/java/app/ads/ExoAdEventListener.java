/*
 * Adapts Brightcove event callbacks to static handlers on an ExoAdPlayer. One listener class
 * serves several subscriptions, and each instance is fixed at construction to a player and an
 * integer selector.
 */
package app.ads;

import com.brightcove.player.ads.ExoAdPlayer;
import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventListener;

public final class ExoAdEventListener implements EventListener {
    public final ExoAdPlayer adPlayer;
    /**
     * Chooses the handler in processEvent: values 0 through 4 each map to a distinct handler, and
     * every other value goes to the default branch.
     */
    public final int eventType;

    public ExoAdEventListener(ExoAdPlayer exoAdPlayer, int i) {
        this.eventType = i;
        this.adPlayer = exoAdPlayer;
    }

    @Override
    public final void processEvent(Event event) {
        switch (this.eventType) {
            case 0:
                ExoAdPlayer.g(this.adPlayer, event);
                return;
            case 1:
                ExoAdPlayer.a(this.adPlayer, event);
                return;
            case 2:
                ExoAdPlayer.c(this.adPlayer, event);
                return;
            case 3:
                ExoAdPlayer.e(this.adPlayer, event);
                return;
            case 4:
                ExoAdPlayer.f(this.adPlayer, event);
                return;
            // Any selector outside 0 to 4, including negative values, lands here.
            default:
                ExoAdPlayer.b(this.adPlayer, event);
                return;
        }
    }
}
