/*
 * A footer card that slides between its laid-out top and the screen's bottom edge by animating its
 * top. It starts hidden below the screen and keeps the last animated top across layout passes.
 */
package velrato.android.virtuagym.presentation.screen.club.finder.view.footer

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import velrato.android.virtuagym.presentation.animation.SimpleAnimatorListener

class ClubFinderFooterContainer(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private var originalTop = 0
    private var lastTop = 0
    private var bottomY = 0
    private var initialized = false

    companion object {}

    /**
     * Both slides make the view visible when they start and remember the end top, so onLayout can
     * restore it.
     */
    private fun animateBetween(start: Int, end: Int): ValueAnimator {
        val animator = ValueAnimator.ofInt(start, end)
        animator.addUpdateListener { animation -> top = animation.animatedValue as Int }
        animator.addListener(object : SimpleAnimatorListener() {
            override fun onAnimationStart(animation: Animator) {
                visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {
                lastTop = top
            }
        })
        return animator
    }

    fun getSlideDownAnimator(): ValueAnimator {
        return animateBetween(originalTop, bottomY)
    }

    fun getSlideUpAnimator(): ValueAnimator {
        return animateBetween(bottomY, originalTop)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (!initialized) {
            // The off-screen position is the display height, so at first the footer sits just
            // below the screen, and its own laid-out top becomes the slide-up target.
            bottomY = resources.displayMetrics.heightPixels
            lastTop = bottomY
            originalTop = this.top
            initialized = true
        }

        this.top = lastTop
        super.onLayout(changed, left, top, right, bottom)
    }
}
