/*
 * Builds a GET path for the food search endpoint with a fixed limit of 100 results and a content
 * language supplied by the caller.
 */
package velrato.android.common.domain.api.fooddefinition.request

import android.net.Uri
import velrato.android.common.data.api.request.ApiRequestGet

class FoodDefinitionApiRequestGetBase(val contentLanguage: String) : ApiRequestGet() {

    /**
     * For example, contentLanguage "en" gives "food/search?max_results=100&content_language=en",
     * with the value percent-encoded by the builder.
     */
    override fun getPath(): String {
        return Uri.parse(PATH).buildUpon()
            .appendQueryParameter("max_results", "100")
            .appendQueryParameter("content_language", contentLanguage)
            .build()
            .toString()
    }

    companion object {
        private const val PATH = "food/search"
    }
}
