/*
 * A Selector over generic list items, with a view of the selection flattened to diary day entries.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.model

import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.selection.Selector
import velrato.android.ui.activity.extensions.flattenDiaryDayItems
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem
import javax.inject.Inject

class ActivityDiaryDaySelector @Inject constructor() : Selector<ListItem>() {
    fun getSelectedDiaryDayItems(): List<ActivityDiaryDayItem> {
        // Selected containers such as linked groups are flattened into their diary day items.
        return getSelectedItems().flattenDiaryDayItems()
    }
}
