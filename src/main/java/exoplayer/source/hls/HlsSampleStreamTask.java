/*
 * Runs a call to x on an ExoPlayer HlsSampleStreamWrapper as a Runnable, with kind deciding
 * whether the wrapper's m2 flag is set first.
 */
package exoplayer.source.hls;

import com.google.android.exoplayer2.source.hls.HlsSampleStreamWrapper;

public final class HlsSampleStreamTask implements Runnable {
    public final HlsSampleStreamWrapper wrapper;
    public final int kind;

    public HlsSampleStreamTask(HlsSampleStreamWrapper wrapper, int kind) {
        this.kind = kind;
        this.wrapper = wrapper;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                wrapper.x();
                return;
            // For any kind other than 0, m2 is set to true before x runs, so x sees the updated
            // flag.
            default:
                wrapper.m2 = true;
                wrapper.x();
                return;
        }
    }
}
