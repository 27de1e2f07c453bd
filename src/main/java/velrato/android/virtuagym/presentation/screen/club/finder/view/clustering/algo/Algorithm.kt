/*
 * Declares the strategy ClusterManager uses to store items and group them into clusters for a
 * zoom; removeItem takes an index, not an item.
 */
package velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.algo

import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.Cluster
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.ClusterItem

interface Algorithm<T : ClusterItem> {
    fun addItems(items: Collection<T>)
    fun clearItems()
    fun removeItem(item: Int)
    fun getClusters(zoom: Double): Set<Cluster<T>>

}
