/*
 * Invoking it with a result code only reads the presenter's activity info and view and discards
 * both; presenter must be set first.
 */
package velrato.android.ui.activity.presentation.screen.activity.player._page.presenter

class ActivityPlayerPagePresenterSubscribeToCardioDataChangedActionSaveSubscriptionClosure1x1 : (Int) -> Unit {

    lateinit var presenter: ActivityPlayerPagePresenter

    override operator fun invoke(activityResultCode: Int) {
        presenter.model.activityInfo
        presenter.view
    }
}
