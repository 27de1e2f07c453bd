/*
 * Snapshots a video size change (width, height, rotation in degrees and pixel ratio) so it can be
 * posted as a Runnable and later passed to method b of the dispatcher's listener.
 */
package player.video;

import com.google.android.exoplayer2.video.VideoRendererEventListener;

public final class VideoSizeRunnable implements Runnable {
    public final VideoRendererEventListener.EventDispatcher dispatcher;
    public final int width;
    public final int height;
    public final int rotationDegrees;
    public final float pixelRatio;

    public VideoSizeRunnable(VideoRendererEventListener.EventDispatcher eventDispatcher, int width, int height, int rotationDegrees, float pixelRatio) {
        this.dispatcher = eventDispatcher;
        this.width = width;
        this.height = height;
        this.rotationDegrees = rotationDegrees;
        this.pixelRatio = pixelRatio;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The values are passed in the order the constructor received them, so swapping width and
        // height there would swap them here too.
        this.dispatcher.b.b(this.width, this.height, this.rotationDegrees, this.pixelRatio);
    }
}
