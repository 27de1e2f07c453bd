package velrato.android.virtuagym.presentation.screen.diary.overview.model

import velrato.android.activity_core.domain.model.activity.ExternalOrigin
import velrato.android.common.data.unit.Timestamp

// TODO: move isNewAdded/isFullGrid into own abstract grid item class. Remove data class here/use copy instead.
data class DiaryExternalActivitiesItem(
    override val timestamp: Timestamp,
    val amountOfExternalActivities: Int,
    val thumbs: List<String>,
    val externalActivityName: String?,
    var externalOrigin: ExternalOrigin?,
    override var isFullGrid: Boolean = true,
    override var isNewAdded: Boolean = false
) : DiaryDayItem, DoableDiaryItem {
    /**
     * Constant stable id, so only one such item is expected in a list; two would share an id.
     */
    override fun getStableId(): Long =
        9
    override fun getViewType(): Int =
        9
    /**
     * Always reported as done, since these activities come from external sources.
     */
    override fun isDone(): Boolean = true
}
