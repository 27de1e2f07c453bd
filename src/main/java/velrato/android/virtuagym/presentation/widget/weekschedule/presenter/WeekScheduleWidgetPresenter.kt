/*
 * Loads diary week schedule items and switches the View between a filled list and an empty state.
 * onViewResumed starts a coroutine in the base Presenter's scope, and loadData asks
 * WeekScheduleInteractor for the items and drives the View's show and hide calls. The view
 * property must be assigned before onViewResumed, or loadData fails on the uninitialized lateinit.
 * The widget's item listener reads diaryItemClickInteractor directly.
 */
package velrato.android.virtuagym.presentation.widget.weekschedule.presenter

import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.base.Presenter
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryItemClickInteractor
import velrato.android.virtuagym.presentation.widget.weekschedule.model.WeekScheduleBus
import velrato.android.virtuagym.presentation.widget.weekschedule.model.WeekScheduleInteractor
import javax.inject.Inject
import kotlinx.coroutines.launch

class WeekScheduleWidgetPresenter @Inject constructor() : Presenter() {
    @Inject
    lateinit var weekScheduleInteractor: WeekScheduleInteractor
    @Inject
    lateinit var diaryItemClickInteractor: DiaryItemClickInteractor
    @Inject
    lateinit var navigator: Navigator
    @Inject
    lateinit var weekScheduleBus: WeekScheduleBus
    /**
     * Assigned by the widget in onVisible, which has to happen before any load.
     */
    lateinit var view: View

    fun onViewResumed() {
        scope.launch {
            loadData()
        }
    }

    /** Loads the diary items and shows them, or the empty state when there are none.  */
    private suspend fun loadData() {
        val items = weekScheduleInteractor.getDiaryWeekSchedule(2)

        // Each branch sets both the list and the empty state, so an empty result also hides a list
        // shown by an earlier load.
        if (items.isNotEmpty()) {
            view.showList()
            view.hideEmptyState()
            view.showItems(items)
        } else {
            view.hideList()
            view.showEmptyState()
        }
    }

    interface View {
        fun showItems(items: List<ListItem>)
        fun hideList()
        fun showList()
        fun hideEmptyState()
        fun showEmptyState()
    }
}
