/*
 * Bridges a Choreographer frame callback to a coroutine: when the frame fires, doFrame passes the
 * frame time it receives (in nanoseconds, boxed as a Long) to the stored continuation's F,
 * together with MainDispatcherLoader.a. The continuation is fixed at construction.
 */
package coroutines.frame;

import android.view.Choreographer;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.android.HandlerDispatcherKt;
import kotlinx.coroutines.internal.MainDispatcherLoader;

public final class FrameCallbackContinuation implements Choreographer.FrameCallback {
    public final CancellableContinuation continuation;

    public FrameCallbackContinuation(CancellableContinuation<? super Long> cancellableContinuation) {
        this.continuation = cancellableContinuation;
    }

    public final void doFrame(long j) {
        int i = HandlerDispatcherKt.a;
        Dispatchers dispatchers = Dispatchers.a;
        this.continuation.F(MainDispatcherLoader.a, Long.valueOf(j));
    }
}
