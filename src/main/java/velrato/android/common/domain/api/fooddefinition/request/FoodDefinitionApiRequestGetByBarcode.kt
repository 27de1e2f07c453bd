/*
 * Builds a GET path for the food search endpoint, reading the content language from the app's
 * preferences each time the path is requested.
 */
package velrato.android.common.domain.api.fooddefinition.request

import android.net.Uri
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.api.request.ApiRequestGet
import java.util.Locale

class FoodDefinitionApiRequestGetByBarcode : ApiRequestGet() {

    override fun getPath(): String {
        val prefs = VelratoAppBase.prefs
        // The device locale's language code is passed as the default for the
        // "profile.content_lang" preference.
        val contentLanguage =
            prefs.getStringOrDefault(
                "profile.content_lang",
                Locale.getDefault().language
            )
        return Uri.parse("food/search").buildUpon()
            .appendQueryParameter("barcode", null)
            .appendQueryParameter("content_language", contentLanguage)
            .build()
            .toString()
    }
}
