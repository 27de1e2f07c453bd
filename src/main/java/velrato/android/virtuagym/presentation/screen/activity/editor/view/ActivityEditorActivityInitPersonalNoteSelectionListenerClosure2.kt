/*
 * Handles taps on the personal note by first marking the note as the current input field and
 * focusing its text. If the soft keyboard is already open, the note is scrolled into view using
 * the keyboard helper's content height. If the keyboard is closed, it is shown for the note field
 * instead and no scroll is requested here.
 */
package velrato.android.virtuagym.presentation.screen.activity.editor.view

import android.view.View
import android.widget.EditText
import velrato.android.ui.activity.presentation.screen.activity.editor.presenter.ActivityEditorPresenter
import velrato.android.virtuagym.pro.sportgooi.R

class ActivityEditorActivityInitPersonalNoteSelectionListenerClosure2(private val activity: ActivityEditorActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.inputFieldType = ActivityEditorPresenter.InputFieldType.NOTE

        if (activity.keyboardHelper.isKeyboardVisible) {
            activity.findViewById<EditText>(R.id.note_text).requestFocus()
            activity.scrollToPersonalNote(activity.keyboardHelper.contentHeight)
        } else {
            activity.findViewById<EditText>(R.id.note_text).requestFocus()
            activity.softKeyboardController.showKeyboard(activity.findViewById<EditText>(R.id.note_text))
        }
    }
}
