/*
 * Turns a string resource id into its text through the given schedule event detail activity's
 * resources.
 */
package app.schedule.strings

import velrato.android.virtuagym.presentation.screen.schedule.detail.view.ScheduleEventDetailActivity

object ScheduleEventStrings {
    @JvmStatic fun getResourceString(activity: ScheduleEventDetailActivity, id: Int, alias: String): String {
        return activity.resources.getString(id)
    }
}
