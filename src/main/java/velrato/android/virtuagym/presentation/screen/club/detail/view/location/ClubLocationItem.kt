/*
 * Serializable club name, address and coordinates, latitude first and longitude second.
 */
package velrato.android.virtuagym.presentation.screen.club.detail.view.location

import java.io.Serializable

class ClubLocationItem(val clubName: String, val clubAddress: String, val latLngPair: Pair<Double, Double>) : Serializable
