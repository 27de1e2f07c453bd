/*
 * Fetches all activities from the API and inserts every one not flagged deleted, without comparing
 * against stored rows, then runs the ACTIVITY timestamp updater. ActivitySyncTask uses it right
 * after clearing planned activities when that timestamp is zero, so no newer-than check is made
 * here. Any exception from the fetch or the insert goes to OnSyncError.
 */
package velrato.android.activity_core.domain.sync.activity

import velrato.android.activity_core.domain.api.activity.requester.ActivityRequester
import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.common.domain.sync.CommonOnSuccessUpdateSyncTimestamp
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.domain.sync.OnSyncError
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import rx.Single
import rx.SingleSubscriber
import rx.functions.Action1

open class DownloadForceInsertActivities @Inject constructor() : Single.OnSubscribe<Long> {

    @Inject
    lateinit var activityRequester: ActivityRequester

    @Inject
    lateinit var activityDataMapper: ActivityDataMapper

    open suspend fun requestActivities(): MutableList<Activity> {
        return activityRequester.getAllByPagination().toMutableList()
    }

    /**
     * This is open, like requestActivities, so a subclass can replace the success step.
     */
    open fun createTimestampUpdater(singleSubscriber: SingleSubscriber<in Long>): Action1<Int> {
        return CommonOnSuccessUpdateSyncTimestamp(
            singleSubscriber,
            "activities force inserted",
            CommonSyncTimestampTracker.Options.ACTIVITY
        ) as Action1<Int>
    }

    override fun call(singleSubscriber: SingleSubscriber<in Long?>) {
        runBlocking {
            try {
                // Request all activities from the API.
                val activities = requestActivities()

                // Insert all non deleted activities.
                val toInsert: MutableList<Activity> = mutableListOf()

                // Remote deletions are dropped here rather than applied to local rows. For
                // example, five downloaded activities with two deleted insert three.
                for (activity in activities) {
                    if(!activity.deleted) {
                        toInsert.add(activity)
                    }
                }

                activityDataMapper.insertActivitiesAsync(toInsert)

                // If all went well, update the last sync timestamp.
                val onSuccessUpdateSyncTimestamp = createTimestampUpdater(singleSubscriber)
                // This runs only if the fetch and insertActivitiesAsync returned without throwing.
                onSuccessUpdateSyncTimestamp.call(0)
            } catch (throwable: Throwable) {
                OnSyncError(singleSubscriber).call(throwable)
            }
        }

    }
}
