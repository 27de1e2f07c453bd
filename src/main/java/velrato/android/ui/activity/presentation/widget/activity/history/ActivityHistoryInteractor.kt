/*
 * Loads the last few finished activities of the same definition for the logged-in user, and
 * derives Float figures from an activity or its sets. The query is built and run on the IO
 * dispatcher, and the repository's single result is awaited inside the coroutine. Each max helper
 * returns 0 for an empty list. The reps and seconds helpers also return 0 when the isTimed flag
 * doesn't match, so for one set list at most one of them is nonzero.
 */
package velrato.android.ui.activity.presentation.widget.activity.history

import velrato.android.activity_core.domain.model.activityeditabledata.ActivityEditableData
import velrato.android.activity_core.domain.db.activity.ActivityRepository
import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activity.set.StrengthSet
import velrato.android.common.domain.UserDetails
import velrato.android.common.extensions.awaitSingle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.data.rxmap.SqlQueryBuilderFactory
import app.data.rxmap.SqlWhereHelper
import javax.inject.Inject

class ActivityHistoryInteractor @Inject constructor() {

    @Inject lateinit var activityRepository: ActivityRepository
    @Inject lateinit var userDetails: UserDetails

    /**
     * Selects rows with this definition id, done = 1, deleted = 0 and the logged-in user's id,
     * excluding the current activity. Rows are ordered newest timestamp first, ties go by ord
     * descending, and at most three are returned.
     */
    suspend fun loadActivities(currentActivityDefinitionId: Long, currentActivityId: Long): List<Activity> {
        // The database query runs on the IO dispatcher rather than on the caller's thread.
        return withContext(Dispatchers.IO) {
            val sqlQueryBuilder = SqlQueryBuilderFactory.create()
            val loggedInUserId = userDetails.userId

            sqlQueryBuilder.from("actinst")
            sqlQueryBuilder.where(ActivityTable.actdefId)
            sqlQueryBuilder.equalTo(currentActivityDefinitionId)
            // Excludes the activity being shown so it never appears in its own history.
            sqlQueryBuilder.and("_id")
            sqlQueryBuilder.notEqualTo(currentActivityId)
            SqlWhereHelper.andEqualTo(sqlQueryBuilder, ActivityTable.done, 1)
            SqlWhereHelper.andEqualTo(sqlQueryBuilder, ActivityTable.deleted, 0)
            SqlWhereHelper.andEqualTo(sqlQueryBuilder, ActivityTable.userId, loggedInUserId)
            sqlQueryBuilder.orderBy(ActivityTable.timestamp + " DESC", ActivityTable.ord + " DESC")
            sqlQueryBuilder.limit(3)
            val query = sqlQueryBuilder.build()

            activityRepository.queryActivities(query).awaitSingle()
        }
    }

    /**
     * The duration of a done activity in seconds.
     */
    fun getDuration(activity: Activity): Float = activity.duration.totalSeconds.toFloat()

    /**
     * The duration being edited in seconds.
     */
    fun getDuration(editableData: ActivityEditableData): Float = editableData.duration.totalSeconds.toFloat()

    /**
     * Returns the weight of the heaviest set, so weights 20, 35 and 30 give 35f; an empty list
     * gives 0f.
     */
    fun getMaxWeight(sets: List<StrengthSet>): Float {
        return sets
                .maxByOrNull { it.weight.value }
                ?.weight
                ?.value
                ?: 0.toFloat()
    }

    /**
     * Amount counts as reps only for untimed sets; timed sets always give 0f here.
     */
    fun getMaxReps(sets: List<StrengthSet>, isTimed: Boolean): Float {
        return if (!isTimed) {
            sets.maxByOrNull { it.amount }?.amount?.toFloat() ?: 0.toFloat()
        } else {
            0.toFloat()
        }
    }

    /**
     * Mirrors getMaxReps: with amounts 30 and 45 and isTimed true the result is 45f, and the same
     * sets untimed give 0f.
     */
    fun getMaxSeconds(sets: List<StrengthSet>, isTimed: Boolean): Float {
        return if (isTimed) {
            sets.maxByOrNull { it.amount }?.amount?.toFloat() ?: 0.toFloat()
        } else {
            0.toFloat()
        }
    }
}
