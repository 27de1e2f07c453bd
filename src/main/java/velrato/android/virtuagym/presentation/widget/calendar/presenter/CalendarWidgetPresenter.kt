/*
 * Drives the calendar widget: each `loadDay` call shows a day's title, date and activities on
 * `view`, then fetches indicator states for the whole week around that day. The work runs as one
 * coroutine in `scope`. A newer load cancels the older one, so only the latest day's indicators
 * reach the view. The injected fields and `view` must be set before the first load.
 * `formatDayTitle` picks a relative word or a formatted date for the title.
 */
package velrato.android.virtuagym.presentation.widget.calendar.presenter

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.presentation.base.Presenter
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryModifiedActivitiesData
import velrato.android.virtuagym.presentation.widget.calendar.model.CalendarWidgetInteractor
import velrato.android.virtuagym.presentation.widget.weekpager.WeekPagerDayView
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import javax.inject.Inject

class CalendarWidgetPresenter @Inject constructor() : Presenter() {
    @Inject
    lateinit var calendarWidgetInteractor: CalendarWidgetInteractor

    @Inject
    lateinit var dateFormatter: DateFormatter

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    lateinit var view: View

    private var loadJob: Job? = null
    /**
     * Starts as the moment the presenter is created and is replaced at the start of every load. It
     * is public, so other code can read the day currently shown.
     */
    var currentDay: Timestamp = Timestamp.now()

    interface View {
        fun setWeekDayIndicatorStates(map: Map<Long, WeekPagerDayView.WeekDayIndicatorState>)
        fun setSelectedDay(day: Timestamp)
        fun setWidgetTitle(title: String)
        fun showLoading()
        fun hideLoading()
        fun setDay(day: Timestamp)
        fun showDayActivities(day: Timestamp, data: DiaryModifiedActivitiesData?)
    }

    fun loadDayWithoutData(day: Timestamp) {
        loadDay(day, null)
    }

    fun loadDay(day: Timestamp, data: DiaryModifiedActivitiesData?) {
        // A call made while a load is running cancels that load, so the last of several rapid day
        // changes is shown.
        loadJob?.cancel()

        loadJob = scope.launch {
            try {
                // Set first so that `setSelectedDay` at the end of this job uses the same day,
                // unless a later load has already replaced it.
                currentDay = day
                view.setWidgetTitle(formatDayTitle(this@CalendarWidgetPresenter, day))

                // These view calls happen at once, before the indicator query, so the day is
                // visible while the week's states are still loading.
                view.setDay(day)
                view.showDayActivities(day, data)

                // The query covers `startOfWeek()` to `endOfWeek()` of the requested day, so the
                // returned map holds states for that whole week.
                val indicatorStateDeferred = async {
                    calendarWidgetInteractor.getWeekDayIndicatorStates(day.startOfWeek(), day.endOfWeek())
                }

                view.setWeekDayIndicatorStates(indicatorStateDeferred.await())
                view.setSelectedDay(currentDay)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                // Other loading errors are ignored.
            }
        }
    }

    companion object {
        /**
         * Checks yesterday, today and tomorrow in that order and returns the matching string
         * resource. Any other day is formatted with the `_1_JANUARY` pattern, and a day outside
         * the current year gets a space and its year appended.
         */
        fun formatDayTitle(presenter: CalendarWidgetPresenter, timestamp: Timestamp): String {
            return if (timestamp.isYesterday) {
                presenter.resourceRetriever.getString(R.string.yesterday)
            } else if (timestamp.isToday) {
                presenter.resourceRetriever.getString(R.string.today)
            } else if (timestamp.isTomorrow) {
                presenter.resourceRetriever.getString(R.string.tomorrow)
            } else {
                var result = presenter.dateFormatter.formatLocalDate(DateFormatter.DateFormat._1_JANUARY, timestamp)
                if (!timestamp.isThisYear) {
                    result += " ${timestamp.year}"
                }
                result
            }
        }
    }
}
