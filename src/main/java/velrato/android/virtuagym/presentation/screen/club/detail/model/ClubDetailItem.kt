/*
 * Serializable model of one club's detail screen. Contact is always set, while opening hours,
 * location and services are null when absent.
 */
package velrato.android.virtuagym.presentation.screen.club.detail.model

import velrato.android.virtuagym.presentation.screen.club.detail.view.contact.ClubContactItem
import velrato.android.virtuagym.presentation.screen.club.detail.view.location.ClubLocationItem
import velrato.android.virtuagym.presentation.screen.club.detail.view.openinghours.ClubOpeninghoursItem
import velrato.android.virtuagym.presentation.screen.club.detail.view.services.ClubServicesItem
import java.io.Serializable

data class ClubDetailItem(val clubId: Long, val contact: ClubContactItem, val openingHours: ClubOpeninghoursItem?, val location: ClubLocationItem?, val services: ClubServicesItem?) : Serializable {
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it.
     */
    var canSwitch: Boolean = true
}
