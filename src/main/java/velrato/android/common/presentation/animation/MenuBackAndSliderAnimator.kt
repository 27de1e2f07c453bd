/*
 * Holds the two action bar icon states, burger or arrow, as a nested enum.
 */
package velrato.android.common.presentation.animation

class MenuBackAndSliderAnimator {

    enum class ActionDrawableState {
        BURGER, ARROW
    }
}
