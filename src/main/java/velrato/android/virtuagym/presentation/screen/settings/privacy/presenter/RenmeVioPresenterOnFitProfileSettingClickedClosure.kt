package velrato.android.virtuagym.presentation.screen.settings.privacy.presenter

import velrato.android.virtuagym.presentation.screen.settings.privacy.model.RenmeVioValueOption

class RenmeVioPresenterOnFitProfileSettingClickedClosure(private val presenter: RenmeVioPresenter) : (RenmeVioValueOption) -> Unit {

    override fun invoke(it: RenmeVioValueOption) {
        // Only the local model is updated here; nothing is sent to the server until a separate
        // save step runs.
        presenter.userPrivacy.viewProfile = it.technicalValue
        presenter.view.updateFitProfileSetting(it)
    }
}
