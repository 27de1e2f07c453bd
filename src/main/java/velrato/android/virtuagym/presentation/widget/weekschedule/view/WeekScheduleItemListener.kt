/*
 * Forwards diary item taps from the widget's DiaryAdapter to the presenter's click interactor and
 * ignores long presses.
 */
package velrato.android.virtuagym.presentation.widget.weekschedule.view

import velrato.android.common.presentation.adapter.ListItem
import velrato.android.virtuagym.presentation.screen.diary.overview.view.list.DiaryAdapter

class WeekScheduleItemListener(private val widget: WeekScheduleWidget) : DiaryAdapter.Listener {

    override fun onItemClick(item: ListItem) {
        // Needs the widget's presenter to be injected before any click.
        widget.presenter.diaryItemClickInteractor.onItemClicked(item)
    }

    override fun onItemLongClick(item: ListItem) {
        // no-op

    }
}
