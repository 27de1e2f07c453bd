package velrato.android.common.presentation.screen.devsettings.model

import velrato.android.common.VelratoAppBase
import javax.inject.Inject

class DevSettingsModel @Inject constructor() {

    /**
     * A stored 0 is treated as no value and becomes null, so 0 can never be used as a user id
     * here.
     */
    val actAsUserId: Int?
        get() {
            val actAsUserId = VelratoAppBase.get().getInt("dev.act_as_user_id", 0)
            if (actAsUserId == 0) {
                return null
            } else {
                return actAsUserId
            }
        }
}
