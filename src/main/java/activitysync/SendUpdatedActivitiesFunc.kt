/*
 * Chooses what happens to a local activity once its update request returns. Mode 0 handles a
 * successful ApiResponse, and any other mode handles the Throwable. Both paths return a Single, so
 * the result fits into a flatMap chain.
 */
package activitysync

import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.sync.activity.SendUpdatedActivities
import velrato.android.common.data.api.errorhandling.HttpError
import velrato.android.common.data.api.response.ApiResponse
import rx.Single
import rx.functions.Func1
import rx.internal.util.ScalarSynchronousSingle

class SendUpdatedActivitiesFunc(
    val sendUpdatedActivities: SendUpdatedActivities,
    val activity: Activity,
    val mode: Int
) : Func1<Any?, Single<*>> {
    override fun call(obj: Any?): Single<*> {
        return when (this.mode) {
            0 -> {
                // The cast only checks the type, and the response itself is not read.
                obj as ApiResponse?
                sendUpdatedActivities.activityDataMapper.unmarkAsDeleted(activity)
            }

            else -> {
                val error = obj as Throwable
                val single: Single<*>
                // A client error from the server still marks the local activity as synced (dirty flag cleared)
                if (error is HttpError && error.isClientError()) {
                    single = sendUpdatedActivities.activityDataMapper.unmarkAsDeleted(activity)
                } else {
                    // Any other failure leaves the activity unchanged and yields a Single that
                    // emits 0, so the chain ends without an error.
                    single = ScalarSynchronousSingle.create(0)
                }
                single
            }
        }
    }

}
