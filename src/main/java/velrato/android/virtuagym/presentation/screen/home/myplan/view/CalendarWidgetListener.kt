/*
 * Relays calendar day page events to the My Plan fragment's presenter: a confirmation refreshes
 * habits, shows the message and refreshes the calendar and habits widgets, while the empty-state
 * button is tracked as a FAB menu click before the home navigation FAB is toggled.
 */
package velrato.android.virtuagym.presentation.screen.home.myplan.view

import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.virtuagym.presentation.widget.calendar.view.daypager.view.CalendarDayPageFragment

class CalendarWidgetListener(val view: HomeMyPlanFragment) : CalendarDayPageFragment.Listener {

    override fun onConfirmation(confirmation: String) {
        view.presenter.refreshHabits()
        view.presenter.showConfirmation(confirmation)
        view.presenter.view.hideCalendarHint()
        view.presenter.view.showHabitsLoaded()
    }

    override fun onNoContentAction() {
        val presenter = view.presenter
        val parameters = AnalyticsParameterBuilder()
        parameters.addParameter(AnalyticsParameterEvent.METHOD, "empty_state_button")
        presenter.analyticsInteractor.trackActionWithParameters(AnalyticsEvent.ACTION_FAB_MENU_CLICKED, parameters)
        presenter.view.showEmptyState()
    }
}
