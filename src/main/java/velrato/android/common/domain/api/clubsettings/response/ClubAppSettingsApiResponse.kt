package velrato.android.common.domain.api.clubsettings.response

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

import velrato.android.common.data.api.response.BaseApiResponse
import velrato.android.common.domain.api.clubsettings.jsonmodel.ClubAppSettingsJsonModel

@JsonObject
class ClubAppSettingsApiResponse : BaseApiResponse<ClubAppSettingsJsonModel>() {

    /**
     * The generated mapper assigns this list directly; the base type reads the live list, not a
     * copy.
     */
    @JsonField
    override var results: List<ClubAppSettingsJsonModel> = ArrayList()
}
