/*
 * Passes one stored boolean to a listener, either as a shuffle-mode change or as an is-playing
 * change, depending on kind.
 */
package app.player.events;

import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ext.cast.CastPlayer;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

public final class ShuffleModeOrPlayingInvocation implements BasePlayer.ListenerInvocation {

    public final int kind;
    public final boolean flag;

    /**
     * Takes flag before kind, the reverse of the field order.
     */
    public ShuffleModeOrPlayingInvocation(boolean flag, int kind) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final void invokeListener(Player.EventListener listener) {
        // Only kind 0 means shuffle mode; 1, 2 or any other value goes to onIsPlayingChanged.
        switch (kind) {
            case 0 :
                listener.onShuffleModeEnabledChanged(flag);
                break;
            default:
                // Reads the static field so CastPlayer is initialized first.
                TrackSelectionArray trackSelections = CastPlayer.x;
                listener.onIsPlayingChanged(flag);
        }
    }
}
