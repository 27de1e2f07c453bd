/*
 * A single global-layout listener serves three screens, and the constructor used sets the mode.
 * The keyboard helper resizes its content view to the visible frame. The call-out re-applies its
 * measured size to its position. The access screen fixes the card's height, hides the logo under
 * the bottom sheet and runs a one-time entry animation.
 */
package layoutlisteners

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.common.presentation.keyboard.AdjustResizeKeyboardHelper
import velrato.android.common.presentation.progress.detail.view.graph.CallOut
import velrato.android.virtuagym.presentation.screen.access.cma.view.CmaAccessActivity
import velrato.android.virtuagym.pro.sportgooi.R

class LayoutListener private constructor(
    val target: Any,
    val mode: Int
) : ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Only these three constructors set the mode, so target always matches the type that its
     * branch casts to.
     */
    constructor(helper: AdjustResizeKeyboardHelper) : this(helper, 0)

    constructor(callOut: CallOut) : this(callOut, 1)

    constructor(activity: CmaAccessActivity) : this(activity, 2)

    override fun onGlobalLayout() {
        when (this.mode) {
            0 -> {
                val helper = target as AdjustResizeKeyboardHelper
                val rect = Rect()
                helper.childOfContent.getWindowVisibleDisplayFrame(rect)
                val usableHeight = rect.bottom
                // Skipping the work when the bottom edge is unchanged matters, because
                // requestLayout below causes another global layout. That pass then sees the same
                // bottom and stops.
                if (usableHeight != helper.lastVisibleHeight) {
                    val totalHeight = helper.childOfContent.rootView.height
                    val heightDifference = totalHeight - usableHeight
                    // A difference above a quarter of the screen means the keyboard is shown
                    if (heightDifference > totalHeight / 4) {
                        // For example, with a total height of 2000 and a visible bottom of 1200,
                        // the difference of 800 is above 500, so the height becomes 1200. With a
                        // bottom of 1900, the difference of 100 gives a height of 1900.
                        helper.childLayoutParams.height = totalHeight - heightDifference
                    } else {
                        helper.childLayoutParams.height = usableHeight
                    }
                    helper.childOfContent.requestLayout()
                    helper.lastVisibleHeight = usableHeight
                }
            }

            1 -> {
                val callOut = target as CallOut
                // The measured size is copied into the float fields first, so updatePosition
                // places the call-out using its current size and stored anchor.
                callOut.height = callOut.measuredHeight.toFloat()
                callOut.width = callOut.measuredWidth.toFloat()
                callOut.updatePosition(callOut.anchorX, callOut.anchorY)
            }

            else -> {
                val activity = target as CmaAccessActivity
                // Zero means no height has been recorded yet. The first layout stores the card's
                // height, and later layouts keep the card at least that tall.
                if (activity.cardContentHeight == 0) {
                    activity.cardContentHeight = activity.findViewById<ConstraintLayout>(R.id.card_content).height
                } else {
                    activity.findViewById<ConstraintLayout>(R.id.card_content).setMinHeight(activity.cardContentHeight)
                }
                val appLogo: View = activity.findViewById<AppCompatImageView>(R.id.app_logo)
                val bottomSheet: View = activity.findViewById<CardView>(R.id.bottom_sheet)
                val appLogoLocation = IntArray(2)
                val bottomSheetLocation = IntArray(2)
                appLogo.getLocationOnScreen(appLogoLocation)
                bottomSheet.getLocationOnScreen(bottomSheetLocation)
                // Both rectangles are built in screen coordinates from each view's location and
                // measured size. intersect also shrinks appLogoRect, which is not used afterwards.
                val appLogoRect = Rect(
                    appLogoLocation[0],
                    appLogoLocation[1],
                    appLogoLocation[0] + appLogo.measuredWidth,
                    appLogoLocation[1] + appLogo.measuredHeight
                )
                // Hide the logo while the bottom sheet overlaps it
                if (appLogoRect.intersect(
                        Rect(
                            bottomSheetLocation[0],
                            bottomSheetLocation[1],
                            bottomSheetLocation[0] + bottomSheet.measuredWidth,
                            bottomSheetLocation[1] + bottomSheet.measuredHeight
                        )
                    )
                ) {
                    UIExtensionsUtils.hide(activity.findViewById<AppCompatImageView>(R.id.app_logo))
                } else {
                    UIExtensionsUtils.show(activity.findViewById<AppCompatImageView>(R.id.app_logo))
                }
                if (activity.shouldAnimateBottomSheet) {
                    val height = activity.findViewById<CardView>(R.id.bottom_sheet).height
                    // The current translation is kept as the animation's end point.
                    val translationY = activity.findViewById<CardView>(R.id.bottom_sheet).translationY
                    // The sheet starts lowered by its own height and slides back over 500 ms after
                    // a 300 ms delay, while the logo fades in with the same timing.
                    activity.findViewById<CardView>(R.id.bottom_sheet).translationY = height.toFloat()
                    activity.findViewById<CardView>(R.id.bottom_sheet).animate().setDuration(500L)
                        .translationY(translationY).setInterpolator(DecelerateInterpolator(3.0f))
                        .setStartDelay(300L).start()
                    val logo: View = activity.findViewById<AppCompatImageView>(R.id.app_logo)
                    logo.alpha = 0.0f
                    logo.animate().setDuration(500L).setStartDelay(300L)
                        .setInterpolator(DecelerateInterpolator(3.0f)).alpha(1.0f).start()
                    // Clearing the flag makes the animation run once, on later layouts the
                    // listener only keeps updating the card height and the logo's visibility.
                    activity.shouldAnimateBottomSheet = false
                }
            }
        }
    }

}
