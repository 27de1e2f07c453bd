package velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.algo

import com.google.android.gms.maps.model.LatLng
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.Cluster
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.ClusterItem

/**
 * A cluster at a fixed position whose items are added after it is made.
 */
class StaticCluster<T : ClusterItem>(override val position: LatLng) : Cluster<T> {

    override val items: MutableCollection<T> = LinkedHashSet()

    override val size: Int
        get() = items.size
}
