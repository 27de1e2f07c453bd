/*
 * Routes a Google Maps marker click to the renderer's listeners: kind 0 treats the marker as a
 * single cluster item, and any other kind treats it as a whole cluster.
 */
package app.map

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.ClusterItem
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.DefaultClusterRenderer

class ClusterMarkerClickListener(val renderer: DefaultClusterRenderer<ClusterItem>, val kind: Int) : GoogleMap.OnMarkerClickListener {
    override fun onMarkerClick(marker: Marker): Boolean = when (kind) {
        0 -> {
            val item = renderer.clusterMarkerItemCache.get(marker)
            // Yields false, leaving the map's default marker handling in place, when the marker is
            // not cached or no listener is set.
            item?.let { renderer.onClusterItemClickListener?.onClusterItemClick(item, marker) } ?: false
        }
        else -> {
            val cluster = renderer.clusterMarkerCache[marker]
            cluster?.let { renderer.onClusterClickListener?.onClusterClick(cluster) } ?: false
        }
    }

}
