/*
 * Chooses what happens to a locally deleted activity once its delete request returns. Mode 0
 * handles a successful ApiResponse, and any other mode handles the Throwable. Both paths return a
 * Single, so the result can be flat-mapped into the caller's chain.
 */
package activitysync

import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.sync.activity.SendDeletedActivities
import velrato.android.common.data.api.errorhandling.HttpError
import velrato.android.common.data.api.response.ApiResponse
import rx.Single
import rx.functions.Func1
import rx.internal.util.ScalarSynchronousSingle

class SendDeletedActivitiesFunc(
    val sendDeletedActivities: SendDeletedActivities,
    val activity: Activity,
    val mode: Int
) : Func1<Any?, Single<*>> {
    override fun call(obj: Any?): Single<*> {
        return when (this.mode) {
            0 -> {
                // The cast only checks the type, and nothing from the response is read.
                obj as ApiResponse?
                sendDeletedActivities.activityDataMapper.deleteActivity(activity)
            }

            else -> {
                val error = obj as Throwable
                val single: Single<*>
                // A client error from the server still removes the local activity
                if (error is HttpError && error.isClientError()) {
                    single = sendDeletedActivities.activityDataMapper.deleteActivity(activity)
                } else {
                    // Any other failure leaves the local activity as it is and yields a Single
                    // that emits 0, so the chain ends without an error.
                    single = ScalarSynchronousSingle.create(0)
                }
                single
            }
        }
    }

}
