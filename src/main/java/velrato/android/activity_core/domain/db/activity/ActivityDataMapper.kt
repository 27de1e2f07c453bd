/*
 * Writes Activity rows to local storage through operation objects (InsertActivities,
 * UpdateActivitiesByLocalId, DeleteActivitiesByLocalId), exposing each either as an rx Single via
 * asSingle() or as a suspend call via execute(). Single-item methods wrap the activity in a
 * one-element list or delegate to the by-local-id update. Full updates build ContentValues with
 * the injected activityMapper, while flag changes build a small ContentValues by hand. Rows that
 * carry a remoteId are flagged deleted rather than removed, and rows without one are deleted
 * outright.
 */
package velrato.android.activity_core.domain.db.activity

import android.content.ContentValues

import velrato.android.activity_core.domain.db.activity.operation.DeleteActivitiesByLocalId
import velrato.android.activity_core.domain.db.activity.operation.InsertActivities
import velrato.android.activity_core.domain.db.activity.operation.UpdateActivitiesByLocalId
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activity.ActivityMapper
import velrato.android.common.data.db.DataMapper

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import rx.Single

class ActivityDataMapper @Inject constructor() : DataMapper() {

    @Inject
    lateinit var activityMapper: ActivityMapper

    fun insertActivities(activities: List<Activity>): Single<Int> {
        return InsertActivities(activities).asSingle()
    }

    /**
     * Returns the Int produced by execute on InsertActivities; insertActivityAsync wraps one
     * activity in a list and calls this.
     */
    suspend fun insertActivitiesAsync(activities: List<Activity>): Int = InsertActivities(activities).execute()

    fun insertActivity(activity: Activity): Single<Int> {
        return insertActivities(listOf(activity))
    }

    suspend fun insertActivityAsync(activity: Activity): Int = insertActivitiesAsync(listOf(activity))

    /**
     * When values is null, the whole activity is converted by activityMapper; callers passing
     * values update only those columns. The work runs on Dispatchers.IO.
     */
    suspend fun updateByLocalIdAsync(activity: Activity, values: ContentValues? = null) = withContext(Dispatchers.IO) {
        val contentValues = values ?: activityMapper.toContentValues(activity)

        UpdateActivitiesByLocalId(activity, contentValues).execute()
    }

    fun deleteActivity(activity: Activity): Single<Int> {
        return DeleteActivitiesByLocalId(listOf(activity)).asSingle()
    }

    suspend fun markAsDeletedAsync(activity: Activity): Unit = withContext(Dispatchers.IO) {
        if (activity.remoteId != null) {
            val values = ContentValues()
            values.put(ActivityTable.deleted, 1)
            updateByLocalIdAsync(activity, values)
        } else {
            DeleteActivitiesByLocalId(listOf(activity)).execute()
        }
    }

    fun saveActivity(activity: Activity): Single<Int> {
        // Same remoteId branch as markAsDeletedAsync, but returned as a Single instead of
        // suspending.
        return if (activity.remoteId != null) {
            val values = ContentValues()
            values.put(ActivityTable.deleted, 1)
            updateByLocalId(activity, values)
        } else {
            deleteActivity(activity)
        }
    }

    fun unmarkAsDeleted(activity: Activity): Single<Int> {
        val values = ContentValues()
        values.put(ActivityTable.dirty, 0)
        return updateByLocalId(activity, values)
    }

    fun updateActivity(activity: Activity): Single<Int> {
        // Every column that activityMapper produces for the activity is written, keyed by its
        // local id.
        val values = activityMapper.toContentValues(activity)
        return updateByLocalId(activity, values)
    }

    /**
     * Stores the remote id the server gave a posted activity and clears its dirty flag.
     */
    fun updateId(activity: Activity, remoteId: Long): Single<Int> {
        val values = ContentValues()
        values.put(ActivityTable.serverId, remoteId)
        values.put(ActivityTable.dirty, 0)
        return updateByLocalId(activity, values)
    }

    fun updateByLocalId(activity: Activity, values: ContentValues): Single<Int> {
        return UpdateActivitiesByLocalId(activity, values).asSingle()
    }
}
