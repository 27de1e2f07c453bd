/*
 * Models one diary-day entry that summarizes a training session's activities in the diary overview
 * list, with view type 8. Its stable id comes from the digits of the session guid. It counts as
 * done once the done activities reach the total or the session is flagged completed. Equality,
 * hashing and the text form cover every constructor property, including the mutable flags.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.model

import velrato.android.common.data.unit.Timestamp
import java.io.Serializable

class DiarySingleActivitiesItem(
    var hasMenuActions: Boolean,
    override val timestamp: Timestamp,
    val amountOfActivities: Int,
    val amountOfDoneActivities: Int,
    val amountOfExternalActivities: Int,
    val thumbs: List<String>,
    val activityName: String?,
    val trainingSessionGuid: String?,
    val trainingSessionCompleted: Boolean,
    var hasUpdatedData: Boolean,
    override var isFullGrid: Boolean,
    override var isNewAdded: Boolean
) : DiaryDayItem, DoableDiaryItem, Serializable {

    // Built from the digits of the session guid, skipping the first ten; falls back to 8
    override fun getStableId(): Long {
        try {
            // Every failure falls back to 8L. A null guid gives 8L, and so do fewer than ten
            // digits, where substring throws. Exactly ten digits leave an empty string that toLong
            // rejects, and too many remaining digits overflow Long. For example, digits
            // "123456789042" leave "42", which gives 42L.
            return trainingSessionGuid?.filter(Char::isDigit)?.substring(10)?.toLong() ?: 8L
        } catch (exception: Exception) { }
        return 8L
    }

    override fun getViewType(): Int = 8

    override fun isDone(): Boolean = allActivitiesDone
    /**
     * This is computed once at construction, which is safe here because every input is a val. With
     * 0 activities and 0 done, 0 >= 0 already counts as done. isDone reads it through the getter,
     * so the declaration order does not matter.
     */
    val allActivitiesDone: Boolean = amountOfDoneActivities >= amountOfActivities || trainingSessionCompleted



    /**
     * Mutable vars take part in equality, so changing hasMenuActions, hasUpdatedData, isFullGrid
     * or isNewAdded after construction changes whether two items compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiarySingleActivitiesItem) return false

        if (hasMenuActions != other.hasMenuActions) return false
        if (timestamp != other.timestamp) return false
        if (amountOfActivities != other.amountOfActivities) return false
        if (amountOfDoneActivities != other.amountOfDoneActivities) return false
        if (amountOfExternalActivities != other.amountOfExternalActivities) return false
        if (thumbs != other.thumbs) return false
        if (activityName != other.activityName) return false
        if (trainingSessionGuid != other.trainingSessionGuid) return false
        if (trainingSessionCompleted != other.trainingSessionCompleted) return false
        if (hasUpdatedData != other.hasUpdatedData) return false
        if (isFullGrid != other.isFullGrid) return false
        return isNewAdded == other.isNewAdded
    }

    override fun hashCode(): Int {
        // Uses the same twelve properties as equals, so equal items always hash alike. Booleans
        // count as 1 or 0.
        var result = if (hasMenuActions) 1 else 0
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + amountOfActivities
        result = 31 * result + amountOfDoneActivities
        result = 31 * result + amountOfExternalActivities
        result = 31 * result + thumbs.hashCode()
        result = 31 * result + (activityName?.hashCode() ?: 0)
        result = 31 * result + (trainingSessionGuid?.hashCode() ?: 0)
        result = 31 * result + (if (trainingSessionCompleted) 1 else 0)
        result = 31 * result + (if (hasUpdatedData) 1 else 0)
        result = 31 * result + (if (isFullGrid) 1 else 0)
        result = 31 * result + (if (isNewAdded) 1 else 0)
        return result
    }

    /**
     * Lists every property in declaration order. allActivitiesDone is left out because it is
     * derived.
     */
    override fun toString(): String {
        return "DiarySingleActivitiesItem(hasMenuActions=$hasMenuActions, " +
            "timestamp=$timestamp, amountOfActivities=$amountOfActivities, " +
            "amountOfDoneActivities=$amountOfDoneActivities, " +
            "amountOfExternalActivities=$amountOfExternalActivities, " +
            "thumbs=$thumbs, activityName=$activityName, " +
            "trainingSessionGuid=$trainingSessionGuid, " +
            "trainingSessionCompleted=$trainingSessionCompleted, " +
            "hasUpdatedData=$hasUpdatedData, isFullGrid=$isFullGrid, " +
            "isNewAdded=$isNewAdded)"
    }
}
