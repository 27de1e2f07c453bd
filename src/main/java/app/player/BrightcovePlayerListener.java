/*
 * Lets one EventListener class forward player events to either of two static BrightcovePlayer
 * handlers, picked by the kind given at construction.
 */
package app.player;

import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventListener;
import com.brightcove.player.view.BrightcovePlayer;

public final class BrightcovePlayerListener implements EventListener {
    public final int kind;
    public final BrightcovePlayer player;

    public BrightcovePlayerListener(BrightcovePlayer brightcovePlayer, int kind) {
        this.kind = kind;
        this.player = brightcovePlayer;
    }

    @Override
    public final void processEvent(Event event) {
        // Only kind 0 goes to b; every other value, negative ones included, goes to a.
        switch (kind) {
            case 0:
                BrightcovePlayer.b(player, event);
                return;
            default:
                BrightcovePlayer.a(player, event);
                return;
        }
    }
}
