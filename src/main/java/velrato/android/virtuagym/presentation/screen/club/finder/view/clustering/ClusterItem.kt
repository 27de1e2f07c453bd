package velrato.android.virtuagym.presentation.screen.club.finder.view.clustering

import com.google.android.gms.maps.model.LatLng

/**
 * ClusterItem represents a marker on the map.
 * Below interfaces needs to be implemented by Clients in which the items are added for
 * clustering.
 */
interface ClusterItem {
    /**
     * The position of this marker. This must always return the same value.
     */
    val position: LatLng

}
