/*
 * Adapts a single EventListener class to ten different static BaseVideoView handlers, choosing one
 * by the kind fixed at construction. Each handler can then be registered with the player's event
 * system without needing its own listener class.
 */
package app.player;

import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventListener;
import com.brightcove.player.view.BaseVideoView;

public final class BaseVideoViewListener implements EventListener {
    public final int kind;
    public final BaseVideoView view;

    public BaseVideoViewListener(BaseVideoView baseVideoView, int kind) {
        this.kind = kind;
        switch (kind) {
            default:
                this.view = baseVideoView;
                break;
        }
    }

    @Override
    public final void processEvent(Event event) {
        // Kinds 0 to 8 each map to exactly one handler; any other value, including a negative one,
        // falls through to BaseVideoView.i. Every handler receives the stored view and the event
        // unchanged.
        switch (kind) {
            case 0:
                BaseVideoView.e(view, event);
                return;
            case 1:
                BaseVideoView.g(view, event);
                return;
            case 2:
                BaseVideoView.b(view, event);
                return;
            case 3:
                BaseVideoView.d(view, event);
                return;
            case 4:
                BaseVideoView.c(view, event);
                return;
            case 5:
                BaseVideoView.h(view, event);
                return;
            case 6:
                BaseVideoView.l(view, event);
                return;
            case 7:
                BaseVideoView.a(view, event);
                return;
            case 8:
                BaseVideoView.j(view, event);
                return;
            default:
                BaseVideoView.i(view, event);
                return;
        }
    }
}
