/*
 * Tells the shared ApiResponseParser to deserialize club app settings responses as
 * ClubAppSettingsApiResponse, whose items are ClubAppSettingsJsonModel. Only the response class is
 * supplied here.
 */
package velrato.android.common.domain.api.clubsettings.response

import velrato.android.common.data.json.ApiResponseParser
import velrato.android.common.domain.api.clubsettings.jsonmodel.ClubAppSettingsJsonModel

import javax.inject.Inject

class ClubAppSettingsApiResponseParser @Inject constructor() :
    ApiResponseParser<ClubAppSettingsApiResponse, ClubAppSettingsJsonModel>() {

    override val apiResponseType: Class<ClubAppSettingsApiResponse>
        get() = ClubAppSettingsApiResponse::class.java
}
