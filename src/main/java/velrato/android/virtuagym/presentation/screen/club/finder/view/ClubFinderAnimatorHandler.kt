package velrato.android.virtuagym.presentation.screen.club.finder.view

import android.animation.Animator
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import app.animation.AnimatorFactory
import com.google.android.material.appbar.AppBarLayout
import velrato.android.virtuagym.presentation.animation.SimpleAnimatorListener
import velrato.android.virtuagym.presentation.screen.club.finder.view.fab.ClubFinderFabContainer
import velrato.android.virtuagym.presentation.screen.club.finder.view.footer.ClubFinderFooterContainer
import velrato.android.virtuagym.presentation.screen.club.finder.view.list.ClubFinderListCoordinatorLayout
import velrato.android.virtuagym.presentation.screen.club.finder.view.list.ClubFinderListLayoutBehaviour
import velrato.android.virtuagym.pro.sportgooi.R

/**
 * A single shared instance: every view field below starts null and must be assigned before any
 * animation method runs, since each use dereferences with !!.
 */
class ClubFinderAnimatorHandler {

    var listCoordinatorLayout: ClubFinderListCoordinatorLayout? = null
    var footerContainer: ClubFinderFooterContainer? = null
    var footerContainerAlt: ClubFinderFooterContainer? = null
    var fabContainer: ClubFinderFabContainer? = null
    var activity: ClubFinderActivity? = null

    /**
     * Plays the animation that belongs to the current state.
     */
    fun updateForCurrentState() {
        val stateHandler = ClubFinderStateHandler.getInstance()

        when (stateHandler.state) {
            1 -> {
                // Scroll the list back to the top and fling the app bar
                val appBarLayout = listCoordinatorLayout!!.findViewById(R.id.appbar) as AppBarLayout
                val recyclerView = listCoordinatorLayout!!.findViewById(R.id.club_finder_list) as RecyclerView

                val layoutParams = appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
                val behavior = layoutParams.behavior as ClubFinderListLayoutBehaviour?

                recyclerView.scrollToPosition(0)
                // The fling velocity is derived from the app bar height, e.g. a 200 px bar gives
                // -(200 * 0.45) * 15 = -1350. The negative sign flings the bar towards its
                // expanded side.
                behavior!!.onNestedFling(listCoordinatorLayout!!, appBarLayout, appBarLayout, 0f, -(appBarLayout.height * 0.45f) * 15, false)

                // Update the state
                stateHandler.changeState(2)
            }
            3 -> {
                playToTopAnimation()
            }
            4 -> {
                // The state is recorded before the change, so getPreviousState() returns the state
                // that was left to reach 4.
                if (stateHandler.getPreviousState() == 2) {
                    playToTopAnimation()
                } else {
                    playToFooterAnimation()
                }
            }
        }
    }

    /**
     * Slides the alternate footer down and the footer up, while the FAB is offset by the footer's height.
     */
    fun playToFooterAnimation() {
        val animatorSet = AnimatorFactory.createAnimatorSet(400)
        val footerSlideDown = footerContainerAlt!!.getSlideDownAnimator()
        val footerSlideUp = footerContainer!!.getSlideUpAnimator()
        val fabAnimator = fabContainer!!.animateUpBy(footerContainer!!.measuredHeight)

        // All three animators play at once over the set's 400 ms, so the FAB moves exactly as far
        // as the footer it clears.
        animatorSet.playTogether(fabAnimator, footerSlideDown, footerSlideUp)

        animatorSet.addListener(StateChangeListener(3))
        animatorSet.start()
    }

    /**
     * Moves the list to the bottom and animates the map. The footer (the alternate one when a marker is selected)
     * slides up and the FAB is offset by that footer's height.
     */
    fun playToBottomAnimation() {
        val animatorSet = AnimatorFactory.createAnimatorSet(400)

        // Create the animation for the list moving to the bottom of the screen.
        val listToBottom = listCoordinatorLayout!!.getToBottomAnimator()

        // Create the animation for the map.
        val quarterScreenHeight = activity!!.quarterScreenHeight
        val mapResizeAnimator = activity!!.createMapAnimator(quarterScreenHeight)

        // Separate play() calls leave these two animators unordered, so they also start together
        // with the footer animators added below.
        animatorSet.play(listToBottom)
        animatorSet.play(mapResizeAnimator)

        if (activity!!.hasSelectedMarker()) {
            // A marker is selected: slide up the alternate footer and perform the FAB animation at the same time.
            val footerSlideUp = footerContainerAlt!!.getSlideUpAnimator()
            val fabAnimator = fabContainer!!.animateUpBy(footerContainerAlt!!.measuredHeight)

            animatorSet.playTogether(footerSlideUp, fabAnimator)
            // The final state depends on the footer shown: 4 with a selected marker, 3 otherwise.
            animatorSet.addListener(StateChangeListener(4))
        } else {
            // No selection: slide up the regular footer and perform the FAB animation at the same time.
            val footerSlideUp = footerContainer!!.getSlideUpAnimator()
            val fabAnimator = fabContainer!!.animateUpBy(footerContainer!!.measuredHeight)

            animatorSet.playTogether(footerSlideUp, fabAnimator)
            animatorSet.addListener(StateChangeListener(3))
        }
        animatorSet.start()
    }

    /**
     * Moves the list to the top and animates the map. The visible footer slides down and the FAB goes back to its
     * original position.
     */
    fun playToTopAnimation() {
        // Create the animation for the list moving to the top of the screen
        val animatorSet = AnimatorFactory.createAnimatorSet(400)
        val listToTop = listCoordinatorLayout!!.getToTopAnimator()

        // Create the animation for the map.
        val mapAnimator = activity!!.createHideAnimator()
        // Both branches below add to the same set, so list, map, footer and FAB all start
        // together, and state 2 is set only after the whole set ends.
        animatorSet.playTogether(listToTop, mapAnimator)

        if (activity!!.hasSelectedMarker()) {
            // A marker is selected: slide down the alternate footer and move the FAB back at the same time.
            val footerSlideDown = footerContainerAlt!!.getSlideDownAnimator()
            val fabAnimator = fabContainer!!.getToOriginal()

            animatorSet.playTogether(footerSlideDown, fabAnimator)
        } else {
            // No selection: slide down the regular footer and move the FAB back at the same time.
            val footerSlideDown = footerContainer!!.getSlideDownAnimator()
            val fabAnimator = fabContainer!!.getToOriginal()

            animatorSet.playTogether(footerSlideDown, fabAnimator)
        }
        animatorSet.addListener(StateChangeListener(2))
        animatorSet.start()
    }

    /**
     * Changes to the given state once the animation has ended.
     */
    inner class StateChangeListener(val state: Int) : SimpleAnimatorListener() {
        override fun onAnimationEnd(animation: Animator) {
            ClubFinderStateHandler.getInstance().changeState(state)
        }
    }

    companion object {
        /**
         * Lazily created and not synchronized, so it is meant to be reached from the main thread
         * only.
         */
        private var instance: ClubFinderAnimatorHandler? = null
        fun getInstance(): ClubFinderAnimatorHandler {
            if (instance == null) {
                instance = ClubFinderAnimatorHandler()
            }
            return instance!!
        }
    }
}
