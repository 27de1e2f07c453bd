/*
 * Reclusters a set of map items on each camera change and hands the result to a renderer. Each
 * pass runs the algorithm on a background AsyncTask at the current zoom and delivers the clusters
 * to the renderer on the main thread. A newer pass cancels the one still running. A read-write
 * lock guards the algorithm: passes read it, and clearing takes the write lock. Marker clicks are
 * passed on to the shared MarkerManager.
 */
package velrato.android.virtuagym.presentation.screen.club.finder.view.clustering

import android.content.Context
import android.os.AsyncTask
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Marker
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.algo.Algorithm
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.algo.NonHierarchicalDistanceBasedAlgorithm
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.algo.PreCachingAlgorithmDecorator
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterRenderer
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.DefaultClusterRenderer
import java.util.concurrent.locks.ReadWriteLock
import java.util.concurrent.locks.ReentrantReadWriteLock

open class ClusterManager<T : ClusterItem>(
        context: Context,
        val map: GoogleMap,
        val markerManager: MarkerManager = MarkerManager(map))
    : GoogleMap.OnCameraChangeListener, GoogleMap.OnMarkerClickListener, GoogleMap.OnInfoWindowClickListener {

    /**
     * Two separate collections on the shared MarkerManager; each records the markers added through
     * it, so that clicks on them reach its listener.
     */
    internal val markerCollection: MarkerManager.Collection = markerManager.Collection()

    internal val clusterMarkerCollection: MarkerManager.Collection = markerManager.Collection()
    /**
     * A caching decorator wraps the distance-based algorithm; ClusterTask reads it only under
     * algorithmLock's read lock.
     */
    internal var algorithm: Algorithm<T> = PreCachingAlgorithmDecorator(NonHierarchicalDistanceBasedAlgorithm<T>())
    internal val algorithmLock: ReadWriteLock = ReentrantReadWriteLock()
    /**
     * The renderer is given this manager, and onAdd is called once in init, before any pass can
     * deliver clusters.
     */
    internal var renderer: ClusterRenderer<T> = DefaultClusterRenderer(context, map, this)
    private var clusterTask = ClusterTask()
    private val clusterLock: ReadWriteLock = ReentrantReadWriteLock()

    init {
        renderer.onAdd()
    }

    /**
     * Called automatically by GoogleMap.
     */
    override fun onCameraChange(cameraPosition: CameraPosition) {
        // A renderer that also listens for camera changes is told first; clusters are then
        // recomputed for the new zoom.
        if (renderer is GoogleMap.OnCameraChangeListener) {
            val listener = renderer as GoogleMap.OnCameraChangeListener
            listener.onCameraChange(cameraPosition)
        }

        recluster()
    }


    /**
     * Called automatically by GoogleMap.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        // Returns true only when the owning collection's listener consumed the click.
        return markerManager.onMarkerClick(marker)
    }

    override fun onInfoWindowClick(marker: Marker) {
    }

    internal fun recluster() {
        clusterLock.writeLock().lock()
        try {
            // Cancelling the running task keeps a stale pass for an old zoom from reaching the
            // renderer, since AsyncTask skips onPostExecute for a cancelled task; the write lock
            // makes the cancel-and-replace one step.
            clusterTask.cancel(true)
            clusterTask = ClusterTask()
            // The thread-pool executor lets the new task start without queuing behind the
            // cancelled one on the serial executor.
            clusterTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, map.cameraPosition.zoom)
        } finally {
            clusterLock.writeLock().unlock()
        }
    }


    /**
     * Clusters the current items again at the map's zoom, for callers that changed the items.
     */
    fun cluster() {
        recluster()
    }

    /**
     * Drops every item from the algorithm under its write lock, so no later pass clusters the old
     * items; the drawn markers are left to the caller (a map clear removes them).
     */
    fun clearAnyClusters() {
        algorithmLock.writeLock().lock()
        try {
            algorithm.clearItems()
        } finally {
            algorithmLock.writeLock().unlock()
        }
    }

    interface OnClusterChangeListener

    fun interface OnClusterClickListener<T : ClusterItem> {
        fun onClusterClick(cluster: Cluster<T>): Boolean
    }

    interface OnClusterInfoWindowClickListener<T : ClusterItem>

    fun interface OnClusterItemClickListener<T : ClusterItem> {
        fun onClusterItemClick(clusterItem: T, marker: Marker): Boolean
    }

    interface OnClusterItemInfoWindowClickListener<T : ClusterItem>

    /**
     * Runs one clustering pass: startTime is set on the main thread, getClusters runs under the
     * read lock in the background, and the clusters go to the renderer back on the main thread.
     */
    private inner class ClusterTask : AsyncTask<Float, Unit, Set<Cluster<T>>>() {

        private var startTime: Long = 0

        override fun doInBackground(vararg zoom: Float?): Set<Cluster<T>> {
            algorithmLock.readLock().lock()
            try {

                // The single argument is the camera zoom passed by recluster; the read lock lets
                // passes overlap each other but not clearAnyClusters.
                return algorithm.getClusters(zoom[0]!!.toDouble())
            } finally {
                algorithmLock.readLock().unlock()
            }
        }

        override fun onPostExecute(clusters: Set<Cluster<T>>) {
            renderer.onClustersChanged(clusters)
            "Execution time : " + (System.currentTimeMillis() - startTime)
        }

        override fun onPreExecute() {
            super.onPreExecute()
            startTime = System.currentTimeMillis()
        }
    }
}
