/*
 * Click handler that opens the connection devices screen through the navigator injected into the
 * given view.
 */
package velrato.android.features.habits.presentation.widget.habitweek.view

import android.view.View

class HabitWeekWidgetViewSetStepsCallToActionClosure(val view: HabitWeekWidgetView) : ((View) -> Unit) {
    override fun invoke(it: View) {
        view.devicesNavigator.navigateToConnectionDevices()
    }
}
