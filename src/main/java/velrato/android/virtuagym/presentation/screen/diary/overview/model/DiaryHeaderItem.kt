package velrato.android.virtuagym.presentation.screen.diary.overview.model

import velrato.android.common.data.unit.Timestamp

// TODO: move isNewAdded/isFullGrid into own abstract grid item class. Remove data class here/use copy instead.
data class DiaryHeaderItem(
    override val timestamp: Timestamp,
    override var isFullGrid: Boolean = true,
    override var isNewAdded: Boolean = false
) : DiaryDayItem {
    /**
     * View type 3 must stay distinct from the other diary item view types.
     */
    override fun getViewType(): Int =
        3
    /**
     * Selection state lives outside the constructor, so equals and copy ignore it.
     */
    var isSelected: Boolean = false
}
