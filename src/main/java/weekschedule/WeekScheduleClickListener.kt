/*
 * Handles two clicks on the week schedule widget, chosen by mode. Mode 0 sends an event on the
 * schedule bus, and any other mode opens the diary at the current time.
 */
package weekschedule

import android.view.View
import velrato.android.common.data.unit.Timestamp
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.widget.weekschedule.model.WeekScheduleBus
import velrato.android.virtuagym.presentation.widget.weekschedule.view.WeekScheduleWidget

class WeekScheduleClickListener(
    val widget: WeekScheduleWidget,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (this.mode) {
            0 -> {
                // Reading the lateinit bus fails fast when it was never injected
                widget.presenter.weekScheduleBus
                // The null event goes to the subject reached through the class. Every subscriber
                // of WeekScheduleBus.subject gets it, not only this widget's presenter.
                WeekScheduleBus.subject.onNext(null)
            }

            else -> {
                val navigator: Navigator = widget.presenter.navigator
                // Timestamp.now() is read on each click, so the diary opens at the moment of the
                // tap.
                navigator.openDiaryOn(Timestamp.now())
            }
        }
    }

}
