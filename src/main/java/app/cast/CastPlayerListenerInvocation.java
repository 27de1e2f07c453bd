/*
 * Wraps a CastPlayer and a fixed integer kind so one callback can be replayed to each
 * Player.EventListener through BasePlayer.ListenerInvocation. Kind 0 passes player fields r and o
 * to onPlayerStateChanged, and kind 1 passes field p to onRepeatModeChanged.
 */
package app.cast;

import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ext.cast.CastPlayer;

public final class CastPlayerListenerInvocation implements BasePlayer.ListenerInvocation {
    public final int kind;
    public final CastPlayer player;

    public CastPlayerListenerInvocation(final CastPlayer player, final int kind) {
        this.kind = kind;
        this.player = player;
    }

    // kind selects which listener callback is invoked with the player's current state
    @Override
    public void invokeListener(final Player.EventListener eventListener) {
        switch (kind) {
            case 0:
                eventListener.onPlayerStateChanged(player.r, player.o);
                return;
            case 1:
                eventListener.onRepeatModeChanged(player.p);
                return;
            // Any other kind, including negative values, falls through to onTracksChanged with
            // fields m and n.
            default:
                eventListener.onTracksChanged(player.m, player.n);
                return;
        }
    }
}
