/*
 * Turns cluster sets from the clustering code into map markers. onAdd hooks click listeners onto
 * the manager's item and cluster marker collections; onClustersChanged stores the newest set and
 * posts work to the main looper, where renderPendingClusters removes the old markers and adds new
 * ones. The two marker caches are rebuilt on every render and let a tapped marker be mapped back
 * to its item or cluster, while setSelectedMarker marks one item marker that survives redraws.
 */
package velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.os.Message
import app.map.ClusterMarkerClickListener
import app.map.ViewActionRunnable
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.Cluster
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.ClusterItem
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.ClusterManager
import velrato.android.virtuagym.pro.sportgooi.R

/**
 * Draws clusters as markers: a cluster of fewer than [MIN_CLUSTER_SIZE] items shows a marker per
 * item, a bigger one a single round marker with the item count. New clusters are drawn on the
 * main thread through [ViewModifier]; markers are kept in caches so taps can be mapped back to
 * their item or cluster.
 */
open class DefaultClusterRenderer<T : ClusterItem>(
    private val context: Context,
    private val map: GoogleMap,
    private val clusterManager: ClusterManager<T>
) : ClusterRenderer<T> {

    /**
     * Hands rendering over to the main thread: message 1 draws the clusters last given to
     * [onClustersChanged].
     */
    class ViewModifier(private val renderer: DefaultClusterRenderer<*>) : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // Messages with any other what value are ignored.
            if (msg.what == 1) {
                renderer.renderPendingClusters()
            }
        }
    }

    /**
     * Holds only markers of single items; the selected one may outlive a render.
     */
    val clusterMarkerItemCache: MutableMap<Marker, T> = HashMap()
    val clusterMarkerCache: MutableMap<Marker, Cluster<T>> = HashMap()

    /**
     * Set only through setOnClusterClickListener below.
     */
    var onClusterClickListener: ClusterManager.OnClusterClickListener<T>? = null
        private set
    var onClusterItemClickListener: ClusterManager.OnClusterItemClickListener<T>? = null
        private set

    private var selectedMarker: Marker? = null
    private val viewModifier = ViewModifier(this)

    /**
     * Written by whichever thread calls onClustersChanged and read on the main thread; only the
     * newest set is kept, so two calls before one render draw just the second set.
     */
    @Volatile
    private var pendingClusters: Set<Cluster<T>>? = null

    private val iconCache = HashMap<Int, BitmapDescriptor>()

    @Suppress("UNCHECKED_CAST")
    override fun onAdd() {
        // The unchecked cast lets one listener type serve any item type; the second argument is 0
        // for item markers and 1 for cluster markers.
        val self = this as DefaultClusterRenderer<ClusterItem>
        clusterManager.markerCollection.markerClickListener = ClusterMarkerClickListener(self, 0)
        clusterManager.clusterMarkerCollection.markerClickListener = ClusterMarkerClickListener(self, 1)
    }

    override fun onClustersChanged(clusters: Set<Cluster<T>>) {
        pendingClusters = clusters
        viewModifier.post(ViewActionRunnable(viewModifier))
    }

    /**
     * The selected marker keeps its place and icon when the clusters are drawn again.
     */
    override fun setSelectedMarker(marker: Marker?) {
        selectedMarker = marker
    }

    internal fun renderPendingClusters() {
        val clusters = pendingClusters ?: return
        // Cleared at once so a later post with no new set returns at the line above without
        // redrawing.
        pendingClusters = null

        // The keys are copied because onMarkerRemoved edits the map during the loop; markers at
        // the selected position are left in place.
        for (marker in clusterMarkerItemCache.keys.toList()) {
            if (!isSelected(marker)) onMarkerRemoved(marker)
        }
        // Cluster markers are all removed; selection is not checked for them.
        for (marker in clusterMarkerCache.keys.toList()) {
            onMarkerRemoved(marker)
        }

        for (cluster in clusters) {
            // With MIN_CLUSTER_SIZE 4, a cluster of 3 gives three item markers and a cluster of 4
            // gives one count marker.
            if (cluster.size < MIN_CLUSTER_SIZE) {
                for (item in cluster.items) {
                    // Skips positions already holding an item marker, such as the kept selected
                    // one, so two items at one spot get one marker.
                    if (clusterMarkerItemCache.any { it.value.position == item.position }) continue
                    val marker = clusterManager.markerCollection.addMarker(
                        MarkerOptions().position(item.position).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_default))
                    )
                    clusterMarkerItemCache[marker] = item
                }
            } else {
                // The 0.5, 0.5 anchor centers the round icon on the cluster position.
                val marker = clusterManager.clusterMarkerCollection.addMarker(
                    MarkerOptions().position(cluster.position).icon(clusterIcon(cluster.size)).anchor(0.5f, 0.5f)
                )
                clusterMarkerCache[marker] = cluster
            }
        }
    }

    private fun isSelected(marker: Marker): Boolean {
        val selected = selectedMarker ?: return false
        // Matched by position, so any marker at the selected spot counts as selected.
        return selected.position == marker.position
    }

    override fun onMarkerRemoved(marker: Marker) {
        clusterMarkerItemCache.remove(marker)
        clusterMarkerCache.remove(marker)
        // A removed marker leaves both caches, the marker manager and the map.
        clusterManager.markerManager.remove(marker)
        marker.remove()
    }

    override fun setOnClusterClickListener(listener: ClusterManager.OnClusterClickListener<T>) {
        onClusterClickListener = listener
    }

    override fun setOnClusterItemClickListener(listener: ClusterManager.OnClusterItemClickListener<T>) {
        onClusterItemClickListener = listener
    }

    /**
     * A round icon with the item count; counts above 99 show as "99+".
     */
    private fun clusterIcon(size: Int): BitmapDescriptor {
        // Counts above 99 share one cached icon: 150 gives bucket 100, shown as "99+", while 7
        // gives its own icon showing "7".
        val bucket = if (size > 99) 100 else size
        return iconCache.getOrPut(bucket) {
            val density = context.resources.displayMetrics.density
            // The diameter is 40 dp in pixels, e.g. 80 px at density 2.0.
            val diameter = (40 * density).toInt()
            val bitmap = Bitmap.createBitmap(diameter, diameter, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = context.resources.getColor(R.color.fg_text_primary) }
            canvas.drawCircle(diameter / 2f, diameter / 2f, diameter / 2f, circlePaint)
            val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = Color.WHITE
                textSize = 14 * density
                textAlign = Paint.Align.CENTER
            }
            val text = if (bucket > 99) "99+" else bucket.toString()
            // ascent is negative, so subtracting half of descent plus ascent moves the baseline
            // down until the text is centered vertically.
            canvas.drawText(text, diameter / 2f, diameter / 2f - (textPaint.descent() + textPaint.ascent()) / 2, textPaint)
            BitmapDescriptorFactory.fromBitmap(bitmap)
        }
    }

    companion object {
        const val MIN_CLUSTER_SIZE = 4
    }
}
