/*
 * Sends up to three play-state callbacks to a listener from one stored snapshot. Each callback is
 * gated by its own changed flag, and they always run in the order player state, suppression
 * reason, is-playing.
 */
package app.player.events;

import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.Player;

public final class PlayerStateInvocation implements BasePlayer.ListenerInvocation {
    public final boolean stateChanged;
    public final boolean playWhenReady;
    public final int playbackState;
    public final boolean suppressionChanged;
    public final int suppressionReason;
    public final boolean playingChanged;
    public final boolean isPlaying;

    public PlayerStateInvocation(
            boolean stateChanged,
            boolean playWhenReady,
            int playbackState,
            boolean suppressionChanged,
            int suppressionReason,
            boolean playingChanged,
            boolean isPlaying
    ) {
        this.stateChanged = stateChanged;
        this.playWhenReady = playWhenReady;
        this.playbackState = playbackState;
        this.suppressionChanged = suppressionChanged;
        this.suppressionReason = suppressionReason;
        this.playingChanged = playingChanged;
        this.isPlaying = isPlaying;
    }

    @Override
    public final void invokeListener(Player.EventListener listener) {
        // A false flag skips its callback and leaves the paired value unused. With all three flags
        // false the listener is not called at all; with all true it receives three calls.
        if (stateChanged) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
        if (suppressionChanged) {
            listener.onPlaybackSuppressionReasonChanged(suppressionReason);
        }
        if (playingChanged) {
            listener.onIsPlayingChanged(isPlaying);
        }
    }
}
