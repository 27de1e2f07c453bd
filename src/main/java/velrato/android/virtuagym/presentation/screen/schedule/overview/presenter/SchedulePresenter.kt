/*
 * Drives the schedule overview screen. It loads the week's events through ScheduleInteractor for
 * the effective club and week offset, then shows items, an empty state, a no-filter-results
 * message or an error on the View. It also decides when the filter tip appears, reports filter use
 * to analytics and opens event detail. The view and the injected fields must be set before any
 * method runs, because clubId and every display call read them.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.presenter

import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.base.Presenter
import velrato.android.common.presentation.navigation.ActivityTransition
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionAdapter
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionItem
import velrato.android.virtuagym.domain.model.schedule.ScheduleEvent
import velrato.android.virtuagym.domain.prefs.TabTipPrefsInteractor
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.schedule.detail.view.ScheduleEventDetailActivity
import velrato.android.virtuagym.presentation.screen.schedule.overview.model.ScheduleFilterInteractor
import velrato.android.virtuagym.presentation.screen.schedule.overview.model.ScheduleFilterModel
import velrato.android.virtuagym.presentation.screen.schedule.overview.model.ScheduleInteractor
import velrato.android.virtuagym.presentation.screen.schedule.overview.model.item.ScheduleEventItem
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * There are no constructor arguments; every collaborator arrives by field injection, so a method
 * that runs before injection throws on the uninitialized lateinit fields.
 */
class SchedulePresenter @Inject constructor() : Presenter() {

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var interactor: ScheduleInteractor

    @Inject
    lateinit var networkDetector: NetworkDetector

    @Inject
    lateinit var tipPrefsInteractor: TabTipPrefsInteractor

    @Inject
    lateinit var analyticsInteractor: FirebaseAnalyticsInteractor

    @Inject
    lateinit var clubFeatures: ClubFeatures

    /**
     * Set by the screen before use; every presenter method reports to it, and clubId reads the
     * selected club from it.
     */
    lateinit var view: View
    /**
     * Passed unchanged to getEventListItemsForWeek on each load.
     */
    var weekOffset = 0

    /**
     * The day selected in the week pager; the day view and date range follow it.
     */
    var currentSelectedDay: Timestamp = Timestamp.now()
    var currentDate: Timestamp? = null

    // Falls back to the user's club when the view has no club selected.
    val clubId: Long
        get() = view.getSelectedClubId().takeIf { it > 0 } ?: userDetails.clubId

    /**
     * Joins the ids of the selected options for one filter type with commas, so selected ids 3 and
     * 7 give "3,7", and sends them with the filter name and the type's technical value under the
     * given event. A type missing from the sections yields an empty list, so CONTENT_ID is left
     * out rather than sent empty.
     */
    fun trackFilter(type: ScheduleFilterInteractor.FilterType, eventName: AnalyticsEvent) {
        val selectedIds = interactor.getFilterSections()[type].orEmpty().filter { item ->
            item.isSelected
        }.joinToString(",") { item -> item.uniqueId.toString() }

        val params = AnalyticsParameterBuilder().apply {
            addParameter(AnalyticsParameterEvent.FILTER, "schedule")
            addParameter(AnalyticsParameterEvent.CONTENT_NAME, type.technicalValue)
            if (selectedIds.isNotEmpty()) {
                addParameter(AnalyticsParameterEvent.CONTENT_ID, selectedIds)
            }
        }

        analyticsInteractor.trackActionWithParameters(eventName, params)
    }

    fun showFilterTip() {
        // The current filter sections go to the view first, so the filters are refreshed even when
        // the tip stays hidden.
        view.setFilters(interactor.getFilterSections())
        val filters = interactor.getFilterSections()[ScheduleFilterInteractor.FilterType.SCHEDULE_CATEGORY]
        // The tip shows only when all of these hold: the user is not in an employee club, the
        // stored preference is not false (it defaults to true), no filter is active, and there are
        // at least two schedule categories to choose from.
        val shouldEnableFilterTip = !userDetails.isInEmployeeClub &&
            VelratoAppBase.prefs.getBoolean("schedule_filter_tip_enabled", true) && !interactor.filterInteractor.filterModel.hasActiveFilters() && (filters?.size ?: 0) > 1
        if (shouldEnableFilterTip) {
            view.showFilterTipView()
        }
    }

    fun showDateRange(filterModelStartDate: Timestamp, filterModelEndDate: Timestamp) {
        // A span of at most two days by daysBetween counts as a one-day interval; a value of 2
        // gives true and 6 gives false. Only the end date is passed on to the view.
        val oneDayInterval = filterModelStartDate.daysBetween(filterModelEndDate) <= 2
        view.setWeekRange(filterModelEndDate, oneDayInterval)
    }

    fun loadWeekViewItems() {
        // Without a connection no coroutine starts, and the error state shows at once.
        if (networkDetector.isConnected()) {
            scope.launch {
                try {
                    view.showLoadingIndicator()
                    // Suspends in the presenter's scope; any throwable from here on, including one
                    // from the view calls, ends in showError.
                    val eventListItems = interactor.getEventListItemsForWeek(clubId, weekOffset)
                    if (eventListItems.isNotEmpty()) {
                        showFilterTip()
                        view.showItems(eventListItems)
                    } else {
                        // An empty week is handled in two ways: with active filters the user gets
                        // a no-results message and the tip, otherwise the plain empty state.
                        if (interactor.filterInteractor.filterModel.hasActiveFilters()) {
                            showFilterTip()
                            view.showNoFilterResults()
                        } else {
                            view.showEmptyState()
                        }
                    }
                } catch (throwable: Throwable) {
                    view.showError()
                }
            }
        } else {
            view.showError()
        }
    }

    fun openEventDetail(item: ScheduleEventItem) {
        val availableFilterTypes = interactor.getFilterSections()
        val eventTypeFilters = availableFilterTypes[ScheduleFilterInteractor.FilterType.SCHEDULE_CATEGORY]

        // With zero or one category the name stays null. With more, it is the name of the category
        // whose uniqueId equals the event's scheduleId, or null if none matches.
        val scheduleName = if (eventTypeFilters?.size ?: 0 <= 1) {
            null
        } else {
            eventTypeFilters?.firstOrNull { filterItem -> filterItem.uniqueId == item.event.scheduleId.toLong() }?.name
        }
        // Uses the clubId getter, so a club picked in the view is passed here.
        val intent = ScheduleEventDetailActivity.newIntent(navigator.activity, item.event, clubId, scheduleName)
        navigator.startActivityForResultWithTransition(intent, 24, ActivityTransition.PUSH_IN_FROM_RIGHT)
    }

    /**
     * Implemented by the screen. The presenter calls these methods to render state and reads the
     * selected club, date, day offset and filter model back through them.
     */
    interface View {
        fun setLoadingVisible(visible: Boolean)
        fun showItems(items: List<ListItem>)
        fun showEmptyState()
        fun showError()
        fun hideProgress()
        fun showLoadingIndicator()
        fun showNetworkError()
        fun showNoNetwork()
        fun showEventDetail(event: ScheduleEvent)
        fun showFilterBottomSheet(
            filterTitle: Int,
            selectionType: BottomSheetFilterOptionAdapter.SelectionType,
            items: List<BottomSheetFilterOptionItem>,
            onApply: (List<BottomSheetFilterOptionItem>) -> Unit
        )
        fun setFilterEnabled(enabled: Boolean)
        fun setFilters(filterTypes: Map<ScheduleFilterInteractor.FilterType, List<BottomSheetFilterOptionItem>>)
        fun getFilterModel(): ScheduleFilterModel?
        fun setWeekRange(filterModelEndDate: Timestamp, oneDayInterval: Boolean)
        fun showFilterApplied()
        fun showNoFilterResults()
        fun showFilterTipView()
        fun getSelectedDate(): Timestamp
        fun setDate(currentDate: Timestamp)
        fun getDayOffset(): Int
        fun getSelectedClubId(): Long
    }

    companion object {}
}
