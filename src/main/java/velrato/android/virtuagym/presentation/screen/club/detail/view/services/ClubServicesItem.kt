/*
 * Serializable wrapper for the list of services shown on the card.
 */
package velrato.android.virtuagym.presentation.screen.club.detail.view.services

import java.io.Serializable

class ClubServicesItem(val services: List<ClubServiceItem>) : Serializable
