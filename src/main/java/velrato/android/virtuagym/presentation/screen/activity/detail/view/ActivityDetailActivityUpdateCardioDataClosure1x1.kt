/*
 * Routes taps from the cardio data view to the detail screen's presenter. Each of the four
 * listener callbacks asks the presenter to show the input field of the matching type: rest,
 * duration, speed or distance. No set index is passed, so the presenter alone decides which editor
 * appears and what it edits.
 */
package velrato.android.virtuagym.presentation.screen.activity.detail.view

import velrato.android.ui.activity.presentation.screen.activity.detail.view.CardioDataCollectionView
import velrato.android.ui.activity.presentation.screen.activity.editor.presenter.ActivityEditorPresenter

class ActivityDetailActivityUpdateCardioDataClosure1x1(private val activity: ActivityDetailActivity) : CardioDataCollectionView.Listener {
    override fun onRestClick() {
        activity.presenter.showInputField(ActivityEditorPresenter.InputFieldType.REST)
    }

    override fun onDurationClick() {
        activity.presenter.showInputField(ActivityEditorPresenter.InputFieldType.DURATION)
    }

    override fun onSpeedClick() {
        activity.presenter.showInputField(ActivityEditorPresenter.InputFieldType.SPEED)
    }

    override fun onDistanceClick() {
        activity.presenter.showInputField(ActivityEditorPresenter.InputFieldType.DISTANCE)
    }
}
