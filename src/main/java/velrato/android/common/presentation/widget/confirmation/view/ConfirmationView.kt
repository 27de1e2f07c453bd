/*
 * A bottom confirmation banner that slides up from below its parent to a resting position above
 * the bottom navigation and a margin, then hides again by sliding down. The user can drag it: it
 * follows the finger downward but moves more slowly above the resting position. On release it
 * either snaps back and hides later or slides away at once. Pending hide timers live in
 * subscriptions and are cleared on each touch-down and on each show, so the banner does not hide
 * in the middle of a drag. Positions come from measured heights, so the parent and banner must be
 * laid out first.
 */
package velrato.android.common.presentation.widget.confirmation.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import velrato.android.common.extensions.RxJavaExtensionsUtils
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.android.synthetic.main.widget_confirmation.view.confirmation
import rx.subscriptions.CompositeSubscription

class ConfirmationView constructor(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    /**
     * Raw Y of the finger at touch-down, used to damp upward drags.
     */
    private var lastTouchY: Float = 0f
    /**
     * Distance from the finger to the banner's top, kept so the banner does not jump under the
     * finger.
     */
    private var touchOffsetY: Float = 0f
    private val subscriptions: CompositeSubscription = CompositeSubscription()
    /**
     * Null means the default margin above the floating button is used.
     */
    private var bottomMargin: Float? = null

    init {
        View.inflate(context, R.layout.widget_confirmation, this)
        confirmation.setOnTouchListener { view, motionEvent ->
            when (motionEvent.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN -> {
                    view.clearAnimation()
                    subscriptions.clear()
                    // E.g. banner y 800 and finger at 850 give an offset of -50.
                    touchOffsetY = view.y - motionEvent.rawY
                    lastTouchY = motionEvent.rawY
                    true
                }

                MotionEvent.ACTION_MOVE -> {
                    // Below the resting position the banner tracks the finger. Above it, the
                    // banner moves only a quarter of the distance from the touch-down point: with
                    // lastTouchY 850, offset -50 and rest 800, a finger at 750 puts the banner at
                    // 75 + 700 = 775, 25 px up for a 100 px drag.
                    view.y = if (motionEvent.rawY + touchOffsetY > getConfirmationPositionY()) {
                        motionEvent.rawY + touchOffsetY
                    } else {
                        (lastTouchY - motionEvent.rawY) * 0.75f + motionEvent.rawY + touchOffsetY
                    }
                    true
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // A banner released above rest eases back over 500 ms and hides after 2 s. One
                    // released at or below rest slides out at once.
                    if (view.y < getConfirmationPositionY()) {
                        confirmation.clearAnimation()
                        confirmation.animate().y(getConfirmationPositionY()).setDuration(500)

                        val notificationDuration = 2_000L
                        RxJavaExtensionsUtils.runDelayed({ animateOut() }, notificationDuration).let {
                            subscriptions.add(it)
                        }
                    } else {
                        animateOut()
                    }
                    true
                }

                else -> true
            }
        }
        // The banner starts invisible and not clickable until animateIn or show.
        resetView()
    }

    /**
     * The parent must be a View; before it is measured this is 0.
     */
    private val parentHeight: Float
        get() = (parent as View).measuredHeight.toFloat()

    /**
     * Only moves the banner below the parent's bottom edge over 200 ms; alpha and clickability
     * stay as they are.
     */
    fun animateOut() {
        confirmation.animate().y(parentHeight).setDuration(200)
    }

    /**
     * Slides the banner up from below the parent to its resting position while fading it in. The
     * parent and banner must already be measured.
     */
    fun animateIn() {
        confirmation.isClickable = true
        confirmation.alpha = 0f
        confirmation.y = parentHeight
        confirmation.animate()
            .alpha(1f)
            .y(getConfirmationPositionY())
            .setDuration(200)
    }

    fun resetView() {
        confirmation.alpha = 0f
        confirmation.isClickable = false
    }

    fun setBottomMargin(dimenResId: Int) {
        bottomMargin = resources.getDimension(dimenResId)
    }

    fun setTitle(description: String) {
        confirmation.text = description
    }

    /**
     * E.g. parent 1920, margin 48, navigation 168 and banner 120 give a resting y of 1584.
     */
    private fun getConfirmationPositionY(): Float {
        val marginAboveFab = bottomMargin ?: resources.getDimension(R.dimen.snackbar_margin_above_fab)
        val bottomNavigationHeight = UIExtensionsUtils.getBottomNavigationHeight(context).toFloat()
        return parentHeight - marginAboveFab - bottomNavigationHeight - confirmation.measuredHeight.toFloat()
    }

    fun show() {
        subscriptions.clear()
        // Posting defers the slide-in until after layout, so the measured heights used for the
        // positions are available.
        post {
            confirmation.isClickable = true
            confirmation.alpha = 0f
            confirmation.y = parentHeight
            confirmation.animate()
                .alpha(1f)
                .y(getConfirmationPositionY())
                .setDuration(200)
        }

        // The 4 s hide timer starts when show is called, not when the posted slide-in runs.
        RxJavaExtensionsUtils.runDelayed({ animateOut() }, 4_000L).let {
            subscriptions.add(it)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Drag handling of the banner for a touch listener set from outside: the same drag as the
         * banner's own listener (follow the finger below the resting position, a quarter of the
         * move above it; a release above the resting position snaps back and hides after 2 s, a
         * lower release dismisses).
         */
        fun handleTouch(confirmationView: ConfirmationView, view: View, motionEvent: MotionEvent) {
            // Runs inside the view's scope so the private touch state, subscriptions and positions
            // are reachable. Unlike the banner's own listener, it returns no consumption result,
            // which is left to the caller.
            with(confirmationView) {
                when (motionEvent.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_DOWN -> {
                        view.clearAnimation()
                        subscriptions.clear()
                        touchOffsetY = view.y - motionEvent.rawY
                        lastTouchY = motionEvent.rawY
                    }
                    MotionEvent.ACTION_MOVE -> {
                        view.y = if (motionEvent.rawY + touchOffsetY > getConfirmationPositionY()) {
                            motionEvent.rawY + touchOffsetY
                        } else {
                            (lastTouchY - motionEvent.rawY) * 0.75f + motionEvent.rawY + touchOffsetY
                        }
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        if (view.y < getConfirmationPositionY()) {
                            confirmation.clearAnimation()
                            confirmation.animate().y(getConfirmationPositionY()).setDuration(500)
                            subscriptions.add(RxJavaExtensionsUtils.runDelayed({ animateOut() }, 2_000L))
                        } else {
                            animateOut()
                        }
                    }
                }
            }
        }
    }
}
