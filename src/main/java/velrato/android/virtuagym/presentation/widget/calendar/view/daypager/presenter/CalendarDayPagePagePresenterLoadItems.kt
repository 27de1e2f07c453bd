package velrato.android.virtuagym.presentation.widget.calendar.view.daypager.presenter

import velrato.android.common.data.unit.Timestamp
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryEventItem
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryModifiedActivitiesData
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiarySingleActivitiesItem
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryVideoWorkoutItem
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryWorkoutItem
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DoableDiaryItem

/**
 * Reloads the day's items and shows only what changed when it can: a removed item is hidden, and a
 * newly done item is moved. A full redraw happens only when neither applies. data, if given, marks
 * which item was just added or updated.
 */
internal suspend fun CalendarDayPagePagePresenter.loadItems(data: DiaryModifiedActivitiesData?) {
    val timestamp: Timestamp = view.timestamp

    val items = calendarDayPageInteractor.getDiaryItemsForDay(timestamp)

    // On an empty day listItems is cleared before returning, so the next load redraws in full.
    if (items.isEmpty()) {
        listItems = items
        view.hideProgress()
        view.showDay(timestamp)
        return
    }

    // For existing items, we check if the set of items has changed, or if something has changed in the items
    var isItemHidden = false
    var isItemMoved = false
    // A shorter list counts as a removal, and only the first missing old item is hidden. If no old
    // id is missing, nothing is hidden and the list is redrawn in full.
    if (listItems.size > items.size) {
        // Hide the first old item that is no longer in the new list
        val positionToHide = listItems.indexOfFirst { oldItem ->
            items.none { it.getStableId() == oldItem.getStableId() }
        }

        if (positionToHide >= 0) {
            view.hideItem(positionToHide)
            isItemHidden = true
        }
        listItems = items
    } else if (listItems.isNotEmpty()) {
        // This branch is skipped on the first load, when listItems is empty, so that load always
        // falls through to a full redraw.
        items.forEachIndexed { index, listItem ->
            val oldIndex = listItems.indexOfFirst {
                it.getViewType() == listItem.getViewType() && it.getStableId() == listItem.getStableId()
            }

            if (oldIndex >= 0) {
                // Every item whose viewType and id match an old item must be a DoableDiaryItem, or
                // this cast throws.
                val doableItem = listItem as DoableDiaryItem
                val wasDone = (listItems[oldIndex] as DoableDiaryItem).isDone()
                // An item that was just marked as done and now sits further down the list gets moved
                if (doableItem.isDone() && index > oldIndex && !wasDone) {
                    view.showItem(listItem, oldIndex, index)
                    isItemMoved = true
                }
            }
        }

        listItems = items
    }

    // We don't refresh the views if an item was moved or removed, since these cases already trigger displaying the item
    // If no item was moved or removed, we show the entire list
    if (!isItemMoved && !isItemHidden) {
        data?.let {
            for (diaryItem in items) {
                // Only items of the view type recorded in data are checked for the new or updated
                // flag.
                if (diaryItem.getViewType() != it.diaryViewType) continue
                when (diaryItem) {
                    is DiarySingleActivitiesItem -> {
                        // Detect new item
                        if (diaryItem.timestamp.isSameDay(it.timestamp)) {
                            // Items tied to a training session are never flagged here.
                            if (diaryItem.trainingSessionGuid.isNullOrEmpty()) {
                                // For example, if data.amountOfActivities is 3, an item with 3
                                // activities is flagged as newly added. An item with 2 activities
                                // is flagged as updated instead.
                                diaryItem.isNewAdded = (diaryItem.amountOfActivities == it.amountOfActivities)
                                diaryItem.hasUpdatedData = (diaryItem.amountOfActivities != it.amountOfActivities)
                            }
                        }
                    }
                    is DiaryEventItem -> {
                        // Detect new item
                        diaryItem.isNewAdded = diaryItem.eventId == it.eventId
                    }
                    is DiaryWorkoutItem -> {
                        // Detect new item
                        diaryItem.isNewAdded = diaryItem.planInstanceLocalId == it.planInstanceLocalId
                    }
                    is DiaryVideoWorkoutItem -> {
                        // Detect new item
                        diaryItem.isNewAdded = diaryItem.videoId == it.videoId && isMostRecentAddedVideoWorkout(items, diaryItem)
                    }
                }
            }
        }

        // listItems is set again here because this redraw can follow any branch above.
        listItems = items
        view.refresh()
        view.showProgress()
        view.showListItems(items)
    }
}
