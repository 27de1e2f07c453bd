/*
 * Forwards each Brightcove player event to an AudioTracksButtonController through one of the
 * controller's two static handlers, picked by the action code fixed when the listener is built.
 */
package app.ui.click;

import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventListener;
import com.brightcove.player.mediacontroller.buttons.AudioTracksButtonController;

public final class AudioTracksButtonListener implements EventListener {
    public final int action;
    public final AudioTracksButtonController controller;

    public AudioTracksButtonListener(AudioTracksButtonController audioTracksButtonController, int action) {
        this.action = action;
        this.controller = audioTracksButtonController;
    }

    @Override // com.brightcove.player.event.EventListener
    public final void processEvent(Event event) {
        // Only action 0 reaches b; every other value falls through to a, so an unexpected code
        // still reaches a handler and is not ignored.
        switch (this.action) {
            case 0:
                AudioTracksButtonController.b(this.controller, event);
                return;
            default:
                AudioTracksButtonController.a(this.controller, event);
                return;
        }
    }
}
