/*
 * Relays a Brightcove player event to one of two static handlers on a CaptionsButtonController,
 * picked by the action code given when the listener is built.
 */
package app.ui.click;

import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventListener;
import com.brightcove.player.mediacontroller.buttons.CaptionsButtonController;

public final class CaptionsButtonListener implements EventListener {
    public final int action;
    public final CaptionsButtonController controller;

    public CaptionsButtonListener(CaptionsButtonController captionsButtonController, int action) {
        this.action = action;
        this.controller = captionsButtonController;
    }

    @Override // com.brightcove.player.event.EventListener
    public final void processEvent(Event event) {
        // Only action 0 reaches a; every other code, whatever its value, is handled by b.
        switch (this.action) {
            case 0:
                CaptionsButtonController.a(this.controller, event);
                return;
            default:
                CaptionsButtonController.b(this.controller, event);
                return;
        }
    }
}
