/*
 * Listener invocation that passes its stored repeat mode, unchanged, to onRepeatModeChanged each
 * time it runs on a listener.
 */
package app.player.events;

import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.Player;

public final class RepeatModeInvocation implements BasePlayer.ListenerInvocation {
    public final int repeatMode;

    public RepeatModeInvocation(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    @Override
    public final void invokeListener(Player.EventListener listener) {
        listener.onRepeatModeChanged(repeatMode);
    }
}
