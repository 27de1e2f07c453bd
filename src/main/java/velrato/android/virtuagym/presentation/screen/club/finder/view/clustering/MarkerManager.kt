/*
 * Routes marker clicks to the listener of the collection that added the marker. Each Collection
 * adds markers to the map and records each one in two places: its own set and the shared
 * marker-to-collection map. onMarkerClick finds a stored marker at exactly the clicked position
 * and asks that marker's collection to handle the click. remove forgets a marker in both places.
 */
package velrato.android.virtuagym.presentation.screen.club.finder.view.clustering

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import velrato.android.logging.Logger
import java.util.Collections
import java.util.HashMap
import java.util.HashSet

/**
 * A class for managing marker click behaviour.
 * <p>
 * There should only be a single MarkerManager attached to a google map.
 */
class MarkerManager(
        private val mMap: GoogleMap)
    : GoogleMap.OnInfoWindowClickListener,
        GoogleMap.OnMarkerClickListener {
    /**
     * Maps each marker added through any collection to that collection; Collection.addMarker fills
     * it, and remove empties it one marker at a time.
     */
    private val collectionsByMarker: MutableMap<Marker, Collection>


    init {
        collectionsByMarker = HashMap()
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        Logger.logWithTag(StringBuilder("Marker | Lat : ")
                .append(marker.position.latitude).append(" | Long : ").append(marker.position.longitude)
                .append(" clicked").toString(), null)
        // The clicked marker is matched by exact latitude and longitude equality rather than by
        // identity, so the first stored marker found at that position wins, in hash-map iteration
        // order.
        var correctMarker: Marker? = null
        for (markerIterator in collectionsByMarker.keys) {
            val sameLatitude = marker.position.latitude == markerIterator.position.latitude
            val sameLongitude = marker.position.longitude == markerIterator.position.longitude
            Logger.logWithTag(StringBuilder("Marker | Lat : ").append(markerIterator.position.latitude).append(" | Long : ").append(markerIterator.position.longitude).toString(), null)
            if (sameLatitude && sameLongitude) {
                correctMarker = markerIterator
                break
            }
            // When the key itself does not match, the markers of that key's collection are scanned
            // too, through a read-only view of the set.
            for (markerIterator2 in Collections.unmodifiableCollection(collectionsByMarker[markerIterator]!!.mutableMarkers)) {
                Logger.logWithTag(StringBuilder("Marker | Lat : ").append(markerIterator2.position.latitude).append(" | Long : ").append(markerIterator2.position.longitude).toString(), null)

                val sameLatitude2 = marker.position.latitude == markerIterator2.position.latitude
                val sameLongitude2 = marker.position.longitude == markerIterator2.position.longitude

                if (sameLatitude2 && sameLongitude2) {
                    correctMarker = markerIterator2
                    break
                }
            }
            // The inner break leaves only the inner loop, so this check stops the outer loop once
            // a match is found.
            if (correctMarker != null) {
                break
            }
        }


        if (correctMarker != null) {
            // Returns false when no marker matched or the collection has no click listener,
            // leaving the map's default click handling.
            return collectionsByMarker[correctMarker]?.markerClickListener?.onMarkerClick(correctMarker) ?: false
        }
        return false
    }

    override fun onInfoWindowClick(marker: Marker) {
    }

    /**
     * Forgets a marker that is taken off the map, in the shared map and in its collection.
     */
    fun remove(marker: Marker) {
        // The removed map entry names the owning collection, so that collection's set is updated
        // as well; an unknown marker changes nothing.
        collectionsByMarker.remove(marker)?.mutableMarkers?.remove(marker)
    }

    /**
     * Can be created only within the module, and always against one MarkerManager, whose map and
     * shared marker map it writes to.
     */
    inner class Collection internal constructor() {
        internal val mutableMarkers: MutableSet<Marker> = HashSet()
        internal var infoWindowClickListener: GoogleMap.OnInfoWindowClickListener? = null
        /**
         * This is the listener onMarkerClick calls for markers added through this collection.
         */
        internal var markerClickListener: GoogleMap.OnMarkerClickListener? = null

        fun addMarker(options: MarkerOptions): Marker {
            // The marker returned by the map is assumed non-null; it is then recorded both in this
            // set and in the shared map.
            val marker = this@MarkerManager.mMap.addMarker(options)!!
            mutableMarkers.add(marker)
            collectionsByMarker.put(marker, this)
            return marker
        }

    }

}
