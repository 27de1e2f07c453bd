package velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view

import com.google.android.gms.maps.model.Marker
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.Cluster
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.ClusterItem
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.ClusterManager

/**
 * Renders clusters of T on a map; the listener setters take ClusterManager's listener types, so
 * taps are delivered in terms of clusters and items rather than raw markers.
 */
interface ClusterRenderer<T : ClusterItem> {
    /**
     * Called when the view needs to be updated because new clusters need to be displayed.
     *
     * @param clusters the clusters to be displayed.
     */
    fun onClustersChanged(clusters: Set<Cluster<T>>)

    fun onAdd()

    /**
     * Receives the map Marker itself, not a Cluster or item, so implementations must resolve it
     * against markers they created.
     */
    fun onMarkerRemoved(marker: Marker)

    /**
     * Sets a click listener to be invoked when a [Cluster] is tapped.
     */
    fun setOnClusterClickListener(listener: ClusterManager.OnClusterClickListener<T>)

    /**
     * Sets a click listener to be invoked when a ClusterItem is tapped.
     */
    fun setOnClusterItemClickListener(listener: ClusterManager.OnClusterItemClickListener<T>)

    /**
     * Marks the marker the user selected, so it survives the next redraw.
     */
    fun setSelectedMarker(marker: Marker?)
}
