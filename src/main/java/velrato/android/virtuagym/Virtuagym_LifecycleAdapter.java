/*
 * Forwards app lifecycle events to the wrapped Virtuagym object: ON_STOP calls onAppBackgrounded
 * and ON_START calls onAppStarted.
 */
package velrato.android.virtuagym;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class Virtuagym_LifecycleAdapter implements GeneratedAdapter {
    public final Virtuagym virtuagym;

    public Virtuagym_LifecycleAdapter(Virtuagym virtuagym) {
        this.virtuagym = virtuagym;
    }

    @Override // androidx.lifecycle.GeneratedAdapter
    public void callMethods(LifecycleOwner lifecycleOwner, Lifecycle.Event event, boolean onAny, MethodCallsLogger methodCallsLogger) {
        boolean hasLogger = methodCallsLogger != null;
        // Calls made for the any-event pass return at once, so each method runs only for its own
        // event.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            // When a logger is given, the call runs only if the logger approves it, which stops
            // one method running twice for the same event.
            if (!hasLogger || methodCallsLogger.approveCall("onAppBackgrounded", 1)) {
                this.virtuagym.onAppBackgrounded();
            }
        } else if (event != Lifecycle.Event.ON_START) {
        } else {
            if (!hasLogger || methodCallsLogger.approveCall("onAppStarted", 1)) {
                this.virtuagym.onAppStarted();
            }
        }
    }
}
