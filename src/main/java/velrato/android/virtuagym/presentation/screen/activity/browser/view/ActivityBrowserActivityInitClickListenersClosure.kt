package velrato.android.virtuagym.presentation.screen.activity.browser.view

import android.view.View

/**
 * Click handler: distance activities without a planned date show an error, flows with notes pick
 * the planned date first, and anything else returns the selection.
 */
class ActivityBrowserActivityInitClickListenersClosure(val activity: ActivityBrowserActivity) :
    Function1<View, Unit> {
    override fun invoke(it: View) {
        val presenter = activity.presenter
        val activityFlowConfig = presenter.view.getFlowConfig()
        when {
            // This check runs before the notes branch, so a missing planned date blocks the note
            // dialog too.
            activityFlowConfig.allowsDistance && activityFlowConfig.plannedFor == null -> {
                presenter.view.showErrorMessage()
            }

            activityFlowConfig.allowsNotes -> {
                activity.showDatePickerDialog()
            }

            else -> {
                presenter.sendSelectionResult()
            }
        }
    }
}
