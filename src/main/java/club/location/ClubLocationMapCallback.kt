/*
 * When the Google map is ready, hands it to the card's presenter first, then asks that presenter
 * to show its own item on the map.
 */
package club.location

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import velrato.android.virtuagym.presentation.screen.club.detail.view.location.ClubLocationCard

class ClubLocationMapCallback(
        val card: ClubLocationCard
) : OnMapReadyCallback {
    override fun onMapReady(googleMap: GoogleMap) {
        val presenter = card.presenter
        presenter.setMap(googleMap)
        presenter.showOnMap(presenter.item)
    }
}
