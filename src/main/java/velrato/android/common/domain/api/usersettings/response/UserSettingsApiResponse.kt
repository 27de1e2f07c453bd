/*
 * Response shape for the settings fetch: the base API response fields plus a settings model that
 * the mapper fills from the "result" key.
 */
package velrato.android.common.domain.api.usersettings.response

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

import velrato.android.common.data.api.response.BaseApiResponse
import velrato.android.common.domain.api.usersettings.jsonmodel.UserSettingsJsonModel

@JsonObject
class UserSettingsApiResponse() : BaseApiResponse<UserSettingsJsonModel>() {
    /**
     * Starts as an empty model, so it is never null even when the response has no "result".
     */
    @JsonField var settingsModel = UserSettingsJsonModel()
}
