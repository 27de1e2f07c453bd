/*
 * A diary list row for a timed event, holding its ids, club, name, optional thumbnail, and start
 * and end times. It counts as done once the current time passes endTime. It defaults to isFullGrid
 * true, unlike DiaryEmptyItem. Equality and hash cover every property including both mutable
 * flags, so changing a flag also changes equals and hashCode.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.model

import velrato.android.common.data.unit.Timestamp

class DiaryEventItem(
    override val timestamp: Timestamp,
    val eventId: String,
    val activityId: Int,
    val clubId: Long,
    val eventThumbnail: String?,
    val eventName: String,
    val startTime: Timestamp,
    val endTime: Timestamp,
    val isDeleted: Boolean,
    override var isFullGrid: Boolean = true,
    override var isNewAdded: Boolean = false
) : DiaryDayItem, DoableDiaryItem {

    /**
     * The stable id comes from the event id, so two events sharing an activity id still get their
     * own adapter ids.
     */
    override fun getStableId(): Long =
        eventId.hashCode().toLong()

    override fun getViewType(): Int =
        5

    /**
     * Depends on the clock rather than stored state, so the same item turns from not done to done
     * as time passes endTime without any property changing.
     */
    override fun isDone(): Boolean {
        return Timestamp.now().isAfter(endTime)
    }

    /**
     * isDeleted takes part in equality, so a deleted and an undeleted copy of one event are
     * unequal, although they share a stable id from eventId.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiaryEventItem) return false

        if (timestamp != other.timestamp) return false
        if (eventId != other.eventId) return false
        if (activityId != other.activityId) return false
        if (clubId != other.clubId) return false
        if (eventThumbnail != other.eventThumbnail) return false
        if (eventName != other.eventName) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (isDeleted != other.isDeleted) return false
        if (isFullGrid != other.isFullGrid) return false
        if (isNewAdded != other.isNewAdded) return false

        return true
    }

    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + eventId.hashCode()
        result = 31 * result + activityId
        // clubId goes through Long.hashCode, which folds high and low halves the same way as the
        // hand-written fold in DiaryDayActivityGroup.
        result = 31 * result + clubId.hashCode()
        result = 31 * result + (eventThumbnail?.hashCode() ?: 0)
        result = 31 * result + eventName.hashCode()
        result = 31 * result + startTime.hashCode()
        result = 31 * result + endTime.hashCode()
        result = 31 * result + (if (isDeleted) 1 else 0)
        result = 31 * result + (if (isFullGrid) 1 else 0)
        result = 31 * result + (if (isNewAdded) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "DiaryEventItem(timestamp=$timestamp, " +
            "eventId=$eventId, " +
            "activityId=$activityId, " +
            "clubId=$clubId, " +
            "eventThumbnail=$eventThumbnail, " +
            "eventName=$eventName, " +
            "startTime=$startTime, " +
            "endTime=$endTime, " +
            "isDeleted=$isDeleted, " +
            "isFullGrid=$isFullGrid, " +
            "isNewAdded=$isNewAdded)"
    }
}
