/*
 * An animator listener that, when its animation ends, scrolls the club list to its first item and
 * triggers a nested fling on the app bar through the app bar's layout behaviour. It repeats the
 * steps of state 1 in the animator handler but changes no state.
 */
package velrato.android.virtuagym.presentation.screen.club.finder.view

import android.animation.Animator
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import velrato.android.virtuagym.presentation.animation.SimpleAnimatorListener
import velrato.android.virtuagym.presentation.screen.club.finder.view.list.ClubFinderListLayoutBehaviour
import velrato.android.virtuagym.pro.sportgooi.R

class ClubFinderAnimatorHandlerOnListStateSearchClosure(private val handler: ClubFinderAnimatorHandler) : SimpleAnimatorListener() {
    override fun onAnimationEnd(animation: Animator) {
        // Scroll the list back to the top and fling the app bar
        val appBarLayout = handler.listCoordinatorLayout!!.findViewById(R.id.appbar) as AppBarLayout
        val recyclerView = handler.listCoordinatorLayout!!.findViewById(R.id.club_finder_list) as RecyclerView

        val layoutParams = appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = layoutParams.behavior as ClubFinderListLayoutBehaviour?

        recyclerView.scrollToPosition(0)
        // The fling velocity is 45% of the app bar's height times 15, negated; for a 200 px bar
        // that is -1350.
        behavior!!.onNestedFling(handler.listCoordinatorLayout!!, appBarLayout, appBarLayout, 0f, -(appBarLayout.height * 0.45f) * 15, false)
    }
}
