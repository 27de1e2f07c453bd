/*
 * Replays one change carried by a PlaybackInfoUpdate to a Player.EventListener, with eventType
 * selecting the callback: 0 timeline, 1 position discontinuity, 2 tracks, 3 loading, 4 player
 * state, and any other value is-playing. Each invocation makes exactly one listener call, and it
 * reads the update's fields when invoked rather than at construction.
 */
package app.player.events;

import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.ExoPlayerImpl;
import com.google.android.exoplayer2.PlaybackInfo;
import com.google.android.exoplayer2.Player;

public final class PlaybackInfoInvocation implements BasePlayer.ListenerInvocation {
    public final int eventType;
    public final ExoPlayerImpl.PlaybackInfoUpdate playbackInfoUpdate;

    public PlaybackInfoInvocation(ExoPlayerImpl.PlaybackInfoUpdate playbackInfoUpdate, int eventType) {
        this.eventType = eventType;
        this.playbackInfoUpdate = playbackInfoUpdate;
    }

    @Override
    public final void invokeListener(Player.EventListener listener) {
        switch (eventType) {
            case 0:
                PlaybackInfo playbackInfo = playbackInfoUpdate.a;
                listener.onTimelineChanged(
                        playbackInfo.a,
                        playbackInfo.b,
                        playbackInfoUpdate.T1
                );
                break;
            case 1:
                listener.onPositionDiscontinuity(playbackInfoUpdate.S1);
                break;
            case 2:
                listener.onTracksChanged(playbackInfoUpdate.a.h, playbackInfoUpdate.a.i.c);
                break;
            case 3:
                listener.onLoadingChanged(playbackInfoUpdate.a.g);
                break;
            case 4:
                listener.onPlayerStateChanged(playbackInfoUpdate.Z1,
                        playbackInfoUpdate.a.f);
                break;
            // The is-playing flag is derived here, not stored: a state equal to Player.STATE_READY
            // gives true, while STATE_BUFFERING or STATE_ENDED gives false.
            default:
                listener.onIsPlayingChanged(playbackInfoUpdate.a.f == Player.STATE_READY);
        }
    }
}
