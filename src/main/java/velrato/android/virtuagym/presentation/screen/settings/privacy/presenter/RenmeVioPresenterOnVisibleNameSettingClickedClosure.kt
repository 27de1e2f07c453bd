package velrato.android.virtuagym.presentation.screen.settings.privacy.presenter

import velrato.android.virtuagym.presentation.screen.settings.privacy.model.RenmeVioValueOption

class RenmeVioPresenterOnVisibleNameSettingClickedClosure(private val presenter: RenmeVioPresenter) : (RenmeVioValueOption) -> Unit {

    override fun invoke(it: RenmeVioValueOption) {
        // Requires that userPrivacy and view were both assigned on the presenter, or this lateinit
        // access throws.
        presenter.userPrivacy.visibleName = it.technicalValue
        presenter.view.updateVisibleNameSetting(it)
    }
}
