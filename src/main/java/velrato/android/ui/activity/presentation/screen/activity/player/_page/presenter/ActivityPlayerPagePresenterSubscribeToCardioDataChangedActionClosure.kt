/*
 * Wraps an ActivityInfo handler as a Kotlin function; invoking it throws NullPointerException
 * whatever info is passed in.
 */
package velrato.android.ui.activity.presentation.screen.activity.player._page.presenter

import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo

class ActivityPlayerPagePresenterSubscribeToCardioDataChangedActionClosure : (ActivityInfo) -> Unit {

    override operator fun invoke(activityInfo: ActivityInfo) {
        throw NullPointerException()
    }
}
