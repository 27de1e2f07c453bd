/*
 * A frame layout around the FAB that moves itself vertically by setting its top directly from
 * value animators. It keeps that offset across layout passes by re-applying the last animated top
 * in onLayout. Its first layout records the laid-out top as the original position, which upward
 * moves and the return animation are measured from. It also supplies a scale-up animator that
 * reveals the FAB.
 */
package velrato.android.virtuagym.presentation.screen.club.finder.view.fab

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.github.clans.fab.FloatingActionButton
import velrato.android.virtuagym.presentation.animation.SimpleAnimatorListener
import velrato.android.virtuagym.pro.sportgooi.R

class ClubFinderFabContainer(context: Context?, attrs: AttributeSet?) : FrameLayout(context!!, attrs) {
    internal lateinit var fab: FloatingActionButton
    private var lastTop = 0
    private var originalTop = 0
    private var initialized = false

    companion object {}

    fun animateTopTo(target: Int): ValueAnimator {
        val animator = ValueAnimator.ofInt(this.top, target)
        animator.addUpdateListener { animation -> top = animation.animatedValue as Int }
        animator.addListener(object : SimpleAnimatorListener() {
            override fun onAnimationEnd(animation: Animator) {
                lastTop = top
            }
        })
        return animator
    }

    /**
     * Targets a top y pixels above the original, whatever the current top is; for example, an
     * original of 1000 and y of 150 give 850.
     */
    fun animateUpBy(y: Int): ValueAnimator {
        return this.animateTopTo(originalTop - y)
    }

    fun getToOriginal(): ValueAnimator {
        return this.animateTopTo(originalTop)
    }

    fun getScaleUpAnimator(): ValueAnimator {
        val animator = ValueAnimator.ofFloat(0f, 1f)

        animator.addUpdateListener { animation ->
            val scale = animation.animatedValue as Float
            fab.scaleX = scale
            fab.scaleY = scale
        }
        animator.addListener(object : SimpleAnimatorListener() {
            override fun onAnimationStart(animation: Animator) {
                fab.visibility = View.VISIBLE
            }
        })

        return animator
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (!initialized) {
            originalTop += resources.getDimensionPixelSize(R.dimen.club_finder_club_item_height)

            fab = findViewById(R.id.fab)
            lastTop = getTop()
            originalTop = getTop()
            initialized = true
        }

        // Restores the animated top, since a fresh layout pass would otherwise put the view back
        // at its laid-out position.
        this.top = lastTop
        super.onLayout(changed, left, top, right, bottom)
    }
}
