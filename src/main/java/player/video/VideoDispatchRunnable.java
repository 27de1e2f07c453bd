/*
 * Delivers a DecoderCounters object to the listener held in an ExoPlayer video event dispatcher,
 * as a Runnable that can be posted to another thread. Action code 0 calls j and any other code
 * calls n on that listener, each with the same counters instance.
 */
package player.video;

import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

import java.util.Objects;

public final class VideoDispatchRunnable implements Runnable {
    public final int action;
    public final VideoRendererEventListener.EventDispatcher dispatcher;
    public final DecoderCounters counters;

    public VideoDispatchRunnable(VideoRendererEventListener.EventDispatcher eventDispatcher, DecoderCounters decoderCounters, int action) {
        this.action = action;
        this.dispatcher = eventDispatcher;
        this.counters = decoderCounters;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                VideoRendererEventListener.EventDispatcher eventDispatcher = this.dispatcher;
                DecoderCounters decoderCounters = this.counters;
                // A null dispatcher fails here with NullPointerException, before the counters'
                // lock is taken.
                Objects.requireNonNull(eventDispatcher);
                // The empty synchronized block acquires and releases the counters' monitor, which
                // under the Java memory model makes writes made under that lock by other threads
                // visible before the listener reads them.
                synchronized (decoderCounters) {
                }
                eventDispatcher.b.j(decoderCounters);
                return;
            default:
                VideoRendererEventListener.EventDispatcher eventDispatcher2 = this.dispatcher;
                DecoderCounters decoderCounters2 = this.counters;
                eventDispatcher2.b.n(decoderCounters2);
                return;
        }
    }
}
