/*
 * Animator listener for a player page's sparkles image. Each start resets the image to 0.3 scale
 * on both axes, so every run begins from the same size, and each end runs the onEnd callback
 * supplied by the caller.
 */
package velrato.android.virtuagym.presentation.screen.activity.player.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.widget.ImageView
import velrato.android.virtuagym.pro.sportgooi.R

class ActivityPlayerPageFragmentAnimateSparklesClosure(
    val fragment: ActivityPlayerPageFragment,
    val onEnd: () -> Unit
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator?) {
        onEnd()
    }

    override fun onAnimationStart(animation: Animator?) {
        fragment.view?.findViewById<ImageView>(R.id.sparkles)!!.scaleX = 0.3f
        fragment.view?.findViewById<ImageView>(R.id.sparkles)!!.scaleY = 0.3f
    }
}
