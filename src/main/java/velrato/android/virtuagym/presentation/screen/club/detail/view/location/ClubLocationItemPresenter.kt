/*
 * Holds the GoogleMap passed in by the card, along with the current ClubLocationItem, and draws
 * that item on it. showOnMap clears the map and centres the camera on the item's coordinates. It
 * then adds one pin marker titled with the club name, with the address as snippet.
 */
package velrato.android.virtuagym.presentation.screen.club.detail.view.location

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

import velrato.android.virtuagym.pro.sportgooi.R

import javax.inject.Inject

class ClubLocationItemPresenter @Inject
constructor() {

    lateinit var item: ClubLocationItem
    lateinit var view: View

    private var map: GoogleMap? = null

    fun getMap(): GoogleMap? {
        return map
    }

    fun setMap(map: GoogleMap) {
        this.map = map
    }

    internal fun showOnMap(item: ClubLocationItem) {
        val latLng = LatLng(item.latLngPair.first, item.latLngPair.second)

        // Until setMap has been called the map is null, so each call below is skipped and nothing
        // is drawn.
        val map = getMap()
        map?.clear()

        map?.moveCamera(CameraUpdateFactory.newLatLng(latLng))

        map?.addMarker(MarkerOptions()
                .position(LatLng(item.latLngPair.first, item.latLngPair.second))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icn_map_pin))
                .snippet(item.clubAddress)
                .title(item.clubName))
    }

    interface View {
        fun showAddress(address: String)

        fun showMap()
    }
}
