/*
 * Builds a linked-activities list item from a mixed list, keeping only the ActivityDiaryDayItem
 * elements.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.presenter

import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.LinkedActivitiesDiaryDayListItem

object CreateLinkedItem : (List<Any>) -> LinkedActivitiesDiaryDayListItem {

    override fun invoke(list: List<Any>) =
        LinkedActivitiesDiaryDayListItem(list.mapNotNullTo(mutableListOf()) {
            // `as?` yields null for other types, so mapNotNullTo drops them; [item, header, item]
            // gives two items.
            it as? ActivityDiaryDayItem
        })
}
