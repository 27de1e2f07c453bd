package velrato.android.common.presentation.progress.selector.view

import android.view.animation.Animation
import android.view.animation.AlphaAnimation
import android.view.animation.TranslateAnimation
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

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
        // The view animation is started here directly, so the add is reported finished at once and
        // the list may recycle the holder again.
        dispatchAddFinished(holder)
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

                // The removal is reported finished when the fade ends, so the list detaches the
                // faded row and recycles its holder.
                override fun onAnimationEnd(p0: Animation?) {
                    dispatchRemoveFinished(holder)
                }

                override fun onAnimationStart(p0: Animation?) {
                }
            })
            it.startAnimation(animation)
        }
        return true
    }
}
