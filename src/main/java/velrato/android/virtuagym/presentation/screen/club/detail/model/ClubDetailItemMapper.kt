/*
 * Turns a club JSON model into a ClubDetailItem in one pass. It picks a logo and gets a thumbnail
 * URL for it, parses the light gradient colour and decides whether switching is possible. It then
 * builds each optional section only when its source data is present. Injected services supply the
 * thumbnail URL, the host for service icons, the schedule feature state and the user's current
 * club. Bad colour or coordinate strings are caught, so they leave their value null instead of
 * failing the mapping.
 */
package velrato.android.virtuagym.presentation.screen.club.detail.model

import android.graphics.Color
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.club.jsonmodel.ClubV1JsonModel
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.model.club.openingperiod.ClubOpeningPeriod
import velrato.android.common.domain.model.user.UserMapper
import velrato.android.common.domain.url.PlatformUrl
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.logging.Logger
import velrato.android.virtuagym.presentation.screen.club.detail.view.contact.ClubContactItem
import velrato.android.virtuagym.presentation.screen.club.detail.view.location.ClubLocationItem
import velrato.android.virtuagym.presentation.screen.club.detail.view.openinghours.ClubOpeninghoursItem
import velrato.android.virtuagym.presentation.screen.club.detail.view.services.ClubServiceItem
import velrato.android.virtuagym.presentation.screen.club.detail.view.services.ClubServicesItem
import javax.inject.Inject

class ClubDetailItemMapper @Inject constructor() {

    @Inject lateinit var platformUrl: PlatformUrl
    @Inject lateinit var clubFeatures: ClubFeatures
    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var userMapper: UserMapper
    @Inject lateinit var userDetails: UserDetails

    fun toClubDetailItem(club: ClubV1JsonModel): ClubDetailItem {

        var logoUrl: String? = null

        // The plain logo is the fallback. A non-empty print logo replaces it below, so print_logo
        // wins when both exist.
        var imageUrl = club.logo

        // Do we have a print logo?
        if (!club.print_logo.isNullOrEmpty()) {
            imageUrl = club.print_logo
        }

        if (imageUrl != null) {
            // logoUrl stays null when imageUrl is null, so the contact item gets no logo.
            logoUrl = imageLoader.getThumbUrl(imageUrl!!, ImageQualityPath.CLUB_IMAGE_300_120)
        }

        var gradientColor: Int? = null

        try {
            // The colour arrives as hex without a leading hash, e.g. "FF8800" becomes "#FF8800". A
            // null or malformed value throws; it is logged and recorded, and gradientColor stays
            // null.
            gradientColor = Color.parseColor("#" + club.gradient_light)
        } catch (exception: Exception) {
            Logger.logWithDefaultTag("Color : " + club.gradient_light)
            Logger.recordThrowable(exception)
        }

        // Switching is flagged only when schedules are enabled and the shown club's id equals the
        // user's stored club id.
        val isClubSwitchPossible = clubFeatures.isScheduleEnabled() && userDetails.clubId == club.club_id.toLong()

        // Contact
        val contact = ClubContactItem(
                club.club_id.toLong(),
                club.name,
                logoUrl,
                gradientColor,
                club.email,
                club.website,
                club.phone,
                club.fb_page,
                isClubSwitchPossible
        )

        // Opening hours
        var openingHours: ClubOpeninghoursItem? = null
        if (!club.opening_periods.isNullOrEmpty()) {

            val periods = mutableListOf<ClubOpeningPeriod>()

            // Each JSON period is copied into a ClubOpeningPeriod with the same day, start and
            // end, in source order.
            club.opening_periods!!.forEach {
                val period = ClubOpeningPeriod(it.day, it.start, it.end)
                periods.add(period)
            }

            openingHours = ClubOpeninghoursItem(
                    periods.toList(),
                    club.opening_notes)
        }

        // Location
        var location: ClubLocationItem? = null
        if (club.gps_location != null) {
            try {
                // Coordinates arrive as strings. A non-numeric lat or lng throws, which leaves
                // location null and hides that section.
                val location1 = java.lang.Double.valueOf(club.gps_location!!.lat)
                val location2 = java.lang.Double.valueOf(club.gps_location!!.lng)
                location = ClubLocationItem(
                        club.name,
                        club.formatted_address,
                        Pair(location1, location2))
            } catch (e: Exception) {
                // skip, invalid latitude and longitude values
            }

        }

        // Services
        var services: ClubServicesItem? = null

        if (!club.services.isNullOrEmpty()) {

            // Each icon name is appended to this path, e.g. icon "pool.png" gives liveHostname +
            // "/images/club_services/pool.png".
            val clubServicesBaseUrl = platformUrl.liveHostname + "/images/club_services/"

            val list = mutableListOf<ClubServiceItem>()
            club.services!!.forEach {
                val fullImageUrl = clubServicesBaseUrl + it.icon
                list.add(ClubServiceItem(
                        fullImageUrl,
                        it.text
                ))
            }

            services = ClubServicesItem(list)
        }

        return ClubDetailItem(club.club_id.toLong(), contact, openingHours, location, services)
    }
}
