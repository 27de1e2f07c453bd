/*
 * Supplies the act-as-other-account settings to the networking layer. Each property is read fresh
 * from the dev settings model, stored preferences or a string resource on every access.
 */
package velrato.android.common.data.api

import velrato.android.common.VelratoAppBase
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.common.presentation.screen.devsettings.model.DevSettingsModel
import velrato.android.networking.api.auth.IActAsOtherAccountProvider
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

class ActAsOtherAccountProvider @Inject constructor() : IActAsOtherAccountProvider {
    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    @Inject
    lateinit var devSettingsModel: DevSettingsModel

    /**
     * A null dev setting gives 0 as the user id.
     */
    override val actAsUserId: Long
        get() = devSettingsModel.actAsUserId?.toLong() ?: 0L

    override val appleTestAccountClubId: Long
        get() = VelratoAppBase.prefs.getTestAccountClubId()

    override val errorMessage: String
        get() = resourceRetriever.getString(R.string.apple_test_account_action_unsupported_action)

    /**
     * Enabled when a stored test account club id is above zero or the dev act_as_user flag is on;
     * a stored id of 0 leaves it off unless the flag is set.
     */
    override val isActAsOtherAccountEnabled: Boolean
        get() = appleTestAccountClubId > 0 || VelratoAppBase.prefs.getBoolean("dev.act_as_user", false)
}
