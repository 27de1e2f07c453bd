/*
 * Builds a GET path for the food search endpoint that asks for page 0 with up to 15 results of
 * type "0" in the user's content language. The language preference is read again on every call,
 * with the device locale as its default.
 */
package velrato.android.common.domain.api.fooddefinition.request

import android.net.Uri
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.api.request.ApiRequestGet
import java.util.Locale

class FoodDefinitionApiRequestGetSearch : ApiRequestGet() {

    override fun getPath(): String {
        val prefs = VelratoAppBase.prefs
        val contentLanguage =
            prefs.getStringOrDefault("profile.content_lang", Locale.getDefault().language)
        return Uri.parse(PATH).buildUpon()
            .appendQueryParameter("name", null)
            .appendQueryParameter("page", 0.toString())
            .appendQueryParameter("max_results", "15")
            .appendQueryParameter("type", "0")
            .appendQueryParameter("content_language", contentLanguage)
            .build()
            .toString()
    }

    companion object {
        private const val PATH = "food/search"
    }
}
