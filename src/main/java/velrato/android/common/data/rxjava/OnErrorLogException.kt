/*
 * An RxJava 1 error action that passes each received throwable to Logger.recordThrowable; it is
 * open so subclasses can extend it.
 */
package velrato.android.common.data.rxjava

import velrato.android.logging.Logger
import rx.functions.Action1

@Deprecated("Use an Interactor, not the OnErrorLogException class", level = DeprecationLevel.WARNING)
open class OnErrorLogException : Action1<Throwable> {
    override fun call(throwable: Throwable) {
        Logger.recordThrowable(throwable)
    }
}
