package velrato.android.ui.activity.extensions

import velrato.android.common.presentation.adapter.ListItem
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.LinkedActivitiesDiaryDayListItem

/**
 * Flattens the list of diary day items such that all [LinkedActivitiesDiaryDayListItem] are
 * expanded to their [ActivityDiaryDayItem]s.
 */
fun List<ListItem>.flattenDiaryDayItems(): List<ActivityDiaryDayItem> {
    // Order is kept: linked items expand in place, so a group of two between single items yields
    // single, linked, linked, single. Other item types are dropped.
    return flatMap { item ->
        when (item) {
            is ActivityDiaryDayItem -> listOf(item)
            is LinkedActivitiesDiaryDayListItem -> item.items
            else -> listOf()
        }
    }
}
