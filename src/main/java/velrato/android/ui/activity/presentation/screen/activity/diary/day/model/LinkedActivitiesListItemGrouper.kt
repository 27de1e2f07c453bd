/*
 * Collapses runs of linked activities in a flat list into single group items built by a
 * caller-supplied factory, while all other items keep their relative order.
 */
package velrato.android.ui.activity.presentation.screen.activity.diary.day.model

import velrato.android.common.presentation.adapter.ListItem
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.LinkableActivityListItem
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.LinkedActivitiesListItem
import javax.inject.Inject

class LinkedActivitiesListItemGrouper @Inject constructor() {

    fun groupLinkedActivities(
        list: List<ListItem>,
        createLinkedItem: (List<LinkableActivityListItem>) -> LinkedActivitiesListItem<out LinkableActivityListItem>
    ): List<ListItem> {
        val newList = mutableListOf<ListItem>()
        var linkedActivitiesList = mutableListOf<LinkableActivityListItem>()
        var startedList = false
        // A run opens at a selectable linked item and closes with, and includes, the next
        // selectable unlinked item; A linked, B linked, C unlinked, D unlinked gives [group(A, B,
        // C), D].
        list.forEach { listItem ->
            if (listItem is LinkableActivityListItem && listItem.isSelectable()) {
                if (listItem.isLinked()) {
                    if (!startedList) {
                        // Each run gets a fresh list, so a group already emitted never shares its
                        // list with the next run.
                        linkedActivitiesList = mutableListOf()
                        startedList = true
                    }
                    linkedActivitiesList.add(listItem)
                } else if (listItem.isLinked() || !startedList) {
                    newList.add(listItem)
                } else {
                    linkedActivitiesList.add(listItem)
                    newList.add(createLinkedItem(linkedActivitiesList))
                    startedList = false
                }
            } else {
                // Items that are not linkable or not selectable are added at once, so inside an
                // open run they land before that run's group.
                newList.add(listItem)
            }
        }
        // A run still open when the input ends is emitted as it stands.
        if (startedList) {
            newList.add(createLinkedItem(linkedActivitiesList))
        }
        return newList
    }
}
