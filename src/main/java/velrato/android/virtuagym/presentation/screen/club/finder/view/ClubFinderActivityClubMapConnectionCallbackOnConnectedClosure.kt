package velrato.android.virtuagym.presentation.screen.club.finder.view

import android.os.Handler
import com.google.android.gms.maps.model.CameraPosition

/**
 * Runnable triggered when the google API client is first connected
 * stuff is mostly async so we want to wait for the map to settle before firing stuff
 */
class ClubFinderActivityClubMapConnectionCallbackOnConnectedClosure(val activity: ClubFinderActivity, val handler: Handler) : Runnable {

    var lastCameraPosition: CameraPosition? = null

    /**
     * Waits for the map to settle, then re-enables clustering refresh before loading clubs for the
     * visible region.
     */
    override fun run() {
        val cameraPosition = activity.googleMap.cameraPosition
        if (cameraPosition == lastCameraPosition) {
            activity.clusterManager!!.refreshEnabled = true
            activity.refreshClubsInRegion()
        } else {
            lastCameraPosition = activity.googleMap.cameraPosition
            // Checks again in 200 ms until two reads in a row match.
            handler.postDelayed(this, 200)
        }
    }
}
