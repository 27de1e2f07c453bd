package velrato.android.ui.activity.presentation.widget.activity.listitem

import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import velrato.android.activity_core.domain.db.activity.ActivityRepository
import velrato.android.common.extensions.ioToMainSingle
import velrato.android.common.extensions.zipSingles
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.selection.Selectable
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.LinkableActivityListItem
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.LinkedActivitiesListItem
import javax.inject.Inject
import rx.Single

/**
 * Provides functionality to link selected [LinkableActivityListItem]s in a [MutableList] of [ListItem]s
 * into a [LinkedActivitiesListItem], and to flatten selected linked items again.
 */
class ActivityListItemLinkInteractor @Inject constructor() {

    @Inject lateinit var activityRepository: ActivityRepository
    @Inject lateinit var activityDataMapper: ActivityDataMapper
    @Inject lateinit var activityListItemOrderInteractor: ActivityListItemOrderInteractor

    /**
     * Replaces each selected LinkedActivitiesListItem in items, in place, by its children. It then
     * clears linkedToNextInOrder on every child that was linked and emits those children.
     */
    fun flattenLinkedItems(
        items: MutableList<ListItem>
    ): Single<List<LinkableActivityListItem>> {

        val newItems = ArrayList<ListItem>()
        val unLinkedItems = mutableListOf<LinkableActivityListItem>()

        items.forEach {
            when {
                it is Selectable && it.isSelected() && it is LinkedActivitiesListItem<*> -> {

                    unLinkedItems.addAll(it.items)
                    newItems.addAll(it.items)
                }
                else -> newItems.add(it)
            }
        }

        // The caller's list is changed here, before any database work, and stays changed even if a
        // later update fails.
        items.clear()
        items.addAll(newItems)

        val singles = unLinkedItems
            .filter {
                it.isLinked()
            }
            .map {
                activityRepository.findByLocalId(it.getDuration())
                    .flatMap { activity ->
                        activity.linkedToNextInOrder = false
                        activityDataMapper.updateActivity(activity)
                    }
                    .map { _ ->
                        it.setSelected(false)
                        it
                    }
                    .ioToMainSingle()
            }

        return singles.zipSingles()
    }

    /**
     * Collects the selected linkable items, plus the children of selected linked items, into one
     * item from createLinkedItem. It marks all but the last as linked to the next, then rewrites
     * the activity order.
     */
    fun linkSelectedItems(
        items: MutableList<ListItem>,
        createLinkedItem: (List<LinkableActivityListItem>) -> LinkedActivitiesListItem<*>
    ): Single<List<ListItem>> {

        val updatedItems = mutableListOf<ListItem>()

        var index = -1

        val linkableItems = mutableListOf<LinkableActivityListItem>()

        // First loop through all items to group the selected linkable and linked items. The linked
        // item is placed at the position of the *first* selected linkable or linked item.
        items.forEachIndexed { i, item ->

            when {
                item is Selectable && item.isSelected() -> {

                    when {
                        item is LinkableActivityListItem || item is LinkedActivitiesListItem<*> -> {

                            // index is the first selected candidate's position. Every item before
                            // it is kept in updatedItems, so that is where the linked item goes.
                            if (index == -1) {
                                index = i
                            }

                            when (item) {
                                is LinkableActivityListItem -> {

                                    when {
                                        item.isSelectable() -> {
                                            linkableItems.add(item)
                                        }

                                        else -> {
                                            // A selected item that is not linkable stays where it
                                            // was.
                                            updatedItems.add(item)
                                        }
                                    }
                                }

                                is LinkedActivitiesListItem<*> -> {
                                    linkableItems.addAll(item.items)
                                }

                                else -> Unit
                            }
                        }

                        else -> updatedItems.add(item)
                    }
                }

                else -> updatedItems.add(item)
            }
        }

        // The list passed on keeps list order, with a linked item's children in their existing
        // order.
        val linkedItem = createLinkedItem(linkableItems)

        // index never exceeds updatedItems.size, because all earlier items were kept. When it
        // equals the size, the linked item is appended.
        if (index < updatedItems.size) {
            updatedItems.add(index, linkedItem)
        } else {
            updatedItems.add(linkedItem)
        }

        items.clear()
        items.addAll(updatedItems)

        // Now loop through all linked items except the last one to mark them as linked
        val singles = mutableListOf<Single<*>>()

        var i = 0
        // Only the first size - 1 items get linkedToNextInOrder, so the last one ends the chain. For
        // example, with 3 items, indices 0 and 1 are marked. With 0 or 1 items nothing is written.
        if (linkableItems.size - 1 > 0) {
            do {
                val linkable = linkableItems[i++]
                // Items already linked need no database write.
                if (!linkable.isLinked()) {
                    singles.add(
                        activityRepository.findByLocalId(linkable.getDuration())
                            .flatMap { activity ->
                                activity.linkedToNextInOrder = true
                                activityDataMapper.updateActivity(activity)
                            }
                            .map { _ ->
                                linkable.setSelected(true)
                                linkable
                            }
                            .ioToMainSingle()
                    )
                }
            } while (i < linkableItems.size - 1)
        }

        // The order update starts only after the link writes. The emitted value is the same
        // mutated items list.
        return singles.zipSingles()

            // Need to update activity order after changing link status
            .flatMap { activityListItemOrderInteractor.updateItemOrder(items) }
            .map { items }
    }
}
