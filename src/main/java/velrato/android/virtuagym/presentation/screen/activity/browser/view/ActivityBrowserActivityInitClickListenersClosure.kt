package velrato.android.virtuagym.presentation.screen.activity.browser.view

import android.view.View

/**
 * Click handler: distance activities without a planned date show an error, notes go to the note
 * dialog, and anything else returns the selection.
 */
class ActivityBrowserActivityInitClickListenersClosure(val activity: ActivityBrowserActivity) :
    Function1<View, Unit> {
    override fun invoke(it: View) {
        val presenter = activity.presenter
        val activityFlowConfig = presenter.view.flowConfig
        when {
            // This check runs before the notes branch, so a missing planned date blocks the note
            // dialog too.
            activityFlowConfig.allowsDistance && activityFlowConfig.plannedFor == null -> {
                presenter.view.showErrorMessage()
            }

            activityFlowConfig.allowsNotes -> {
                presenter.view.showNoteDialog()
            }

            else -> {
                presenter.sendSelectionResult()
            }
        }
    }
}
