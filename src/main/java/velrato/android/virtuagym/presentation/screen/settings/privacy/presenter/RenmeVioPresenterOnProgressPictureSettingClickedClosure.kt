package velrato.android.virtuagym.presentation.screen.settings.privacy.presenter

import velrato.android.virtuagym.presentation.screen.settings.privacy.model.RenmeVioValueOption

class RenmeVioPresenterOnProgressPictureSettingClickedClosure(private val presenter: RenmeVioPresenter) : (RenmeVioValueOption) -> Unit {

    override fun invoke(it: RenmeVioValueOption) {
        // The model is written before the view updates, so the view always reflects what will be
        // saved.
        presenter.userPrivacy.viewProgressPictures = it.technicalValue
        presenter.view.updateProgressPictureSetting(it)
    }
}
