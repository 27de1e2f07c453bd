/*
 * Static methods shaped like Player.EventListener callbacks, each taking a listener plus event
 * values. Every body is empty, so a call returns at once without touching the listener or its
 * arguments.
 */
package app.player.events;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

public final class PlayerListenerEvents {

    /**
     * Nothing is dereferenced, so a null listener or null argument causes no exception here or in
     * any sibling method.
     */
    public static void notifyFlagChanged(Player.EventListener listener, boolean flag) {
    }

    public static void notifyEnabledChanged(Player.EventListener listener, boolean enabled) {
    }

    public static void notifyPlaybackParametersChanged(Player.EventListener listener, PlaybackParameters playbackParameters) {
    }

    public static void notifyCountChanged(Player.EventListener listener, int reason) {
    }

    public static void notifyPlaybackFailed(Player.EventListener listener, ExoPlaybackException error) {
    }

    /**
     * The boolean and state pair mirror the arguments of onPlayerStateChanged, but neither value
     * is read.
     */
    public static void notifyStateChanged(Player.EventListener listener, boolean flag, int state) {
    }

    public static void notifyModeChanged(Player.EventListener listener, int value) {
    }

    public static void notifyIndexChanged(Player.EventListener listener, int value) {
    }

    public static void notifyIdle(Player.EventListener listener) {
    }

    public static void notifyActiveChanged(Player.EventListener listener, boolean isLoading) {
    }

    /**
     * Takes the same timeline, manifest and reason shape that PlaybackInfoInvocation passes to
     * onTimelineChanged, yet forwards none of it.
     */
    public static void notifyTimelineChanged(Player.EventListener listener, Timeline timeline, Object manifest, int reason) {
    }

    public static void notifyTracksChanged(Player.EventListener listener, TrackGroupArray groups, TrackSelectionArray tracks) {
    }
}
