/*
 * Steers the club finder list through the scrolls and releases of its app bar. During a nested
 * pre-scroll it does one of two things. It drags the enclosing ClubFinderListCoordinatorLayout by
 * changing its top and sets scrollState to 1. Or, once that layout sits at top 0, it hands the
 * scroll to the normal app bar handling and sets scrollState to 0. It also stores the sign of the
 * last non-zero dy in scrollDirection. onTouchEvent uses both fields to start a nested fling or an
 * animation, through the shared ClubFinderAnimatorHandler and ClubFinderStateHandler instances.
 */
package velrato.android.virtuagym.presentation.screen.club.finder.view.list

import android.view.MotionEvent
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView

import animation.createAnimatorSet

import com.google.android.material.appbar.AppBarLayout

import velrato.android.virtuagym.presentation.screen.club.finder.view.ClubFinderAnimatorHandler
import velrato.android.virtuagym.presentation.screen.club.finder.view.ClubFinderStateHandler
import velrato.android.virtuagym.pro.sportgooi.R

class ClubFinderListLayoutBehaviour : AppBarLayout.Behavior() {

    /**
     * Both fields start at 0 and keep their values between gestures. A touch event that arrives
     * before any nested scroll therefore takes the scrollState 0, scrollDirection 0 branch.
     */
    private var scrollDirection = 0
    private var scrollState = 0
    private var clubFinderList: RecyclerView? = null

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: AppBarLayout, ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_UP) {
            // On release, only intercept while the toolbar is not resting fully shown or fully hidden
            return !((parent.top == 0 && child.top == 0) || (parent.top == 0 && child.top == -child.height))
        } else {
            return super.onInterceptTouchEvent(parent, child, ev)
        }
    }

    override fun onTouchEvent(parent: CoordinatorLayout, child: AppBarLayout, ev: MotionEvent): Boolean {
        val animatorHandler = ClubFinderAnimatorHandler.getInstance()

        if (scrollState == 0) {
            val stateHandler = ClubFinderStateHandler.getInstance()
            if (scrollDirection == 0) {
                // Quick scroll down to hide the toolbar
                val yVelocity = -(child.height * 0.45f) * 15
                onNestedFling(parent, child, parent, 0.0f, yVelocity, false)
                stateHandler.changeState(2)
            } else if (scrollDirection == 1) {
                // Quick scroll up to shown the toolbar
                val yVelocity = (child.height * 0.45f)
                onNestedFling(parent, child, parent, 0.0f, yVelocity, true)
                stateHandler.changeState(1)
            }
        } else if (scrollState == 1) {
            if (scrollDirection == 0) {
                animatorHandler.playToBottomAnimation()
            } else if (scrollDirection == 1) {
                // Animate the list layout back to its top
                val animSet = createAnimatorSet(400)
                val coordinatorLayout = animatorHandler.listCoordinatorLayout!!
                animSet.play(coordinatorLayout.getToTopAnimator())
                // When the set ends, the listener reports state 2, the same value the fling branch
                // above reports.
                animSet.addListener(animatorHandler.StateChangeListener(2))
                animSet.start()
            }
        }
        return super.onTouchEvent(parent, child, ev)
    }

    override fun onNestedPreScroll(coordinatorLayout: CoordinatorLayout, child: AppBarLayout, target: View, dx: Int, dy: Int, consumed: IntArray) {
        if (clubFinderList == null) {
            // Looked up once on the first nested scroll and cached, because stopScroll below needs
            // it.
            clubFinderList = coordinatorLayout.findViewById(R.id.club_finder_list)
        }

        if (dy < 0) {
            scrollDirection = 0
        } else if (dy > 0) {
            scrollDirection = 1
        }

        // The layout starts moving down only on a scroll with dy < 0 while both the app bar and
        // the layout sit at top 0. Once the layout is below 0, every scroll moves it.
        val canScrollToolbar = dy < 0 && child.top == 0 && coordinatorLayout.top == 0
        val canScrollClubList = coordinatorLayout.top > 0

        if (canScrollToolbar || canScrollClubList) {
            scrollState = 1
            // The layout follows dy and is clamped at 0 but has no lower limit. From top 300, dy
            // 120 gives 180, dy 400 gives 0, and dy -50 gives 350.
            var top = coordinatorLayout.top - dy
            if (top < 0) {
                top = 0
            }
            coordinatorLayout.top = top

            // stop the list from scrolling while the layout itself moves
            clubFinderList!!.stopScroll()
        } else if (coordinatorLayout.top == 0) {
            // This is reached only with the layout at 0. A layout below 0 is clamped above, so
            // neither branch runs and scrollState keeps its value.
            scrollState = 0
            // We want the default behaviour in this case
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed)
        }
    }
}
