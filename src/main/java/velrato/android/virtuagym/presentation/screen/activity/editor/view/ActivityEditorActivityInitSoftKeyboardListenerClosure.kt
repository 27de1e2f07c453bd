/*
 * Hides the soft keyboard through the editor activity whenever the attached view is clicked.
 */
package velrato.android.virtuagym.presentation.screen.activity.editor.view

import android.view.View

class ActivityEditorActivityInitSoftKeyboardListenerClosure(private val activity: ActivityEditorActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.hideKeyboard()
    }
}
