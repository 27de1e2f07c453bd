/*
 * Builds the relative path for a version 0 GET of daily nutrition percentages over a date range,
 * optionally acting as another user or club.
 */
package velrato.android.virtuagym.domain.api.nutrition.history.request

import android.net.Uri

import velrato.android.common.data.api.request.ApiRequest
import velrato.android.common.data.api.request.ApiRequestGet
import velrato.android.common.data.unit.Timestamp

import java.text.SimpleDateFormat
import java.util.Locale

class NutritionHistoryRequestGet(
    val startDate: Timestamp,
    val endDate: Timestamp,
    val actAsUser: Int,
    val actAsClub: Int
) : ApiRequestGet() {
    override fun getApiVersion(): ApiRequest.Version = ApiRequest.Version.V0

    override fun getPath(): String {
        // The root locale keeps digits and formatting locale-neutral, so dates stay in the form
        // 2024-01-31 whatever the device language.
        val locale = Locale.ROOT
        val startDateString = startDate.format(SimpleDateFormat("yyyy-MM-dd", locale))
        val endDateString = endDate.format(SimpleDateFormat("yyyy-MM-dd", locale))

        // The builder percent-encodes each appended value, and the path stays relative to the base
        // URL.
        val uri = Uri.parse("food/daily_percentages")
            .buildUpon()
            .appendQueryParameter("begin_date", startDateString)
            .appendQueryParameter("end_date", endDateString)

        // Ids of zero or below mean no override, so actAsUser 0 leaves only begin_date and
        // end_date in the query.
        if (actAsUser > 0) {
            uri.appendQueryParameter("act_as_user", actAsUser.toString())
        }
        if (actAsClub > 0) {
            uri.appendQueryParameter("act_as_club", actAsClub.toString())
        }

        return uri.build().toString()
    }
}
