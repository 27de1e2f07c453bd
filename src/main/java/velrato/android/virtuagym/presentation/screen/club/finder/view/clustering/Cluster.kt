package velrato.android.virtuagym.presentation.screen.club.finder.view.clustering

import com.google.android.gms.maps.model.LatLng

/**
 * A group of items shown together on the map.
 *
 * @param <T> The type of item this cluster holds.
 */
interface Cluster<T : ClusterItem> {
    /**
     * The clusters current position on the map.
     * The position can change at each zoom level, since clusters are recomputed.
     *
     * @return The position of this cluster item.
     */
    val position: LatLng


    /**
     * The collection of items that belong to this cluster.
     *
     * @return The items in the cluster.
     */
    val items: Collection<T>

    /**
     * The number of items in this cluster.
     *
     * @return the Size of the cluster.
     */
    val size: Int
}
