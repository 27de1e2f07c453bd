/*
 * Turns a raw API response body into a list of JSON models with LoganSquare. Subclasses supply the
 * response class to parse into, and the shared parse method takes its result list out.
 */
package velrato.android.common.data.json

import com.bluelinelabs.logansquare.LoganSquare

import velrato.android.common.data.api.jsonModel.JsonModel
import velrato.android.common.data.api.response.ApiResponse
import velrato.android.common.data.api.response.BaseApiResponse
import velrato.android.logging.Logger

import java.util.ArrayList

abstract class ApiResponseParser<ApiResponseType : BaseApiResponse<*>, JsonModelType : JsonModel> {
    abstract val apiResponseType: Class<ApiResponseType>?

    fun parse(response: ApiResponse?): List<JsonModelType> {
        val jsonModels = ArrayList<JsonModelType>()

        try {
            // A null response or body makes the !! throw here. That exception, like any parse
            // failure, is caught below. The cast is unchecked, so wrong element types show up only
            // when the list is read.
            val parsedResponse = LoganSquare.parse(response!!.responseBody, apiResponseType) as BaseApiResponse<JsonModelType>?
            parsedResponse?.results?.let { jsonModels.addAll(it) }
        } catch (e: Exception) {
            Logger.recordThrowable(e)
        }

        // The list is filled only at the end of the try block, so any failure returns an empty
        // list, never a partial one.
        return jsonModels
    }
}
