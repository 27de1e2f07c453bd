package velrato.android.virtuagym.presentation.screen.settings.privacy.presenter

import velrato.android.virtuagym.presentation.screen.settings.privacy.model.RenmeVioValueOption

class RenmeVioPresenterOnActivitiesSettingClickedClosure(private val presenter: RenmeVioPresenter) : (RenmeVioValueOption) -> Unit {

    override fun invoke(it: RenmeVioValueOption) {
        // The model field is set first and the view second; if userPrivacy is not yet assigned,
        // this throws before the view changes.
        presenter.userPrivacy.viewExercises = it.technicalValue
        presenter.view.updateActivitiesSetting(it)
    }
}
