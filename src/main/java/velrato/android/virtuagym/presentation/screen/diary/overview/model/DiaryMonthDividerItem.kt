/*
 * A DiaryDayItem row that reports view type 2 and carries only a timestamp plus the mutable
 * isFullGrid and isNewAdded flags. Its equals, hashCode and toString are all written over those
 * three properties.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.model

import velrato.android.common.data.unit.Timestamp

class DiaryMonthDividerItem(
    override val timestamp: Timestamp,
    override var isFullGrid: Boolean = true,
    override var isNewAdded: Boolean = false,
) : DiaryDayItem {

    override fun getViewType(): Int = 2

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiaryMonthDividerItem) return false

        if (timestamp != other.timestamp) return false
        if (isFullGrid != other.isFullGrid) return false
        return isNewAdded == other.isNewAdded
    }

    /**
     * Hashes the same three properties that equals compares. Because both flags are var, changing
     * them, as the mapper's grid pass does, changes the hash.
     */
    override fun hashCode(): Int {
        var result = timestamp.hashCode()
        result = 31 * result + (if (isFullGrid) 1 else 0)
        result = 31 * result + (if (isNewAdded) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "DiaryMonthDividerItem(timestamp=$timestamp, isFullGrid=$isFullGrid, isNewAdded=$isNewAdded)"
    }
}
