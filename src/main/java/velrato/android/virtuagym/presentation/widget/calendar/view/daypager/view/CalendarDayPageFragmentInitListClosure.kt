/*
 * Turns diary list clicks into presenter calls. A tap goes straight to the item click interactor.
 * A long press builds the list of actions for the item's type. It then hands that list and the
 * item to the presenter's view to show as an options menu, so the menu contents are decided here
 * and not by the view.
 */
package velrato.android.virtuagym.presentation.widget.calendar.view.daypager.view

import velrato.android.common.presentation.adapter.ListItem
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutContentType
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiarySingleActivitiesItem
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryVideoWorkoutItem
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryWorkoutItem
import velrato.android.virtuagym.presentation.screen.diary.overview.view.list.DiaryAdapter
import velrato.android.virtuagym.presentation.widget.calendar.view.filter.CalendarActionsOptionItem
import java.util.ArrayList

class CalendarDayPageFragmentInitListClosure(
        val fragment: CalendarDayPageFragment): DiaryAdapter.Listener {
    override fun onItemClick(item: ListItem) {
        fragment.presenter.diaryItemClickInteractor.onItemClicked(item)
    }

    override fun onItemLongClick(item: ListItem) {
        // Single activities and workouts always get move, duplicate and delete. Video workouts
        // depend on content type. Any other item gets an empty list.
        val actions = when (item) {
            is DiarySingleActivitiesItem -> ArrayList<CalendarActionsOptionItem>().apply {
                add(CalendarActionsOptionItem.MOVE)
                add(CalendarActionsOptionItem.DUPLICATE)
                add(CalendarActionsOptionItem.DELETE)
            }
            is DiaryWorkoutItem -> ArrayList<CalendarActionsOptionItem>().apply {
                add(CalendarActionsOptionItem.MOVE)
                add(CalendarActionsOptionItem.DUPLICATE)
                add(CalendarActionsOptionItem.DELETE)
            }
            is DiaryVideoWorkoutItem -> ArrayList<CalendarActionsOptionItem>().apply {
                // Only club videos can be marked done, moved or duplicated. Every other video
                // content type gets delete only.
                if (item.contentType == VideoWorkoutContentType.CLUB_VIDEO) {
                    // Mark as done is offered only for a club video that is not done yet and whose
                    // timestamp is not in the future.
                    if (!item.done && !item.timestamp.isInFuture()) {
                        add(CalendarActionsOptionItem.MARK_AS_DONE)
                    }

                    add(CalendarActionsOptionItem.MOVE)
                    add(CalendarActionsOptionItem.DUPLICATE)
                }

                add(CalendarActionsOptionItem.DELETE)
            }
            else -> listOf<CalendarActionsOptionItem>()
        }

        // The menu is requested even when the list is empty, which happens for item types not
        // matched above.
        fragment.presenter.view.showOptionsMenu(actions, item)
    }
}
