/*
 * Describes a V1 POST that creates a freemium coaching portal, sending the caller's
 * CreateCoachPortalRequestBody as the JSON body without change.
 */
package velrato.android.virtuagym.domain.api.portal.request

import android.net.Uri
import velrato.android.common.data.api.request.ApiRequest
import velrato.android.common.data.api.request.ApiRequestPost
import velrato.android.virtuagym.domain.api.portal.requestbody.CreateCoachPortalRequestBody
import org.json.JSONObject

/**
 * Creates a portal of the freemium coaching type.
 */
class CreateCoachPortalApiRequestPost(
    private val requestBody: CreateCoachPortalRequestBody
) : ApiRequestPost() {
    override fun getApiVersion(): ApiRequest.Version = ApiRequest.Version.V1

    /**
     * The Uri builder encodes the query, giving "portal/create?type=freemium_coaching".
     */
    override fun getPath(): String = Uri.parse("portal/create")
            .buildUpon()
            .appendQueryParameter("type", "freemium_coaching")
            .build()
            .toString()

    /**
     * The body already is a JSONObject subtype, so it is returned without conversion.
     */
    override fun getJsonBody(): JSONObject = requestBody
}
