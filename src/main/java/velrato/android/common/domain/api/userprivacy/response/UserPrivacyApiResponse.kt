/*
 * Response body for the privacy endpoints: the base response fields plus privacySettings, which
 * stays null when the response has no user_privacy_settings object.
 */
package velrato.android.common.domain.api.userprivacy.response

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import velrato.android.common.data.api.response.BaseApiResponse
import velrato.android.common.domain.api.userprivacy.jsonmodel.UserPrivacyJsonModel

@JsonObject
class UserPrivacyApiResponse : BaseApiResponse<UserPrivacyJsonModel>() {

    @JsonField
    var privacySettings: UserPrivacyJsonModel? = null
}
