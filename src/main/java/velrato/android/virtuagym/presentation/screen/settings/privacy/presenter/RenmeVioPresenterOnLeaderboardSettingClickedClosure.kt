package velrato.android.virtuagym.presentation.screen.settings.privacy.presenter

import velrato.android.virtuagym.presentation.screen.settings.privacy.model.RenmeVioValueOption

class RenmeVioPresenterOnLeaderboardSettingClickedClosure(private val presenter: RenmeVioPresenter) : (RenmeVioValueOption) -> Unit {

    override fun invoke(it: RenmeVioValueOption) {
        // The presenter's userPrivacy must already be assigned, since it is lateinit and this line
        // reads it.
        presenter.userPrivacy.visibleOnLeaderboard = it.technicalValue
        presenter.view.updateLeaderboardSetting(it)
    }
}
