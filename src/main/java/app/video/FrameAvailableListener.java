/*
 * Routes SurfaceTexture frame-available callbacks to one of three targets; each constructor fixes
 * both the target and the kind that later tells onFrameAvailable how to cast it.
 */
package app.video;

import android.graphics.SurfaceTexture;

import com.brightcove.player.video360.RenderThread;
import com.brightcove.player.view.BrightcoveVideoView;
import com.google.android.exoplayer2.ui.spherical.SceneRenderer;

public final class FrameAvailableListener implements SurfaceTexture.OnFrameAvailableListener {
    public final int kind;
    public final Object target;

    public FrameAvailableListener(RenderThread renderThread) {
        this.kind = 0;
        this.target = renderThread;
    }

    public FrameAvailableListener(BrightcoveVideoView videoView) {
        this.kind = 1;
        this.target = videoView;
    }

    public FrameAvailableListener(SceneRenderer renderer) {
        this.kind = 2;
        this.target = renderer;
    }

    @Override
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // Each cast matches the constructor that set kind, since only constructors assign it;
        // kinds 0 and 1 pass the texture to a static handler, while the renderer case ignores the
        // texture and calls set(true) on its a_3 field.
        switch (kind) {
            case 0:
                RenderThread.a((RenderThread) target, surfaceTexture);
                return;
            case 1:
                BrightcoveVideoView.m((BrightcoveVideoView) target, surfaceTexture);
                return;
            default:
                ((SceneRenderer) target).a_3.set(true);
                return;
        }
    }
}
