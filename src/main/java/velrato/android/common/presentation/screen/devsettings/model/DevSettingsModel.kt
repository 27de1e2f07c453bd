/*
 * Reads and writes each developer toggle straight through VelratoAppBase.prefs with no field of
 * its own, so every instance sees the same values and each read returns whatever the last set
 * stored. Unset values fall back to false or an empty string, and the act-as user id falls back to
 * null.
 */
package velrato.android.common.presentation.screen.devsettings.model

import velrato.android.common.VelratoAppBase
import javax.inject.Inject

/**
 * The developer settings, kept in the app preferences under the "dev." keys that the networking
 * and access code read.
 */
class DevSettingsModel @Inject constructor() {

    val actAsUserId: Int?
        get() {
            // 0 marks an unset id, so a stored 0 comes back as null. setActAsUserId(null) writes
            // 0, and after setActAsUserId(42) the getter reads back 42, so a real id of 0 cannot
            // be kept.
            val actAsUserId = VelratoAppBase.prefs.getInt("dev.act_as_user_id", 0)
            if (actAsUserId == 0) {
                return null
            } else {
                return actAsUserId
            }
        }

    fun setActAsUserId(userId: Int?) {
        VelratoAppBase.prefs.putInt("dev.act_as_user_id", userId ?: 0)
    }

    var useAcceptance: Boolean
        get() = VelratoAppBase.prefs.getBoolean("dev.use_acceptance", false)
        set(value) = VelratoAppBase.prefs.putBoolean("dev.use_acceptance", value)

    var useTestServer: Boolean
        get() = VelratoAppBase.prefs.getBoolean("dev.usetest", false)
        set(value) = VelratoAppBase.prefs.putBoolean("dev.usetest", value)

    var useActAsUser: Boolean
        get() = VelratoAppBase.prefs.getBoolean("dev.act_as_user", false)
        set(value) = VelratoAppBase.prefs.putBoolean("dev.act_as_user", value)

    /**
     * The elvis covers getString returning null despite the default, so this getter never yields
     * null.
     */
    var testServerId: String
        get() = VelratoAppBase.prefs.getString("dev.test_server_id", "") ?: ""
        set(value) = VelratoAppBase.prefs.putString("dev.test_server_id", value)

    /**
     * -1 when no test account club is set.
     */
    var testAccountClubId: Long
        get() = VelratoAppBase.prefs.getTestAccountClubId()
        set(value) = VelratoAppBase.prefs.putLong("test_account_club_id", value)

    /**
     * This property and useOAuth are stored under "force_" keys that differ from the property
     * names.
     */
    var useCmaAccessScreen: Boolean
        get() = VelratoAppBase.prefs.getBoolean("dev.force_cma_access_screen", false)
        set(value) = VelratoAppBase.prefs.putBoolean("dev.force_cma_access_screen", value)

    var useOAuth: Boolean
        get() = VelratoAppBase.prefs.getBoolean("dev.force_vg_oauth_authentication", false)
        set(value) = VelratoAppBase.prefs.putBoolean("dev.force_vg_oauth_authentication", value)

    var keyCloakIdpHint: String
        get() = VelratoAppBase.prefs.getString("dev.force_vg_oauth_idp_hint", "") ?: ""
        set(value) = VelratoAppBase.prefs.putString("dev.force_vg_oauth_idp_hint", value)

    var oAuthClientId: String
        get() = VelratoAppBase.prefs.getString("dev.force_vg_oauth_client_id", "") ?: ""
        set(value) = VelratoAppBase.prefs.putString("dev.force_vg_oauth_client_id", value)
}
