/*
 * Click handler that asks the activity presenter's view to show its share options.
 */
package velrato.android.virtuagym.presentation.screen.training.summary.view

import android.view.View

class TrainingSummaryActivityInitChangeValuesButtonClosure(private val activity: TrainingSummaryActivity): (View) -> Unit {

    override operator fun invoke(it: View) {
        activity.presenter.view.showShareOptions()
    }

}
