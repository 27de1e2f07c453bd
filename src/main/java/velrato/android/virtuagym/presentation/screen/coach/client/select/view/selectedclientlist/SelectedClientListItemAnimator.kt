/*
 * Rows added to a RecyclerView pop in: each scales from zero to full size about its own center,
 * overshooting first, while the default add animation also runs.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.select.view.selectedclientlist

import android.view.animation.Animation
import android.view.animation.OvershootInterpolator
import android.view.animation.ScaleAnimation

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

class SelectedClientListItemAnimator : DefaultItemAnimator() {

    override fun animateAdd(holder: RecyclerView.ViewHolder?): Boolean {
        holder?.itemView?.let { view ->
            view.startAnimation(
                ScaleAnimation(
                    0.0f, 1.0f,
                    0.0f, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f
                ).apply {
                    interpolator = OvershootInterpolator(2.0f)
                    duration = 300
                    // The scale starts 200 ms after the add and lasts 300 ms; fillAfter keeps the
                    // final full-size scale applied once it ends.
                    startOffset = 200
                    fillAfter = true
                }
            )
        }
        return super.animateAdd(holder)
    }

}
