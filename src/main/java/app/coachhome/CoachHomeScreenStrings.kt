package app.coachhome

import velrato.android.virtuagym.presentation.screen.coach.home.view.CoachHomeScreenTabsInteractor

object CoachHomeScreenStrings {
    // message is used for the exception thrown when the resource lookup yields null
    @JvmStatic
    fun getResourceString(interactor: CoachHomeScreenTabsInteractor, resId: Int, message: String): String {
        // The elvis branch turns a null lookup result into an exception carrying the caller's
        // message.
        return interactor.activity.resources.getString(resId) ?: throw NullPointerException(message)
    }
}
