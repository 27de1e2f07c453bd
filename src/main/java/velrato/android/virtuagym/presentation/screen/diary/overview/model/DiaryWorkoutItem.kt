/*
 * Serializable diary list entry for one workout plan day, holding activity counts, plan details
 * and training session state.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.model

import velrato.android.common.data.unit.Timestamp
import java.io.Serializable

data class DiaryWorkoutItem(
    var hasMenuActions: kotlin.Boolean,
    override val timestamp: Timestamp,
    val amountOfActivities: Int,
    val amountOfDoneActivities: Int,
    val amountOfExternalActivities: Int,
    val planInstanceLocalId: Long,
    val planInstanceRemoteId: Long,
    val planDayId: Int,
    val planName: String,
    val planThumbId: String,
    val planCurrentDay: Int,
    val planTotalDays: Int,
    val dayName: String?,
    val planDescription: String,
    val trainingSessionGuid: String?,
    val trainingSessionCompleted: kotlin.Boolean,
    override var isFullGrid: kotlin.Boolean,
    override var isNewAdded: kotlin.Boolean
) : DiaryDayItem, DoableDiaryItem, Serializable {

    /**
     * Done when done activities reach the total or the session is completed. For example, 3 of 5
     * is not done, and 0 of 0 is done.
     */
    val allDone = amountOfDoneActivities >= amountOfActivities || trainingSessionCompleted

    /**
     * Uses the local plan instance id as the stable list id.
     */
    override fun getStableId(): Long {
        return planInstanceLocalId
    }

    override fun isDone(): kotlin.Boolean {
        return allDone
    }

    // view type of a workout item in the diary list
    override fun getViewType(): Int =
        6
}
