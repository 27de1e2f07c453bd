/*
 * Polls the map camera every 200 ms until two reads in a row match. Then, unless the shared state
 * is already 4, it runs a 400 ms set that lifts the FAB by the alternate footer's height while the
 * main footer slides down and the alternate one slides up, switching to state 4 when it ends. In
 * either case it then re-enables cluster refresh.
 */
package velrato.android.virtuagym.presentation.screen.club.finder.view

import android.animation.AnimatorSet
import android.os.Handler
import com.google.android.gms.maps.model.CameraPosition

/**
 * Waits for the camera to settle after a cluster item click, then moves the FAB and swaps the footer cards
 * unless that state is already shown.
 */
class ClubFinderActivityOnClusterItemClickedClosure(
        val activity: ClubFinderActivity,
        val animatorHandler: ClubFinderAnimatorHandler,
        val handler: Handler
) : Runnable {

    var lastCameraPosition: CameraPosition? = null

    override fun run() {
        val cameraPosition = activity.googleMap.cameraPosition

        if (cameraPosition == lastCameraPosition) {
            if (ClubFinderStateHandler.getInstance().state != 4) {
                val moveFABAndPeekCardAnimator = AnimatorSet()
                moveFABAndPeekCardAnimator.duration = 400
                    moveFABAndPeekCardAnimator.playTogether(
                            animatorHandler.fabContainer!!.animateUpBy(animatorHandler.footerContainerAlt!!.measuredHeight),
                            animatorHandler.footerContainer!!.getSlideDownAnimator(),
                            animatorHandler.footerContainerAlt!!.getSlideUpAnimator())
                moveFABAndPeekCardAnimator.addListener(animatorHandler.StateChangeListener(4))
                moveFABAndPeekCardAnimator.start()
            }
            activity.clusterManager!!.refreshEnabled = true
        } else {
            // Stores this reading and reposts itself, so the next check compares against a
            // position 200 ms older.
            lastCameraPosition = activity.googleMap.cameraPosition
            handler.postDelayed(this, 200)
        }
    }
}
