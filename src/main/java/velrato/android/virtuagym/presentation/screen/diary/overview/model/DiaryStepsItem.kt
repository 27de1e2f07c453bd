/*
 * Models a diary-day entry for a step count from an external origin, shown with view type 10. It
 * counts as done when the steps reach the goal. Its equality, hashing and text form cover all six
 * constructor properties.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.model

import velrato.android.activity_core.domain.model.activity.ExternalOrigin
import velrato.android.common.data.unit.Timestamp

class DiaryStepsItem(
    override val timestamp: Timestamp,
    val steps: Int,
    val externalOrigin: ExternalOrigin,
    var stepsGoal: Int = 0,
    override var isFullGrid: Boolean = true,
    override var isNewAdded: Boolean = false
) : DiaryDayItem, DoableDiaryItem {

    override fun getViewType(): Int = 10
    override fun isDone(): Boolean = allStepsDone
    /**
     * This is evaluated once at construction, so it reflects stepsGoal as it was passed in, not
     * any later assignment. With the default goal of 0, any non-negative step count counts as
     * done. For example, 5000 >= 0 gives true.
     */
    val allStepsDone: Boolean = steps >= stepsGoal



    /**
     * allStepsDone is not compared. Two items whose stepsGoal differed only at construction still
     * differ here through the stepsGoal check.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiaryStepsItem) return false

        if (timestamp != other.timestamp) return false
        if (steps != other.steps) return false
        if (externalOrigin != other.externalOrigin) return false
        if (stepsGoal != other.stepsGoal) return false
        if (isFullGrid != other.isFullGrid) return false
        return isNewAdded == other.isNewAdded
    }

    /**
     * Combines the same fields as equals with multiplier 31, so equal items share a hash.
     */
    override fun hashCode(): Int {
        var result = timestamp.hashCode()
        result = 31 * result + steps
        result = 31 * result + externalOrigin.hashCode()
        result = 31 * result + stepsGoal
        result = 31 * result + (if (isFullGrid) 1 else 0)
        result = 31 * result + (if (isNewAdded) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "DiaryStepsItem(timestamp=$timestamp, " +
            "steps=$steps, " +
            "externalOrigin=$externalOrigin, " +
            "stepsGoal=$stepsGoal, " +
            "isFullGrid=$isFullGrid, " +
            "isNewAdded=$isNewAdded)"
    }
}
