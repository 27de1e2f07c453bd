package velrato.android.common.domain.api.clubsettings.response

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

import velrato.android.common.data.api.response.BaseApiResponse
import velrato.android.common.domain.api.clubsettings.jsonmodel.ClubAppSettingsJsonModel

@JsonObject
class ClubAppSettingsApiResponse : BaseApiResponse<ClubAppSettingsJsonModel>() {

    /**
     * JvmField exposes a plain field that the generated mapper assigns directly.
     */
    @JsonField
    @JvmField
    var results: List<ClubAppSettingsJsonModel> = ArrayList()

    /**
     * Returns the live list, not a copy.
     */
    override fun getResults(): List<ClubAppSettingsJsonModel> = results
}
