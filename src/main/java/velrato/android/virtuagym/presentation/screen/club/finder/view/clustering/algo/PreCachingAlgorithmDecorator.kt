package velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.algo

import android.util.LruCache
import app.animation.UiActionRunnable
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.Cluster
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.ClusterItem
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.write

/**
 * Keeps the clusters of the last few zoom levels, and computes those of the neighbouring zoom
 * levels in the background, so zooming in or out one step shows clusters at once. Any change of
 * the items drops the cache.
 */
class PreCachingAlgorithmDecorator<T : ClusterItem>(private val algorithm: Algorithm<T>) : Algorithm<T> {

    /**
     * Names the zoom level ([cluster]) whose clusters are to be computed ahead of time.
     */
    class PreCacheRunnable(val cluster: Int)

    private val cache = LruCache<Int, Set<Cluster<T>>>(5)
    private val cacheLock = ReentrantReadWriteLock()

    override fun addItems(items: Collection<T>) {
        algorithm.addItems(items)
        clearCache()
    }

    override fun clearItems() {
        algorithm.clearItems()
        clearCache()
    }

    override fun removeItem(item: Int) {
        algorithm.removeItem(item)
        clearCache()
    }

    private fun clearCache() {
        cacheLock.write { cache.evictAll() }
    }

    override fun getClusters(zoom: Double): Set<Cluster<T>> {
        val discreteZoom = zoom.toInt()
        val results = getClustersInternal(discreteZoom)
        if (cache.get(discreteZoom + 1) == null) {
            Thread(UiActionRunnable(this, PreCacheRunnable(discreteZoom + 1))).start()
        }
        if (cache.get(discreteZoom - 1) == null) {
            Thread(UiActionRunnable(this, PreCacheRunnable(discreteZoom - 1))).start()
        }
        return results
    }

    /**
     * Computes and caches the clusters of the given zoom level unless they are cached already.
     */
    fun preCache(zoom: Int) {
        getClustersInternal(zoom)
    }

    private fun getClustersInternal(discreteZoom: Int): Set<Cluster<T>> {
        cacheLock.readLock().lock()
        var results = try {
            cache.get(discreteZoom)
        } finally {
            cacheLock.readLock().unlock()
        }
        if (results == null) {
            cacheLock.writeLock().lock()
            try {
                results = cache.get(discreteZoom)
                if (results == null) {
                    results = algorithm.getClusters(discreteZoom.toDouble())
                    cache.put(discreteZoom, results)
                }
            } finally {
                cacheLock.writeLock().unlock()
            }
        }
        return results!!
    }
}
