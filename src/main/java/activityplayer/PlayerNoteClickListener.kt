/*
 * Opens a note input field through the fragment's presenter when clicked. Type 0 opens the
 * personal note, type 1 opens the workout note, and any other type falls back to the personal
 * note; the clicked view is not read.
 */
package activityplayer

import android.view.View

import velrato.android.ui.activity.presentation.screen.activity.editor.presenter.ActivityEditorPresenter
import velrato.android.virtuagym.presentation.screen.activity.player.view.ActivityPlayerPageFragment

class PlayerNoteClickListener(val fragment: ActivityPlayerPageFragment, val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                fragment.presenter.showInputField(ActivityEditorPresenter.InputFieldType.PERSONAL_NOTE)
            }
            1 -> {
                fragment.presenter.showInputField(ActivityEditorPresenter.InputFieldType.WORKOUT_NOTE)
            }
            else -> {
                fragment.presenter.showInputField(ActivityEditorPresenter.InputFieldType.PERSONAL_NOTE)
            }
        }
    }
}
