/*
 * Serves as one click listener for several habits overview controls, chosen by mode. Modes 0 and 1
 * shift the presenter's day by 7 and -7. Mode 2 opens the habit settings. Any other value jumps to
 * now and reloads.
 */
package app.habits.overview

import android.view.View
import velrato.android.common.data.unit.Timestamp
import velrato.android.features.habits.presentation.screen.history.view.HabitsOverviewActivity

class HabitsOverviewClickListener(
        val activity: HabitsOverviewActivity,
        val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val companion: HabitsOverviewActivity.Companion = HabitsOverviewActivity.Companion
                // The argument is 1 * 7, which is 7; mode 1 passes -1 * 7, which is -7.
                activity.presenter.shiftDay(1 * 7)
            }
            1 -> {
                val companion: HabitsOverviewActivity.Companion = HabitsOverviewActivity.Companion
                activity.presenter.shiftDay(-1 * 7)
            }
            2 -> {
                val companion: HabitsOverviewActivity.Companion = HabitsOverviewActivity.Companion
                activity.presenter.navigator.openHabitSettings()
            }
            else -> {
                val companion: HabitsOverviewActivity.Companion = HabitsOverviewActivity.Companion
                with(activity.presenter) {
                    // The selected day is set to the current time first, then the date views are
                    // updated and the habits are loaded, in that order.
                    selectedDay = Timestamp.Factory.now()
                    updateDateViews()
                    loadHabits()
                }
            }
        }
    }

}
