/*
 * Holds a gauge manager, session id and process state with a fixed kind, so that when the Runnable
 * runs it passes the same session id and process state to one of two static GaugeManager methods.
 */
package firebaseperf.gauges;

import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.perf.v1.ApplicationProcessState;

public final class GaugeManagerTask implements Runnable {
    public final ApplicationProcessState processState;
    public final GaugeManager manager;
    public final String sessionId;
    /**
     * Only 0 selects b(); every other value, negative ones included, selects a().
     */
    public final int kind;

    public GaugeManagerTask(GaugeManager manager, String sessionId, ApplicationProcessState processState, int kind) {
        this.kind = kind;
        this.manager = manager;
        this.sessionId = sessionId;
        this.processState = processState;
       
    }

    @Override
    public final void run() {
        // Kind 0 goes to b(), any other kind to a(), with the same session id and process state.
        switch (kind) {
            case 0:
                GaugeManager.b(manager, sessionId, processState);
                break;
            default:
                // No break follows this call, because default is the last case and control leaves
                // the switch anyway.
                GaugeManager.a(manager, sessionId, processState);
        }

    }
}
