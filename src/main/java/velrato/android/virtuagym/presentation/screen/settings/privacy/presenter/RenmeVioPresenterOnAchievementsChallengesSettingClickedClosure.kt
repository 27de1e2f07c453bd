package velrato.android.virtuagym.presentation.screen.settings.privacy.presenter

import velrato.android.virtuagym.presentation.screen.settings.privacy.model.RenmeVioValueOption

class RenmeVioPresenterOnAchievementsChallengesSettingClickedClosure(private val presenter: RenmeVioPresenter) : (RenmeVioValueOption) -> Unit {

    override fun invoke(it: RenmeVioValueOption) {
        // Writes the chosen technical value into the presenter's model before the view is
        // refreshed, so the view never shows a choice the model lacks.
        presenter.userPrivacy.viewProgressAndChallenges = it.technicalValue
        presenter.view.updateAchievementsChallengesSetting(it)
    }
}
