/*
 * Brightcove event listener that, when fired, asks a cast media manager to seek to a stored
 * position and then optionally to play, by emitting events on the manager's event emitter. The
 * incoming event is never read; every input is fixed at construction.
 */
package app.clicks;

import com.brightcove.cast.controller.BrightcoveCastMediaManager;
import com.brightcove.player.event.AbstractComponent;
import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventListener;

import java.util.Collections;
import java.util.Objects;

public final class SeekAndPlayListener implements EventListener {
    public final boolean autoPlay;
    public final BrightcoveCastMediaManager mediaManager;
    public final long seekPosition;

    public SeekAndPlayListener(BrightcoveCastMediaManager brightcoveCastMediaManager, long j, boolean z) {
        this.mediaManager = brightcoveCastMediaManager;
        this.seekPosition = j;
        this.autoPlay = z;
    }

    /**
     * Emission order matters: seekTo goes out before play, so when both fire the seek request
     * comes first.
     */
    @Override
    public final void processEvent(Event event) {
        AbstractComponent abstractComponent = this.mediaManager;
        long j = this.seekPosition;
        boolean z = this.autoPlay;
        // A null manager throws NullPointerException here, before any event is emitted.
        Objects.requireNonNull(abstractComponent);
        // A position of zero or below emits no seekTo; e.g. position 0 with autoPlay true emits
        // only play.
        if (j > 0) {
            abstractComponent.eventEmitter.emit("seekTo", Collections.singletonMap("seekPosition", Long.valueOf(j)));
        }
        if (z) {
            abstractComponent.eventEmitter.emit("play");
        }
    }
}
