/*
 * Indexes items by point so a box query only visits nodes it overlaps. Items sit in flat leaf
 * lists until a leaf overflows, splits into four children and pushes its items down by their own
 * points. Removal and search follow the same routing from the root, and pointItems keeps a flat
 * set of every added item.
 */
package velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.algo

/**
 * A quad tree of points in the given bounds, for finding the items inside a search box quickly.
 * A node holds up to [MAX_ELEMENTS] items and then splits into four children, down to
 * [MAX_DEPTH] levels.
 */
class PointQuadTree<T : PointQuadTree.Item>(minX: Double, maxX: Double, minY: Double, maxY: Double) {

    interface Item {
        fun getPoint(): Point
    }

    val bounds = Bounds(minX, maxX, minY, maxY)

    /**
     * The top node; null until the first item is added, and reset to null to empty the tree.
     */
    var root: Node<T>? = null

    /**
     * Every item in the tree, whatever node it sits in.
     */
    var pointItems: MutableSet<T>? = LinkedHashSet()

    /**
     * Node.split and remove place items by item.getPoint(), so x and y must equal that point or
     * the item may be sought in the wrong child.
     */
    fun add(x: Double, y: Double, item: T) {
        val top = root ?: Node<T>(bounds, 0).also { root = it }
        top.add(x, y, item)
        // pointItems is a set, so adding one item twice leaves one entry here but two in the node
        // lists.
        pointItems?.add(item)
    }

    fun remove(item: T): Boolean {
        val point = item.getPoint()
        // An empty tree gives false; pointItems is updated whatever the tree returns.
        val removed = root?.remove(point.x, point.y, item) ?: false
        pointItems?.remove(item)
        return removed
    }

    fun search(searchBounds: Bounds, results: MutableCollection<T>) {
        root?.search(searchBounds, results)
    }

    class Node<T : Item>(private val bounds: Bounds, private val depth: Int) {
        private var items: MutableList<T>? = ArrayList()
        private var children: List<Node<T>>? = null

        fun add(x: Double, y: Double, item: T) {
            val children = children
            if (children != null) {
                childFor(children, x, y).add(x, y, item)
                return
            }
            val items = items!!
            items.add(item)
            // A leaf splits on its 51st item; at depth 40 it no longer splits and keeps growing.
            if (items.size > MAX_ELEMENTS && depth < MAX_DEPTH) {
                split()
            }
        }

        private fun childFor(children: List<Node<T>>, x: Double, y: Double): Node<T> {
            // x at or past centerX adds 1 and y at or past centerY adds 2, matching the child
            // order in split; with centers at 50, the point (70, 20) gets 1 + 0 = 1.
            val index = (if (x < bounds.centerX) 0 else 1) + (if (y < bounds.centerY) 0 else 2)
            return children[index]
        }

        private fun split() {
            val newChildren = listOf(
                Node<T>(Bounds(bounds.minX, bounds.centerX, bounds.minY, bounds.centerY), depth + 1),
                Node<T>(Bounds(bounds.centerX, bounds.maxX, bounds.minY, bounds.centerY), depth + 1),
                Node<T>(Bounds(bounds.minX, bounds.centerX, bounds.centerY, bounds.maxY), depth + 1),
                Node<T>(Bounds(bounds.centerX, bounds.maxX, bounds.centerY, bounds.maxY), depth + 1)
            )
            val oldItems = items!!
            // Once children exist, items is null; every path checks children first, so items!!
            // runs only on leaves.
            items = null
            children = newChildren
            for (item in oldItems) {
                val point = item.getPoint()
                // If every old item lands in one quadrant, that child may split again at once.
                childFor(newChildren, point.x, point.y).add(point.x, point.y, item)
            }
        }

        fun remove(x: Double, y: Double, item: T): Boolean {
            val children = children
            return if (children != null) {
                childFor(children, x, y).remove(x, y, item)
            } else {
                items!!.remove(item)
            }
        }

        fun search(searchBounds: Bounds, results: MutableCollection<T>) {
            // The overlap test is inclusive, so a box touching a node edge still descends into it.
            if (searchBounds.maxX < bounds.minX || searchBounds.minX > bounds.maxX ||
                searchBounds.maxY < bounds.minY || searchBounds.minY > bounds.maxY) {
                return
            }
            val children = children
            if (children != null) {
                for (child in children) {
                    child.search(searchBounds, results)
                }
                return
            }
            for (item in items!!) {
                val point = item.getPoint()
                if (searchBounds.contains(point.x, point.y)) {
                    results.add(item)
                }
            }
        }
    }

    companion object {
        private const val MAX_ELEMENTS = 50
        private const val MAX_DEPTH = 40
    }
}
