/*
 * Presenter state for one month calendar page: the injected repository and page bus, the attached
 * view and the last loaded items. The day items loader closure reads view and dayItemRepository
 * and writes items, so view must be assigned before that closure runs.
 */
package velrato.android.ui.activity.presentation.widget.monthcalendar._page.presenter

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.presentation.base.Presenter
import velrato.android.ui.activity.presentation.widget.monthcalendar.ActivityCalendarPagerAdapter
import velrato.android.ui.activity.presentation.widget.monthcalendar.MonthCalendarSetup
import velrato.android.ui.activity.presentation.widget.monthcalendar._page.ActivityCalendarPageBus
import velrato.android.ui.activity.presentation.widget.monthcalendar._page.model.ActivityCalendarDayItemRepository
import velrato.android.ui.activity.presentation.widget.monthcalendar._page.model.MonthCalendarItem

import javax.inject.Inject

import rx.subscriptions.CompositeSubscription

/**
 * Presenter for a single page of the activity month calendar.
 */
class ActivityCalendarPagePresenter @Inject constructor() : Presenter() {

    @Inject lateinit var dayItemRepository: ActivityCalendarDayItemRepository
    @Inject lateinit var pageBus: ActivityCalendarPageBus

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var view: ActivityCalendarPagePresenter.View

    /**
     * Holds the result of the latest month query; it stays uninitialized until the first load
     * finishes.
     */
    lateinit var items: List<MonthCalendarItem>

    val subscriptions = CompositeSubscription()

    interface View {

        fun getCalendarSetup(): MonthCalendarSetup?

        fun getViewActionListener(): ActivityCalendarPagerAdapter.Listener?

        fun getSelectedDate(): Timestamp

        fun showItems(items: List<MonthCalendarItem>)

        fun showDate(selectedDate: Timestamp)
    }
}
