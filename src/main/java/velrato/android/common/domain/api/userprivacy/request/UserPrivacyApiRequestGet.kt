/*
 * Gives the path for reading the current user's privacy settings; it takes no parameters.
 */
package velrato.android.common.domain.api.userprivacy.request

import velrato.android.common.data.api.request.ApiRequestGet

class UserPrivacyApiRequestGet : ApiRequestGet() {
    override fun getPath(): String {
        return "user/current/privacy"
    }
}
