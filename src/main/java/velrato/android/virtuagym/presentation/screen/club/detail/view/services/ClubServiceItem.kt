/*
 * Serializable value that pairs a service's icon URL with its name.
 */
package velrato.android.virtuagym.presentation.screen.club.detail.view.services

import java.io.Serializable

class ClubServiceItem(val iconUrl: String, val serviceName: String) : Serializable
