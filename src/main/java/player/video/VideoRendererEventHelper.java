/*
 * Static counterparts of the video renderer event callbacks, one per event: enable, decoder setup,
 * format change, dropped frames, size change, first frame and disable. Every method has an empty
 * body, so calling any of them, with any listener including null, has no effect.
 */
package player.video;

import android.view.Surface;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

public final class VideoRendererEventHelper {
    public static void onVideoEnabled(VideoRendererEventListener videoRendererEventListener, DecoderCounters decoderCounters) {
    }

    public static void onVideoDecoderInitialized(VideoRendererEventListener videoRendererEventListener, String decoderName, long initializedTimestamp, long initializationDuration) {
    }

    public static void onVideoInputFormatChanged(VideoRendererEventListener videoRendererEventListener, Format format) {
    }

    public static void onDroppedFrames(VideoRendererEventListener videoRendererEventListener, int count, long elapsed) {
    }

    /**
     * Rotation and pixel ratio are accepted alongside width and height and, like them, ignored.
     */
    public static void onVideoSizeChanged(VideoRendererEventListener videoRendererEventListener, int width, int height, int rotationDegrees, float pixelRatio) {
    }

    public static void onRenderedFirstFrame(VideoRendererEventListener videoRendererEventListener, Surface surface) {
    }

    public static void onVideoDisabled(VideoRendererEventListener videoRendererEventListener, DecoderCounters decoderCounters) {
    }
}
