/*
 * Forwards taps on a player page's cardio data fields to the page presenter. Each of the four
 * callbacks opens the editor input field of the matching type, without a position argument.
 */
package velrato.android.virtuagym.presentation.screen.activity.player.view

import velrato.android.ui.activity.presentation.screen.activity.detail.view.CardioDataCollectionView
import velrato.android.ui.activity.presentation.screen.activity.editor.presenter.ActivityEditorPresenter

class ActivityPlayerPageFragmentUpdateCardioDataClosure1x1(val fragment: ActivityPlayerPageFragment) :
    CardioDataCollectionView.Listener {
    override fun onDurationClick() {
        fragment.presenter.showInputField(
            ActivityEditorPresenter.InputFieldType.DURATION
        )
    }

    override fun onDistanceClick() {
        fragment.presenter.showInputField(
            ActivityEditorPresenter.InputFieldType.DISTANCE
        )
    }

    override fun onSpeedClick() {
        fragment.presenter.showInputField(
            ActivityEditorPresenter.InputFieldType.SPEED
        )
    }

    /**
     * This uses the same REST field type as the strength listener's rest tap but passes no index.
     */
    override fun onRestClick() {
        fragment.presenter.showInputField(
            ActivityEditorPresenter.InputFieldType.REST
        )
    }
}
