/*
 * Builds an OnSuccessLogTime from the second subscriber and the process name, while the first
 * subscriber and the tag are used only by a null check.
 */
package activitysync

import velrato.android.common.domain.sync.OnSuccessLogTime
import kotlin.jvm.internal.Intrinsics
import rx.SingleSubscriber

object OnSuccessLogTimeFactory {
    @JvmStatic
    fun <T> create(
        singleSubscriber: SingleSubscriber<*>?,
        tag: String?,
        singleSubscriber2: SingleSubscriber<in Long>,
        processName: String
    ): OnSuccessLogTime<T> {
        // Throws if singleSubscriber is null, and reports tag as the parameter name.
        Intrinsics.checkNotNullParameter(singleSubscriber, tag)
        return OnSuccessLogTime(singleSubscriber2, processName)
    }
}
