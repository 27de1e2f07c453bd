/*
 * Passes a Brightcove player event to a FullScreenButtonController through one of its two static
 * handlers, chosen by the action code stored at construction.
 */
package app.ui.click;

import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventListener;
import com.brightcove.player.mediacontroller.buttons.FullScreenButtonController;

public final class FullScreenButtonListener implements EventListener {
    public final int action;
    public final FullScreenButtonController controller;

    public FullScreenButtonListener(FullScreenButtonController fullScreenButtonController, int action) {
        this.action = action;
        this.controller = fullScreenButtonController;
    }

    @Override // com.brightcove.player.event.EventListener
    public final void processEvent(Event event) {
        // Action 0 calls a and any other value calls b, so passing 1, 5 or -1 all behave the same.
        switch (this.action) {
            case 0:
                FullScreenButtonController.a(this.controller, event);
                return;
            default:
                FullScreenButtonController.b(this.controller, event);
                return;
        }
    }
}
