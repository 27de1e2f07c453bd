/*
 * Describes the GET request for the current club's mobile app settings, on a fixed path and API
 * version V1.
 */
package velrato.android.common.domain.api.clubsettings.request

import velrato.android.common.data.api.request.ApiRequest
import velrato.android.common.data.api.request.ApiRequestGet

class ClubAppSettingsApiRequestGet : ApiRequestGet() {

    override fun getPath(): String = "club/mine/mobile_app/settings"

    override fun getApiVersion(): ApiRequest.Version = ApiRequest.Version.V1
}
