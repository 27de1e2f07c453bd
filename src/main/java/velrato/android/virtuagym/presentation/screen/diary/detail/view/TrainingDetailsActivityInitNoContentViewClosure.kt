/*
 * Click callback that opens the activity browser from the empty-content view.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.view

class TrainingDetailsActivityInitNoContentViewClosure(private val activity: TrainingDetailsActivity) : () -> Unit {

    override fun invoke() {
        activity.presenter.openActivityBrowser()
    }
}
