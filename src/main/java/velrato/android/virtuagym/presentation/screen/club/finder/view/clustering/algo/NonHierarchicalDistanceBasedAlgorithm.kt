/*
 * Clusters items by projecting each one onto the unit square. For every item not yet claimed, it
 * searches a quad tree for neighbours within a square whose side halves with each zoom level.
 * Items are kept in a list, which fixes the visit order and the indexes used by removeItem, and in
 * the quad tree, which answers the range searches. Both are guarded by synchronizing on the tree.
 * An item in range of several clusters ends up in the one whose starting item is nearest.
 */
package velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.algo

import com.google.android.gms.maps.model.LatLng
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.Cluster
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.ClusterItem

/**
 * Groups markers into a quad tree then clusters markers together by returning all markers in a
 * given distance.
 */
class NonHierarchicalDistanceBasedAlgorithm<T : ClusterItem>() : Algorithm<T> {
    private val items: MutableList<QuadItem<T>> = ArrayList()

    private val quadTree = PointQuadTree<QuadItem<T>>(0.0, 1.0, 0.0, 1.0)

    override fun addItems(actualItems: Collection<T>) {
        for (item in actualItems) {
            val quadItem = QuadItem(item)
            // Each item enters the list and the tree under the tree's lock, so a clustering pass
            // never sees one without the other.
            synchronized(quadTree) {
                items.add(quadItem)
                val point = quadItem.getPoint()
                // A point outside the unit square, such as one near a pole, stays in items but is
                // left out of the tree, so range searches never return it.
                if (quadTree.bounds.contains(point.x, point.y)) {
                    quadTree.add(point.x, point.y, quadItem)
                }
            }
        }
    }

    override fun clearItems() {
        synchronized(quadTree) {
            items.clear()
            // Dropping the root and the point list empties the tree in place, keeping the same
            // object that every method synchronizes on.
            quadTree.root = null
            quadTree.pointItems?.clear()
        }
    }

    override fun getClusters(zoom: Double): Set<Cluster<T>> {
        // Zoom is truncated, so 12.9 clusters the same way as 12.
        val discreteZoom = zoom.toInt()

        // Span in unit-square units is 75 / 2^zoom / 256. For example, zoom 10 gives 75 / 1024 /
        // 256 ≈ 0.000286, which is 75 of the world's 256 · 2^zoom tile pixels.
        var zoomSpecificSpan = MAX_DISTANCE_AT_ZOOM / Math.pow(2.0, discreteZoom.toDouble()) / TILE_SIZE

        // visitedCandidates skips items already placed; the two maps record each placed item's
        // current cluster and its squared distance to that cluster's starting item.
        val visitedCandidates = HashSet<QuadItem<T>>()
        val results = HashSet<Cluster<T>>()

        val distanceToCluster = HashMap<QuadItem<T>, Double>()
        val itemToCluster = HashMap<QuadItem<T>, StaticCluster<T>>()

        synchronized(quadTree) {
            for (candidate in items) {
                if (visitedCandidates.contains(candidate)) {
                    // Candidate is already part of another cluster.
                    continue
                }

                // A square of side zoomSpecificSpan centred on the candidate, inclusive at its
                // edges.
                val searchBounds = candidate.getPoint().run { Bounds(x - zoomSpecificSpan / 2, x + zoomSpecificSpan / 2, y - zoomSpecificSpan / 2, y + zoomSpecificSpan / 2) }
                val clusterItems = ArrayList<QuadItem<T>>()
                quadTree.search(searchBounds, clusterItems)
                // The candidate's search finds the candidate itself, so a single hit means no
                // neighbours; the QuadItem then stands as its own one-item cluster.
                if (clusterItems.size == 1) {
                    // Only the current marker is in range. Just add the single item to the results.
                    results.add(candidate)
                    visitedCandidates.add(candidate)
                    distanceToCluster[candidate] = 0.0
                    continue
                }
                // The cluster sits at the candidate's position, not at the mean of its items.
                val cluster = StaticCluster<T>(candidate.clusterItem.position)
                results.add(cluster)

                for (clusterItem in clusterItems) {
                    val existingDistance = distanceToCluster[clusterItem]
                    val distance = distanceSquared(clusterItem.getPoint(), candidate.getPoint())
                    if (existingDistance != null) {
                        // Item already belongs to another cluster. Check if it's closer to this cluster.
                        if (existingDistance < distance) {
                            continue
                        }
                        // Move item to the closer cluster.
                        itemToCluster[clusterItem]!!.items.remove(clusterItem.clusterItem)
                    }
                    distanceToCluster[clusterItem] = distance
                    cluster.items.add(clusterItem.clusterItem)
                    itemToCluster[clusterItem] = cluster

                }
                // Every item in range is marked visited, including any that stayed in a closer
                // cluster, so none of them starts a cluster of its own.
                visitedCandidates.addAll(clusterItems)
            }
        }
        return results
    }

    override fun removeItem(item: Int) {
        synchronized(quadTree) {
            try {
                // item is an index into items in insertion order; an out-of-range index is only
                // printed and leaves both stores unchanged.
                val quadItem = items[item]
                quadTree.remove(quadItem)
                items.remove(quadItem)
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Squared distance is enough to compare which cluster is closer, and it needs no square root.
     */
    private fun distanceSquared(first: Point, second: Point): Double {
        val dx = first.x - second.x
        val dy = first.y - second.y
        return dy * dy + dx * dx
    }


    /**
     * Wraps one item with its projected point, computed once, so it can be stored in the tree and
     * returned directly as a one-item cluster.
     */
    internal class QuadItem<T : ClusterItem>(val clusterItem: T) : PointQuadTree.Item, Cluster<T> {

        override val items: Collection<T>
            get() = setOf(clusterItem)

        private val point: Point

        override val position: LatLng

        override val size: Int
            get() = 1

        init {
            position = clusterItem.position
            val tempPoint = toDoubleArray(position.latitude, position.longitude)
            this.point = Point(tempPoint[0], tempPoint[1])
        }

        override fun getPoint(): Point {
            return point
        }


    }

    companion object {

        /**
         * Tiles are 256x256, so at zoom level zero, there is one 256x256 tile, at zoom level
         * 1, there are 4 256x256 tiles; generally, (2^n)^2 256x256 tiles, corresponding to
         * each zoom level.
         */
        private val MAX_DISTANCE_AT_ZOOM = 75
        private val TILE_SIZE = 256

        /**
         * @return the x/y point corresponding to the provided lat/long values, projected onto
         * the unit square.
         */

        fun toDoubleArray(lat: Double, lng: Double): DoubleArray {
            val point = DoubleArray(2)
            val siny = Math.sin(Math.toRadians(lat))

            // Longitude maps linearly, so 0° gives 0.5 and 180° gives 1. Latitude uses the
            // Mercator formula with north at smaller y, so 0° gives 0.5.
            val x = lng / 360 + 0.5
            val y = 0.5 * Math.log((1 + siny) / (1 - siny)) / -(2 * Math.PI) + 0.5

            // Scaling into a range of 0 to 1 leaves x and y unchanged.
            val MIN = 0
            val MAX = 1
            val xDouble = x * (MAX - MIN) + MIN
            val yDouble = y * (MAX - MIN) + MIN
            point[0] = xDouble
            point[1] = yDouble
            return point

        }
    }
}
