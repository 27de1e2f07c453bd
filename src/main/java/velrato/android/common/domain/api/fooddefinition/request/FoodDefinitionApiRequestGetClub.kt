/*
 * Builds an incremental-sync GET path for "food/definition/club/mine" that carries a stored sync
 * timestamp and the preferred content language. Both values are read when getPath runs, so a path
 * built later reflects whatever was stored by then.
 */
package velrato.android.common.domain.api.fooddefinition.request

import android.net.Uri
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.api.request.ApiRequestGet
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import java.util.Locale

class FoodDefinitionApiRequestGetClub : ApiRequestGet() {

    override fun getPath(): String {
        // Reads the timestamp kept under the FOOD_DEFINITION_CLUB option, whereas the
        // used-definitions request reads FOOD_DEFINITION.
        val from = CommonSyncTimestampTracker.getTimestamp(
            CommonSyncTimestampTracker.Options.FOOD_DEFINITION_CLUB
        )
        // sync_from is sent as whole seconds in decimal form.
        val fromString = from.timeInSeconds
            .toString()

        val prefs = VelratoAppBase.prefs
        val contentLanguage =
            prefs.getStringOrDefault(
                "profile.content_lang",
                Locale.getDefault().language
            )

        return Uri.parse("food/definition/club/mine").buildUpon()
            .appendQueryParameter("sync_from", fromString)
            .appendQueryParameter("content_language", contentLanguage)
            .build()
            .toString()
    }
}
