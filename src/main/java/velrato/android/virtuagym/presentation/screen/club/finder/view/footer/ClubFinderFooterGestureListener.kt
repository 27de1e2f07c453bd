/*
 * Footer gesture listener that consumes each down and scroll event, keeping the last action and
 * scroll direction for callers to read.
 */
package velrato.android.virtuagym.presentation.screen.club.finder.view.footer

import android.view.GestureDetector
import android.view.MotionEvent
import velrato.android.virtuagym.presentation.screen.club.finder.view.ClubFinderBus

class ClubFinderFooterGestureListener : GestureDetector.SimpleOnGestureListener() {
    val bus = ClubFinderBus()
    var lastAction = 0
    var lastScrollDirection = 0

    companion object {}

    override fun onDown(e: MotionEvent): Boolean {
        lastAction = e.action
        return true
    }

    override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        lastAction = e2.action

        when {
            // A negative distanceY means the finger moved down and is stored as ACTION_DOWN, and a
            // positive one is stored as ACTION_UP; zero keeps the old value.
            distanceY < 0 -> lastScrollDirection = MotionEvent.ACTION_DOWN
            distanceY > 0 -> lastScrollDirection = MotionEvent.ACTION_UP
        }

        return true
    }
}
