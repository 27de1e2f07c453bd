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

    /**
     * Shows the stored settings; the option sections of switches that are on are shown as well.
     */
    fun loadModel() {
        if (model.useAcceptance) view.checkUseAcceptance() else view.uncheckUseAcceptance()

        if (model.useTestServer) {
            view.checkUseTest()
            view.showServerSelection()
        } else {
            view.uncheckUseTest()
        }
        view.setServerId(model.testServerId)

        if (model.useActAsUser) {
            view.checkActAsUser()
            view.showActAsUserOptions()
            view.showTestAccountClubIdOptions()
        } else {
            view.uncheckActAsUser()
        }
        view.setActAsUserId(model.actAsUserId?.toString() ?: "")
        val clubId = model.testAccountClubId
        view.setTestAccountClubId(if (clubId > 0) clubId.toString() else "")

        if (model.useCmaAccessScreen) view.checkCmaAccessScreen() else view.uncheckCmaAccessScreen()
        if (model.useOAuth) view.checkVgOauthLogin() else view.uncheckVgOauthLogin()
        view.setKcIdpHint(model.keyCloakIdpHint)
        view.setVgOauthClientId(model.oAuthClientId)
    }

    fun setUseAcceptance(useAcceptance: Boolean) {
        model.useAcceptance = useAcceptance
    }

    fun setUseTestServer(useTestServer: Boolean) {
        model.useTestServer = useTestServer
        if (useTestServer) view.showServerSelection()
    }

    fun setUseActAsUser(useActAsUser: Boolean) {
        model.useActAsUser = useActAsUser
        if (useActAsUser) {
            view.showActAsUserOptions()
            view.showTestAccountClubIdOptions()
        }
    }

    /**
     * Text that is not a number clears the id.
     */
    fun setActAsUserId(actAsUserId: String) {
        model.setActAsUserId(actAsUserId.trim().toIntOrNull())
    }

    fun setTestServerId(testServerId: String) {
        model.testServerId = testServerId.trim()
    }

    /**
     * Text that is not a number clears the club id.
     */
    fun setTestAccountClubId(testAccountClubId: String) {
        model.testAccountClubId = testAccountClubId.trim().toLongOrNull() ?: -1L
    }

    fun setUseCmaAccessScreen(useCmaAccessScreen: Boolean) {
        model.useCmaAccessScreen = useCmaAccessScreen
    }

    fun setUseOAuth(useOAuth: Boolean) {
        model.useOAuth = useOAuth
        // OAuth login goes through the CMA access screen, so that is switched on with it.
        if (useOAuth) view.checkCmaAccessScreen()
    }

    fun setKeyCloakIdpHint(hint: String) {
        model.keyCloakIdpHint = hint.trim()
    }

    fun setOAuthClientId(clientId: String) {
        model.oAuthClientId = clientId.trim()
    }

    /**
     * Called when any switch changes; the settings take effect from the next request, so nothing
     * needs reloading here.
     */
    fun onDevSettingChanged() {
    }
}
