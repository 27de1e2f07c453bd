/*
 * Routes Brightcove player events to one of four static handlers on a CaptionsDialogLauncher, with
 * the handler chosen by an action code fixed at construction; the launcher and code are final, so
 * a given instance always calls the same handler.
 */
package app.ui.click;

import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventListener;
import com.brightcove.player.mediacontroller.buttons.CaptionsButtonController;

public final class CaptionsDialogListener implements EventListener {
    public final int action;
    public final CaptionsButtonController.CaptionsDialogLauncher launcher;

    public CaptionsDialogListener(CaptionsButtonController.CaptionsDialogLauncher captionsDialogLauncher, int action) {
        this.action = action;
        this.launcher = captionsDialogLauncher;
    }

    @Override // com.brightcove.player.event.EventListener
    public final void processEvent(Event event) {
        // Codes 0, 1 and 2 select b, c and d; any other code falls to a, so the default is not
        // tied to code 3.
        switch (this.action) {
            case 0:
                CaptionsButtonController.CaptionsDialogLauncher.b(this.launcher, event);
                return;
            case 1:
                CaptionsButtonController.CaptionsDialogLauncher.c(this.launcher, event);
                return;
            case 2:
                CaptionsButtonController.CaptionsDialogLauncher.d(this.launcher, event);
                return;
            default:
                CaptionsButtonController.CaptionsDialogLauncher.a(this.launcher, event);
                return;
        }
    }
}
