/*
 * Wraps a DashMediaSource and a kind fixed at construction so that one of two calls on the source
 * can be handed off as a Runnable.
 */
package exoplayer.source.dash;

import com.google.android.exoplayer2.source.dash.DashMediaSource;

public final class DashMediaSourceTask implements Runnable {
    public final DashMediaSource source;
    /**
     * Only 0 is singled out, so every other value, negative ones included, takes the q(false)
     * path.
     */
    public final int kind;

    public DashMediaSourceTask(DashMediaSource source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final void run() {
        // Kind 0 calls s(); any other kind calls q(false).
        switch (kind) {
            case 0:
                source.s();
                return;
            default:
                source.q(false);
                return;
        }
    }
}
