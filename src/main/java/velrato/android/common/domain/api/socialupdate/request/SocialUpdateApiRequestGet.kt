package velrato.android.common.domain.api.socialupdate.request

import velrato.android.common.data.api.request.ApiRequestGet

import java.util.Locale

/**
 * A request to get a single [SocialUpdate] from the server.
 */
class SocialUpdateApiRequestGet(val remoteId: Long) : ApiRequestGet() {

    /**
     * Locale.ENGLISH keeps the id in ASCII digits whatever the device locale, so 42 always gives
     * "update/42".
     */
    override fun getPath(): String = String.format(Locale.ENGLISH, "update/%s", remoteId)
}
