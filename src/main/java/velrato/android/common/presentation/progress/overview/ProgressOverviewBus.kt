package velrato.android.common.presentation.progress.overview

import rx.Observable
import rx.Subscription
import rx.subjects.PublishSubject
import javax.inject.Inject

/**
 * Tells the progress screens that a body metric was added. The subject is shared by all bus
 * instances, so a bus created for a dialog reaches the subscribers of a bus created for a screen.
 */
class ProgressOverviewBus @Inject constructor() {

    /**
     * Publish on this after a body metric was saved; the value itself carries nothing.
     */
    val subject: PublishSubject<Any?>
        get() = sNewBodyMetricAddedSubject

    /**
     * Runs [onEvent] for every event of [observable] until the returned subscription is
     * unsubscribed.
     */
    fun subscribe(observable: Observable<Any?>, onEvent: () -> Unit): Subscription {
        return observable.subscribe { onEvent() }
    }

    companion object {
        @JvmField
        val sNewBodyMetricAddedSubject: PublishSubject<Any?> = PublishSubject.create()

        @JvmField
        val sNewBodyMetricAddedObservable: Observable<Any?> = sNewBodyMetricAddedSubject.asObservable()
    }
}
