package velrato.android.ui.activity.presentation.screen.activity.player._page.presenter

import velrato.android.common.presentation.base.Presenter
import velrato.android.ui.activity.presentation.screen.activity.player._page.model.ActivityPlayerPageModel
import velrato.android.ui.activity.presentation.screen.activity.player._page.view.ActivityPlayerPageView
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription

/**
 * Presenter for the [ActivityPlayerPage].
 */
class ActivityPlayerPagePresenter @Inject constructor() : Presenter() {

    /**
     * The model is injected after construction, so it is unusable before injection.
     */
    @Inject lateinit var model: ActivityPlayerPageModel

    /**
     * The page this presenter drives; set by the page before the presenter is used.
     */
    lateinit var view: ActivityPlayerPageView

    /**
     * Collects this presenter's Rx subscriptions so they can be released together.
     */
    private val compositeSubscription = CompositeSubscription()
}
