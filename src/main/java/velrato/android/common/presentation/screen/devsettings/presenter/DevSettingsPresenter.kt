package velrato.android.common.presentation.screen.devsettings.presenter

import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.screen.devsettings.model.DevSettingsModel
import velrato.android.common.presentation.screen.devsettings.view.DevSettingsView
import javax.inject.Inject

/**
 * Fields are filled by member injection, so model and userDetails throw if read before injection,
 * and view must be set by the caller before use.
 */
class DevSettingsPresenter @Inject constructor() {

    @Inject lateinit var model: DevSettingsModel
    @Inject lateinit var userDetails: UserDetails

    lateinit var view: DevSettingsView
}
