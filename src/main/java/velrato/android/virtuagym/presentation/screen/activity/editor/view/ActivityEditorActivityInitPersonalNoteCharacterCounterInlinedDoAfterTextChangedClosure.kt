/*
 * Reacts to each edit of the note field. It scrolls the note back into view when the line count
 * changes, updates the character counter, and writes the text into the presenter's editable data.
 * The previous line count is kept in the EditText's tag between calls.
 */
package velrato.android.virtuagym.presentation.screen.activity.editor.view

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import velrato.android.virtuagym.pro.sportgooi.R

class ActivityEditorActivityInitPersonalNoteCharacterCounterInlinedDoAfterTextChangedClosure(private val activity: ActivityEditorActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        if (editable != null) {
            // A missing tag counts as 0, and any text has at least one line, so the first edit
            // always scrolls.
            val previousLineCount = activity.findViewById<EditText>(R.id.note_text).tag as? Int ?: 0
            val lines = editable.lines()
            val lineCount = lines.size

            // For example, typing a line break into one-line text changes the count from 1 to 2
            // and triggers a scroll.
            if (previousLineCount != lineCount) {
                activity.scrollToPersonalNote(activity.keyboardHelper.contentHeight)
            }

            activity.findViewById<EditText>(R.id.note_text).tag = lineCount

            activity.updateNoteCharacterCounter(editable.length)

            val presenter = activity.presenter
            val text = editable.toString()
            val editableData = presenter.activityEditableData
            val flowConfig = editableData.flowConfig
            // Energy takes priority: if both flags hold, only personalNote is set, and if neither
            // holds, the text is not stored.
            when {
                flowConfig.allowsEnergy -> editableData.personalNote = text
                flowConfig.allowsSpeed -> editableData.workoutNote = text
            }
        }
    }
}
