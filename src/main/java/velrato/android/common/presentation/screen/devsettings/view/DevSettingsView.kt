/*
 * Contract the presenter uses to drive the developer settings screen: check and uncheck pairs set
 * switch states, set methods fill text fields, and show methods reveal option sections.
 */
package velrato.android.common.presentation.screen.devsettings.view

interface DevSettingsView {
    fun checkUseAcceptance()
    fun uncheckUseAcceptance()

    fun checkUseTest()
    fun uncheckUseTest()
    fun setServerId(virtuagymServerUrl: String)
    fun checkActAsUser()
    fun uncheckActAsUser()

    fun setActAsUserId(actAsUserId: String)
    fun setTestAccountClubId(testAccountClubId: String)
    fun showServerSelection()
    fun showActAsUserOptions()
    fun showTestAccountClubIdOptions()
    fun checkCmaAccessScreen()
    fun uncheckCmaAccessScreen()
    fun checkVgOauthLogin()
    fun uncheckVgOauthLogin()
    fun setKcIdpHint(hint: String)
    fun setVgOauthClientId(clientId: String)
}
