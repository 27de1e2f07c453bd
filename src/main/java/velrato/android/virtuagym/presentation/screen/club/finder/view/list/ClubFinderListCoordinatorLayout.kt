/*
 * A CoordinatorLayout that slides itself up and down the screen by moving its own top edge, and
 * starts fully below the visible area. On its first layout it records the display height, parks
 * its top there, and gives the appbar child a ClubFinderListLayoutBehaviour, which then drags this
 * layout directly. getToTopAnimator and getToBottomAnimator return unstarted animators that run
 * from the current top to 0 or to that height. For example, on a 1920 px display the layout starts
 * at top 1920.
 */
package velrato.android.virtuagym.presentation.screen.club.finder.view.list

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import velrato.android.virtuagym.presentation.animation.SimpleAnimatorListener
import velrato.android.virtuagym.pro.sportgooi.R

class ClubFinderListCoordinatorLayout(context: Context?, attrs: AttributeSet?) : CoordinatorLayout(context!!, attrs) {
    private var height = 0
    private var initialized = false
    private var lastTop: Int? = null

    companion object {}

    /**
     * When the animation ends, the final top is saved in lastTop, which is the value every later
     * layout pass restores.
     */
    private fun animateTo(target: Int): ValueAnimator {
        val animator = ValueAnimator.ofInt(this.top, target)
        animator.addUpdateListener { animation -> top = animation.animatedValue as Int }
        animator.addListener(object: SimpleAnimatorListener() {
            override fun onAnimationEnd(animation: Animator) {
                lastTop = top
            }
        })
        return animator
    }

    fun getToBottomAnimator(): ValueAnimator {
        return this.animateTo(height)
    }

    fun getToTopAnimator(): ValueAnimator {
        return this.animateTo(0)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (!initialized) {
            height = resources.displayMetrics.heightPixels
            lastTop = height
            val appBar = findViewById<View>(R.id.appbar)
            val params = appBar.layoutParams as CoordinatorLayout.LayoutParams
            params.behavior = ClubFinderListLayoutBehaviour()
            appBar.layoutParams = params

            initialized = true
        }

        // Applied before the normal layout. Without it, a layout pass would put the view back
        // where its parent placed it and lose the slid position.
        this.top = lastTop!!
        super.onLayout(changed, left, top, right, bottom)
    }
}
