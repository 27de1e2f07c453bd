/*
 * Holds what the help settings screen needs: a feedback options presenter that runs each feedback
 * action, an analytics interactor for screen tracking, and a subscription container that its view
 * clears on pause.
 */
package velrato.android.virtuagym.presentation.screen.settings.help.presenter

import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.common.presentation.widget.dialog.feedback.FeedbackOptionsPresenter
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

class HelpSettingsPresenter @Inject constructor() : ScreenPresenter() {
    @Inject
    lateinit var feedbackOptionsPresenter: FeedbackOptionsPresenter

    @Inject
    lateinit var analyticsInteractor: FirebaseAnalyticsInteractor

    val subscriptions = CompositeSubscription()

    interface View
}
