/*
 * Reads the current user's id and turns a support-access API response into a value object holding
 * the access expiry timestamp. The injected fields are lateinit, so injection must happen before
 * either method is called. Parsing never throws for malformed JSON; it logs the error and still
 * returns details.
 */
package velrato.android.common.presentation.screen.grantaccess.model

import velrato.android.common.data.api.response.ApiResponse
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.supportaccess.requester.SupportAccessRequester
import velrato.android.logging.Logger
import org.json.JSONException
import org.json.JSONObject
import javax.inject.Inject

/**
 *
 * Business-logic for requesting "support access".
 **/
class SupportAccessInteractor @Inject constructor() {

    @Inject internal lateinit var userDetails: UserDetails
    @Inject internal lateinit var supportAccessRequester: SupportAccessRequester

    /**
     * Value-object that holds "support access" response details.
     **/
    open class SupportAccessDetails(apiResponse: ApiResponse, val accessUntil: Timestamp)

    // Falls back to 1 when the user is not logged in.
    fun getCurrentUserId(): Long {
        return if (userDetails.isLoggedIn) userDetails.clubId else 1L
    }

    fun parseSupportAccessDetails(response: ApiResponse): SupportAccessDetails {
        val json = response.responseBody
        // Starts at 0 so a body with no "result" object or no "access_until" key still gives a
        // timestamp built from 0.
        var unixTime: Long = 0
        try {
            val jsonObject = JSONObject(json)
            val result = jsonObject.getJSONObject("result")
            unixTime = result.getLong("access_until")
        } catch (e: JSONException) {
            // The exception is recorded rather than rethrown, so the caller gets a details object
            // instead of an error path.
            Logger.recordThrowable(e)
        }

        val accessUntil = Timestamp.fromMillis(unixTime)
        return SupportAccessDetails(response, accessUntil)
    }
}
