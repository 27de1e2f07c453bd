/*
 * setRendererVolume has an empty body, so the renderer and the value are ignored.
 */
package app.player.events;

import com.google.android.exoplayer2.Renderer;

public final class RendererVolumeHelper {

    public static void setRendererVolume(Renderer renderer, float value) {
    }
}
