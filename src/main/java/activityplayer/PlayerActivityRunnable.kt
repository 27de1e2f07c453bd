/*
 * Runs one UI step on an ActivityPlayerActivity, chosen by the integer type: fading in the state
 * title, re-enabling and flashing the pause or done button, setting up the player bottom sheet,
 * scrolling the current page to the top, or sliding the activity title back. Views are looked up
 * by id each time run() is called, so the activity's layout must already be inflated. The sheet
 * setup reads measured view heights, so it has to run after a layout pass.
 */
package activityplayer

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.common.presentation.widget.image.BrandAwareImageView
import velrato.android.common.presentation.widget.text.BrandAwareTextView
import velrato.android.ui.activity.presentation.screen.activity.player.view.ActivityPlayerTimelineView
import velrato.android.ui.activity.presentation.widget.bottomsheet.ThreePhaseBottomSheetBehavior
import velrato.android.virtuagym.presentation.screen.activity.player.view.ActivityPlayerActivity
import velrato.android.virtuagym.presentation.screen.activity.player.view.ActivityPlayerActivityInitSheetBottomClosure2x2
import velrato.android.virtuagym.pro.sportgooi.R

class PlayerActivityRunnable(val activity: ActivityPlayerActivity, val type: Int) : Runnable {
    override fun run() {
        // Type 0 is the state title, 1 the pause button, 2 the done button, 3 the sheet setup and
        // 4 the scroll; any other value falls through to the title slide.
        when(type) {
            0 -> {
                activity.findViewById<BrandAwareTextView>(R.id.state_title).animate().alpha(1f).setDuration(200L).setStartDelay(0).start()
            }
            1 -> {
                // The pause button is made clickable again before it is flashed.
                activity.findViewById<BrandAwareImageView>(R.id.player_pause_button).isClickable = true
                UIExtensionsUtils.flash(activity.findViewById<BrandAwareImageView>(R.id.player_pause_button))
            }
            2 -> {
                activity.findViewById<BrandAwareImageView>(R.id.player_done_button).isClickable = true
                UIExtensionsUtils.flash(activity.findViewById<BrandAwareImageView>(R.id.player_done_button))
            }
            3 -> {
                activity.sheetBehavior = ThreePhaseBottomSheetBehavior.from(activity.findViewById<LinearLayout>(R.id.player_sheet))

                // Peek starts at the navigation bar height and adds the shadow and timeline
                // heights, e.g. 48 + 10 + 100 = 158 px, so the collapsed sheet shows both views
                // above the navigation bar.
                val peek = UIExtensionsUtils.getNavigationBarHeight(activity)

                // Both measuredHeight values are 0 until the views have been measured, and the
                // peek would then equal only the navigation bar height.
                activity.sheetBehavior.setPeekHeight(peek + activity.findViewById<ImageView>(R.id.top_shadow).measuredHeight + activity.findViewById<ActivityPlayerTimelineView>(R.id.player_timeline).measuredHeight)
                activity.sheetBehavior.hideable = true
                // The collapsed state is passed straight to the behavior; peek is set just above, so the sheet
                // opens at that height.
                activity.sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
                val statusBarHeight = activity.statusBarHeight
                val topOfToolbarInset = UIExtensionsUtils.getMarginTop(activity.findViewById<ViewPager2>(R.id.activity_details_pager)) + statusBarHeight
                val edgePadding = UIExtensionsUtils.dpToPx(8, activity)
                // The image height is taken as 76% of the screen width; a width of 1080 px gives
                // 820.8 px.
                val imageHeight = activity.displayMetrics.widthPixels * 0.76f
                // With a 56 px margin, a 24 px status bar and 8 dp = 21 px, this is 80 + 820.8 -
                // 21 = 879.8, which toInt() truncates to 879.
                val offset = (topOfToolbarInset + imageHeight - edgePadding).toInt()
                activity.sheetBehavior.anchorEnabled = true
                activity.sheetBehavior.anchorOffset = offset
                // Bottom padding grows by peek so the collapsed sheet does not cover the
                // container's content; each run of this branch adds peek again.
                activity.findViewById<ConstraintLayout>(R.id.player_container).setPadding(activity.findViewById<ConstraintLayout>(R.id.player_container).paddingLeft,
                        activity.findViewById<ConstraintLayout>(R.id.player_container).paddingTop,
                        activity.findViewById<ConstraintLayout>(R.id.player_container).paddingRight,
                        activity.findViewById<ConstraintLayout>(R.id.player_container).paddingBottom + peek)
                (activity.findViewById<ConstraintLayout>(R.id.player_container).layoutParams as LinearLayout.LayoutParams).height = activity.statusBarHeight + activity.displayMetrics.heightPixels - activity.sheetBehavior.anchorOffset + peek
                // The callback is attached only after the peek, state and anchor values are in
                // place.
                activity.sheetBehavior.callback = ActivityPlayerActivityInitSheetBottomClosure2x2(activity)
            }
            4 -> {
                // Nothing happens when currentPageFragment is null.
                activity.currentPageFragment?.scrollToTop()
            }
            else -> {
                activity.findViewById<TextView>(R.id.activity_title).animate().translationY(0f).setStartDelay(0).setDuration(200L).start()
            }
        }

    }
}
