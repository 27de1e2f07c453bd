/*
 * Turns one club's JSON model into the values a club finder list row shows: ids, logo URLs, name,
 * street, map position, opening periods and a tint color. Construction fails if the model has no
 * GPS location.
 */
package velrato.android.virtuagym.presentation.screen.club.finder.view.list

import android.graphics.Color
import com.google.android.gms.maps.model.LatLng
import velrato.android.common.domain.api.club.ClubOpeningPeriodHandler
import velrato.android.common.domain.api.club.jsonmodel.ClubV1JsonModel
import velrato.android.logging.Logger

class ClubFinderListItem(private val jsonModel: ClubV1JsonModel) {
    val clubId = jsonModel.club_id
    val logoUrl = jsonModel.logo
    val printLogoUrl = jsonModel.print_logo
    val name = jsonModel.name
    val streetName = jsonModel.street_name
    val position = LatLng(jsonModel.gps_location!!.lat.toDouble(), jsonModel.gps_location!!.lng.toDouble())
    val openingPeriodHandler = ClubOpeningPeriodHandler(jsonModel.opening_periods)
    var gradientColor = DEFAULT_STATE

    /** The club's JSON model, for screens that build their own item from the full club data. */
    val club: ClubV1JsonModel
        get() = jsonModel

    companion object {
        const val DEFAULT_STATE = 0
    }

    init {
        try {
            // For example, gradient_light "FF8800" becomes "#FF8800". A value that does not parse
            // is logged and recorded but not rethrown, so gradientColor keeps DEFAULT_STATE, 0.
            gradientColor = Color.parseColor("#" + jsonModel.gradient_light)
        } catch (e: Exception) {
            Logger.logWithDefaultTag("Color : ${jsonModel.gradient_light}")
            Logger.recordThrowable(e)
        }

    }
}
