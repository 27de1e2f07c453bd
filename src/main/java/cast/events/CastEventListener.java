/*
 * Brightcove event listener that changes state on the GoogleCastComponent passed to it: mode 0
 * sets R1 to true, and any other mode calls d(true) on T1. The event argument is not read.
 */
package cast.events;

import com.brightcove.cast.GoogleCastComponent;
import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventListener;

public final class CastEventListener implements EventListener {
    public final int mode;
    public final GoogleCastComponent castComponent;

    /**
     * Only mode 0 is special; every other value takes the default branch.
     */
    public CastEventListener(GoogleCastComponent castComponent, int mode) {
        this.mode = mode;
        this.castComponent = castComponent;
    }

    @Override
    public final void processEvent(Event event) {
        switch (this.mode) {
            case 0:
                this.castComponent.R1 = true;
                return;
            default:
                this.castComponent.T1.d(true);
                return;
        }
    }
}
