/*
 * Captures a dropped-frame count and elapsed time so the report can be posted as a Runnable and
 * delivered later to the dispatcher's listener field b.
 */
package player.video;

import com.google.android.exoplayer2.video.VideoRendererEventListener;

public final class DroppedFramesRunnable implements Runnable {
    public final VideoRendererEventListener.EventDispatcher dispatcher;
    public final int count;
    public final long elapsed;

    public DroppedFramesRunnable(VideoRendererEventListener.EventDispatcher eventDispatcher, int count, long elapsed) {
        this.dispatcher = eventDispatcher;
        this.count = count;
        this.elapsed = elapsed;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Both values come from final fields, so the listener receives exactly what was captured
        // at construction.
        this.dispatcher.b.onDroppedFrames(this.count, this.elapsed);
    }
}
