package velrato.android.common.presentation.progress.selector.view

import android.view.animation.Animation
import android.view.animation.AlphaAnimation
import android.view.animation.TranslateAnimation
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.extensions.gone

class BodyMetricsItemAnimator : DefaultItemAnimator() {

    companion object {
        private const val ANIMATION_DURATION: Long = 200
    }

    override fun animateAdd(holder: RecyclerView.ViewHolder?): Boolean {
        val view = holder?.itemView
        view?.let {
            // Slides in from the right edge: starts one view width to the right and ends at its
            // place.
            val animation = TranslateAnimation(it.width.toFloat(), 0f, 0f, 0f)
            animation.duration = ANIMATION_DURATION
            // With a 200 ms delay and 200 ms run, an added row starts moving after removals
            // finish, ending 400 ms after start.
            animation.startOffset = ANIMATION_DURATION
            it.startAnimation(animation)
        }
        // The animator is told an animation is pending, though the view animation is started here
        // directly.
        return true
    }

    override fun animateRemove(holder: RecyclerView.ViewHolder?): Boolean {
        val view = holder?.itemView
        view?.let {
            val animation = AlphaAnimation(1f, 0f)
            animation.duration = ANIMATION_DURATION
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(p0: Animation?) {
                }

                // The faded row is hidden when the fade ends so it does not stay blank but
                // clickable.
                override fun onAnimationEnd(p0: Animation?) {
                    it.gone()
                }

                override fun onAnimationStart(p0: Animation?) {
                }
            })
            it.startAnimation(animation)
        }
        return true
    }
}
