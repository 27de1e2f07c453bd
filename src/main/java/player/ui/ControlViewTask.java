/*
 * Wraps one call on a PlayerControlView as a Runnable so it can be posted and run later: mode 0
 * calls n() and any other mode calls b().
 */
package player.ui;

import com.google.android.exoplayer2.ui.PlayerControlView;

public final class ControlViewTask implements Runnable {
    public final int mode;
    public final PlayerControlView playerControlView;

    @Override // java.lang.Runnable
    public final void run() {
        switch (mode) {
            case 0:
                this.playerControlView.n();
                return;
            default:
                this.playerControlView.b();
                return;
        }
    }

    public ControlViewTask(final PlayerControlView playerControlView, final int mode) {
        this.mode = mode;
        this.playerControlView = playerControlView;
    }
}
