/*
 * Click handler that hides the content of the activity presenter's view when invoked with any
 * view.
 */
package velrato.android.virtuagym.presentation.screen.training.summary.view

import android.view.View

class TrainingSummaryActivityInitChangeImageButtonClosure(private val activity: TrainingSummaryActivity): (View) -> Unit {

    override operator fun invoke(it: View) {
        activity.presenter.view.hideContent()
    }

}
