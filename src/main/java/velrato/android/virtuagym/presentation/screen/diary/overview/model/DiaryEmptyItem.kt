/*
 * A diary list row carrying only a day timestamp and the two display flags, both false by default.
 * Equality and hash include the mutable flags, so flipping one changes both.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.model

import velrato.android.common.data.unit.Timestamp

class DiaryEmptyItem(
    override val timestamp: Timestamp,
    override var isFullGrid: Boolean = false,
    override var isNewAdded: Boolean = false
) : DiaryDayItem {

    /**
     * Keeps the interface's stable id of 0, so every empty item shares that id; the view type
     * distinguishes it from event rows.
     */
    override fun getViewType(): Int =
        4

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiaryEmptyItem) return false

        if (timestamp != other.timestamp) return false
        if (isFullGrid != other.isFullGrid) return false
        if (isNewAdded != other.isNewAdded) return false

        return true
    }

    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + (if (isFullGrid) 1 else 0)
        result = 31 * result + (if (isNewAdded) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "DiaryEmptyItem(timestamp=$timestamp, " +
            "isFullGrid=$isFullGrid, " +
            "isNewAdded=$isNewAdded)"
    }
}
