/*
 * Drives the height of the fragment's list during a removal animation, from a starting height down
 * to that height minus the removed view's measured height. Each frame writes the new height and
 * asks for a new layout.
 */
package velrato.android.virtuagym.presentation.widget.calendar.view.daypager.view

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation
import androidx.recyclerview.widget.RecyclerView
import velrato.android.virtuagym.pro.sportgooi.R

// Shrinks the list by the measured height of the removed view as the animation progresses.
class CalendarDayPageFragmentCalculateListHeightAfterRemovalAnimationClosure(
    private val fragment: CalendarDayPageFragment,
    private val height: Int,
    private val view: View
) : Animation() {

    /**
     * Returning true tells the animation framework that this animation changes view bounds, not
     * only how the view is drawn.
     */
    override fun willChangeBounds(): Boolean {
        return true
    }

    public override fun applyTransformation(interpolatedTime: Float, transformation: Transformation?) {
        // For example, with a height of 600, a measured height of 100 and interpolatedTime 0.5,
        // the new height is 600 - 50 = 550.
        fragment.view?.findViewById<RecyclerView>(R.id.list)!!.layoutParams.height = height - (view.measuredHeight * interpolatedTime).toInt()
        fragment.view?.findViewById<RecyclerView>(R.id.list)!!.requestLayout()
    }

}
