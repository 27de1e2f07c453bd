package velrato.android.common.domain.api.clubsettings.request

import velrato.android.common.data.api.request.ApiRequest
import velrato.android.common.data.api.request.ApiRequestGet

class ClubAppSettingsApiRequestGet : ApiRequestGet() {

    /**
     * Path is relative to the API base and names the current user's club.
     */
    override val path: String
        get() = "club/mine/mobile_app/settings"

    override val apiVersion: ApiRequest.Version
        get() = ApiRequest.Version.V1
}
