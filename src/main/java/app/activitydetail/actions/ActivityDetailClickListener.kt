package app.activitydetail.actions

import android.view.View

import velrato.android.ui.activity.presentation.screen.activity.editor.presenter.ActivityEditorPresenter
import velrato.android.virtuagym.presentation.screen.activity.detail.view.ActivityDetailActivity

/**
 * Indices 0 and 3 both open the personal note field; values above 3 open the planned-for date
 * picker of the action button.
 */
class ActivityDetailClickListener(
    val activity: ActivityDetailActivity,
    // Selects which presenter action a click triggers
    val clickType: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (clickType) {
            0 -> activity.presenter.showInputField(ActivityEditorPresenter.InputFieldType.PERSONAL_NOTE)
            1 -> activity.presenter.updateHistory()
            2 -> activity.presenter.showInputField(ActivityEditorPresenter.InputFieldType.WORKOUT_NOTE)
            3 -> activity.presenter.showInputField(ActivityEditorPresenter.InputFieldType.PERSONAL_NOTE)
            else -> activity.showPlannedForDatePicker()
        }
    }
}
