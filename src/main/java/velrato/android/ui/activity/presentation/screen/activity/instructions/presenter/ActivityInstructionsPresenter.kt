package velrato.android.ui.activity.presentation.screen.activity.instructions.presenter

import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.presentation.base.Presenter
import javax.inject.Inject

/**
 * Presenter of the screen with the step by step instructions of an activity definition. The
 * screen shows the definition it is started with; the presenter tracks the screen views.
 */
class ActivityInstructionsPresenter @Inject constructor() : Presenter() {

    /** The instructions screen; it shows everything itself from the definition it was given. */
    interface View

    @Inject
    lateinit var analyticsInteractor: FirebaseAnalyticsInteractor
}
