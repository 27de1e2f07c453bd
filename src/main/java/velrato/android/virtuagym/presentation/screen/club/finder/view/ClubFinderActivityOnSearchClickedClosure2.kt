package velrato.android.virtuagym.presentation.screen.club.finder.view

import android.animation.Animator
import android.os.Handler
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import velrato.android.virtuagym.presentation.animation.SimpleAnimatorListener

/**
 * Listener invoked when the search animation ends; centers the map on the searched location.
 */
class ClubFinderActivityOnSearchClickedClosure2(val activity: ClubFinderActivity, val latLng: LatLng) : SimpleAnimatorListener() {

    override fun onAnimationEnd(animation: Animator) {
        // Turned off so the camera move does not refresh clusters; SearchAnimationEndRunnable
        // turns it back on.
        this.activity.clusterManager!!.refreshEnabled = false
        // Launch centering and zoomAnimation
        val builder = CameraPosition.Builder()
        builder.target(latLng)
        // Zoom level for the searched location.
        builder.zoom(11f)

        val cameraUpdate = CameraUpdateFactory.newCameraPosition(builder.build())
        activity.googleMap.animateCamera(cameraUpdate)

        // And then we do our async hack to know when the map is settled.
        val handler = Handler()
        // The first check waits 500 ms so the camera has begun moving; later checks run every 200
        // ms.
        handler.postDelayed(SearchAnimationEndRunnable(this.activity, handler), 500)
    }
}
