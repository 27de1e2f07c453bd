/*
 * Decides whether a multi-selection of list items can be linked: it needs at least two linkable
 * items, and every diary-day item must carry the same pair of ids. Two further checks test whether
 * the selected items are linked groups.
 */
package velrato.android.ui.activity.domain.model.activity

import androidx.core.util.Pair
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.LinkableActivityListItem
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.LinkedActivitiesDiaryDayListItem
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.LinkedActivitiesListItem
import javax.inject.Inject

class SelectionLinkableValidator @Inject constructor() {

    /**
     * Example: diary-day pairs (1,2), (1,2), (1,3) stop at the third and return false; two
     * linkable items whose pairs all match return true.
     */
    fun isValidSelection(selectedItems: List<Any>): Boolean {
        var previousInstanceId: Pair<Long, Long>? = null
        var currentInstanceId: Pair<Long, Long>
        var linkableCount = 0
        var haveSameInstance = true

        for (item in selectedItems) {
            if (item is LinkableActivityListItem || item is LinkedActivitiesListItem<*>) {
                linkableCount++
            }

            if (item is ActivityDiaryDayItem || item is LinkedActivitiesDiaryDayListItem) {
                // Placeholder only; both branches below replace it.
                currentInstanceId = Pair(0, 0)
                if (item is ActivityDiaryDayItem) {
                    currentInstanceId = item.planInstanceIds
                } else if (item is LinkedActivitiesDiaryDayListItem) {
                    currentInstanceId = item.timeRange
                }

                // The first diary-day item has no previous pair and is accepted; later items
                // compare both values of their pair.
                haveSameInstance = previousInstanceId?.equals(currentInstanceId)?: true

                if (!haveSameInstance) {
                    break
                }

                previousInstanceId = currentInstanceId
            }
        }

        return haveSameInstance && linkableCount >= 2
    }

    /**
     * True for an empty selection, or when every item is a linked group.
     */
    fun hasNoLinkedActivities(selectedItems: List<Any>) =
        selectedItems.isEmpty() || selectedItems.all { it is LinkedActivitiesListItem<*> }

    /**
     * True when any selected item is a linked group.
     */
    fun hasLinkedActivities(selectedItems: List<Any>) = selectedItems.any { it is LinkedActivitiesListItem<*> }
}
