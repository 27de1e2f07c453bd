/*
 * Forwards each Brightcove player event to one of four static handlers on an
 * AudioTracksDialogLauncher, picked by an action code set once in the constructor, so one listener
 * class can serve several event registrations on the same launcher.
 */
package app.ui.click;

import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventListener;
import com.brightcove.player.mediacontroller.buttons.AudioTracksButtonController;

public final class AudioTracksDialogListener implements EventListener {
    public final int action;
    public final AudioTracksButtonController.AudioTracksDialogLauncher launcher;

    public AudioTracksDialogListener(AudioTracksButtonController.AudioTracksDialogLauncher audioTracksDialogLauncher, int action) {
        this.action = action;
        this.launcher = audioTracksDialogLauncher;
    }

    @Override // com.brightcove.player.event.EventListener
    public final void processEvent(Event event) {
        // Codes 0, 1 and 2 map to a, c and d; every other value, including negatives, goes to b.
        switch (this.action) {
            case 0:
                AudioTracksButtonController.AudioTracksDialogLauncher.a(this.launcher, event);
                return;
            case 1:
                AudioTracksButtonController.AudioTracksDialogLauncher.c(this.launcher, event);
                return;
            case 2:
                AudioTracksButtonController.AudioTracksDialogLauncher.d(this.launcher, event);
                return;
            default:
                AudioTracksButtonController.AudioTracksDialogLauncher.b(this.launcher, event);
                return;
        }
    }
}
