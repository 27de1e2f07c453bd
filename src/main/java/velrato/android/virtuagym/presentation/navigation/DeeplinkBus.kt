/*
 * Exposes two process-wide PublishSubjects as static fields for wifi and virtual-cycling deeplink
 * events; send pushes a value, possibly null, onto a given subject for current subscribers.
 */
package velrato.android.virtuagym.presentation.navigation

import velrato.android.common.data.RxBus
import javax.inject.Inject
import rx.subjects.PublishSubject

class DeeplinkBus @Inject constructor() : RxBus() {

    companion object {
        @JvmField val wifiEvents: PublishSubject<Void> = PublishSubject.create()
        @JvmField val virtualCyclingEvents: PublishSubject<Void> = PublishSubject.create()
    }

    /** Emits [value] on [subject] to whoever subscribed to it. */
    fun <T> send(subject: PublishSubject<T>, value: T?) {
        subject.onNext(value)
    }
}
