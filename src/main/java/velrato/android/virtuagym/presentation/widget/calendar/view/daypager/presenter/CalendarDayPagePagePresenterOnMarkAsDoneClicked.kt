/*
 * Passes each activity of the current item to markActivityDone through forEachParallel, then calls
 * showMessage even when the item has no activities.
 */
package velrato.android.virtuagym.presentation.widget.calendar.view.daypager.presenter

import velrato.android.common.extensions.ExtensionsUtils

internal suspend fun CalendarDayPagePagePresenter.onMarkAsDoneClicked() {
    val activities = getActivitiesForCurrentItem()
    if (activities != null) {
        ExtensionsUtils.forEachParallel(activities) {
            markActivityDone(it)
        }
    }
    view.showMessage("")
}
