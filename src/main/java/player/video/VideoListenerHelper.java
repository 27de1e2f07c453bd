/*
 * A static size-change hook that ignores its listener, width and height.
 */
package player.video;

import com.google.android.exoplayer2.video.VideoListener;

public final class VideoListenerHelper {
    public static void onVideoSizeChanged(VideoListener videoListener, int width, int height) {
    }
}
