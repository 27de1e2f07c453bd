/*
 * Wraps a club JSON record as a clustering map item, turning its GPS coordinates into a LatLng
 * position when constructed.
 */
package velrato.android.virtuagym.presentation.screen.club.finder.view.map

import com.google.android.gms.maps.model.LatLng

import velrato.android.common.domain.api.club.jsonmodel.ClubV1JsonModel
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.ClusterItem

class ClubMarker(jsonModel: ClubV1JsonModel) : ClusterItem {

    val clubJson = jsonModel
    val clubId: Int = jsonModel.club_id
    override val position: LatLng
    private val title = jsonModel.name

    init {
        // The !! throws if gps_location is null, so only clubs with coordinates can become
        // markers.
        val gpsLocation = jsonModel.gps_location!!
        position = LatLng(gpsLocation.lat.toDouble(), gpsLocation.lng.toDouble())
    }
}
