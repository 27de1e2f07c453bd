/*
 * Supplies an RxJava Single.OnSubscribe whose call throws a NullPointerException when subscribed.
 */
package velrato.android.ui.activity.domain.model.activity

import rx.Single
import rx.SingleSubscriber

class ZipActivitiesAction : Single.OnSubscribe<Any?> {
    override fun call(singleSubscriber: SingleSubscriber<in Any?>) {
        throw NullPointerException()
    }
}
