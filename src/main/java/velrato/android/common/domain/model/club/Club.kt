/*
 * Holds a club's profile, branding, contact and location data as received from the server. Opening
 * hours and services may arrive as null but are stored as empty lists. The mutable features,
 * subscribedContent and customHomeScreenSettings fields start empty or null and can be replaced
 * after construction. getGpsCoordinates parses the "lat,lng"-style gpsLocation string on demand.
 */
package velrato.android.common.domain.model.club

import android.text.TextUtils

import velrato.android.common.domain.api.club.jsonmodel.ClubOpeningPeriodJsonModel
import velrato.android.common.domain.api.club.jsonmodel.ClubServiceJsonModel
import velrato.android.common.domain.model.club.customhomescreensettings.CustomHomeScreenSettings
import velrato.android.common.domain.model.club.feature.ClubFeature
import velrato.android.common.domain.model.clubsubscribedcontent.SubscribedContent

class Club(
    val remoteId : Long,
    var superclubId : Long?,
    val urlId : String,
    val name : String,
    val facebookPage : String?,
    val proLink : String?,
    val description : String?,
    val logo : String?,
    val printLogo : String?,
    val domain : String,
    val background : String?,
    val color : Int,
    val gradientLight : Int,
    val gradientDark : Int,
    val clubInfoLink : String?,
    val androidAppId : String,
    val iosAppId : String,
    openingHours : List<ClubOpeningPeriodJsonModel>?,
    val openingNotes : String?,
    val countryCode : String,
    val currencySign : String?,
    val streetName : String,
    val zipCode : String?,
    val city : String?,
    val website : String?,
    val email : String?,
    val phone : String?,
    val gpsLocation : String,
    val accentColor : Int,
    val formattedAddress : String,
    val lang : String,
    val clubInfoCoverImage : String?,
    val portalGroupId : Int,
    services : List<ClubServiceJsonModel>?,
    val affiliateShopLink : String?,
    val isNonFitness: Boolean,
    val isFreemiumCoaching: Boolean,
    val coachMembership: CoachMembership?
) {

    /**
     * A null list passed to the constructor becomes an empty ArrayList, so readers never get null
     * here; the same applies to services below.
     */
    val openingHours = openingHours ?: ArrayList()
    val services = services ?: ArrayList()
    /**
     * Nullable as well as mutable, so callers can set it to null even though it starts as an empty
     * list.
     */
    var features: MutableList<ClubFeature>? = ArrayList()
    var subscribedContent: List<SubscribedContent> = emptyList()
    var customHomeScreenSettings: CustomHomeScreenSettings? = null

    /**
     * Splits on commas and parses the first two parts, for example "52.1,5.3" gives Pair(52.1,
     * 5.3), and "1,2,3" gives Pair(1.0, 2.0) because extra parts are ignored.
     */
    fun getGpsCoordinates(): Pair<Double, Double>? {
        try {
            val first = gpsLocation.split(",")[0].toDouble()
            val second = gpsLocation.split(",")[1].toDouble()

            return Pair(first, second)
        } catch (e: Exception) {
            // A string with no comma or a non-numeric part throws while indexing or parsing, and
            // that ends up here as null.
            return null
        }

    }

    fun hasPrintLogo(): Boolean {
        // True only when printLogo is neither null nor empty.
        return !TextUtils.isEmpty(printLogo)
    }
}
