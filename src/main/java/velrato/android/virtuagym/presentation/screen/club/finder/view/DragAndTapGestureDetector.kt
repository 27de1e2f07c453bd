package velrato.android.virtuagym.presentation.screen.club.finder.view

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import velrato.android.common.extensions.RxJavaExtensionsUtils
import velrato.android.virtuagym.presentation.screen.club.finder.view.footer.ClubFinderFooterGestureListener

/**
 * Only the release of a footer gesture is handled here. All other events go to the base detector,
 * which keeps the listener's lastAction and lastScrollDirection fields up to date.
 */
class DragAndTapGestureDetector(context: Context?, val listener: ClubFinderFooterGestureListener) : GestureDetector(context, listener) {

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        var result = true

        when (ev.action) {
            MotionEvent.ACTION_UP -> {
                // Gesture 0 counts as a tap and 2 as a drag. Any other value publishes nothing.
                val isTap = listener.lastAction == 0
                val dragged = listener.lastAction == 2

                if (isTap) {
                    RxJavaExtensionsUtils.publishNext(ClubFinderBus.footerSingleTapUp, null)
                } else if (dragged) {
                    when (listener.lastScrollDirection) {
                        // Only direction 1 publishes an event. Drags in any other direction are
                        // ignored.
                        1 -> {
                            RxJavaExtensionsUtils.publishNext(ClubFinderBus.footerDraggedUp, null)
                        }
                    }
                }
            }
            else -> {
                result = super.onTouchEvent(ev)
            }
        }

        // ACTION_UP is always reported as consumed, and it is never passed on to the base
        // detector.
        return result
    }
}
