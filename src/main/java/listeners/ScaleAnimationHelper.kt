package listeners

import android.view.View
import android.view.ViewPropertyAnimator

/**
 * An animator of [view] to the given alpha and scale; the caller sets timing and starts it.
 */
object ScaleAnimationHelper {
    @JvmStatic
    fun scale(view: View, alpha: Float, scaleX: Float, scaleY: Float): ViewPropertyAnimator =
        view.animate().alpha(alpha).scaleX(scaleX).scaleY(scaleY)

    @JvmStatic
    fun createScaleAnimator(view: View, alpha: Float, scaleX: Float, scaleY: Float): ViewPropertyAnimator =
        scale(view, alpha, scaleX, scaleY)

    @JvmStatic
    fun animateView(view: View, alpha: Float, scaleX: Float, scaleY: Float): ViewPropertyAnimator =
        scale(view, alpha, scaleX, scaleY)

    @JvmStatic
    fun create(view: View, alpha: Float, scaleX: Float, scaleY: Float): ViewPropertyAnimator =
        scale(view, alpha, scaleX, scaleY)
}
