/*
 * Drives the player screen's three-phase bottom sheet. onSlide turns the sheet's visible height
 * into a value from 1 (collapsed) to 0 (expanded), then uses it to move the control container,
 * fade the timeline and fade the top shadow. onStateChanged pauses the player on half expansion
 * and chooses what to show from the current playlist item.
 */
package velrato.android.virtuagym.presentation.screen.activity.player.view

import velrato.android.activity_core.domain.model.activity.set.SetType
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import velrato.android.common.extensions.clamp
import velrato.android.common.extensions.visibleHeight
import velrato.android.logging.Logger
import velrato.android.ui.activity.domain.activityplayer.ActivityRestPlaylistItem
import velrato.android.ui.activity.presentation.screen.activity.player.view.ActivityPlayerTimelineView
import velrato.android.ui.activity.presentation.widget.bottomsheet.ThreePhaseBottomSheetBehavior
import velrato.android.virtuagym.pro.sportgooi.R

class ActivityPlayerActivityInitSheetBottomClosure2x2(val activity: ActivityPlayerActivity) :
    ThreePhaseBottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(view: View, slideOffset: Float) {
        val collapsed = activity.sheetBehavior.collapsedOffset
        // When the sheet fits its contents, the expanded reference is heightPixels + 1; otherwise
        // it is the screen height minus the expanded offset.
        val expanded = activity.displayMetrics.heightPixels -
            if (activity.sheetBehavior.isFitToContents) -1 else activity.sheetBehavior.expandedOffset

        val offset = 1f
        val percentage =
            (activity.findViewById<LinearLayout>(R.id.player_sheet).visibleHeight() - collapsed).toFloat()
                .div(((expanded - collapsed).toFloat()))
        // Only the inverted value is clamped. With collapsed 200, expanded 1200 and 700 visible,
        // percentage is 0.5 and percentageInv is 0.5.
        val percentageInv = (1 - percentage).clamp(0f, 1f)

        Logger.logWithDefaultTag("Percentage : $percentageInv")

        // This simplifies to -y * percentageInv, so the controls move up by the details
        // container's y when collapsed and sit at 0 when expanded.
        val playerContainerStartPos =
            activity.findViewById<ConstraintLayout>(R.id.activity_details_container).y.times(offset - percentageInv)
                .minus((activity.findViewById<ConstraintLayout>(R.id.activity_details_container).y))
        Logger.logWithDefaultTag("Player container y : $playerContainerStartPos")
        activity.findViewById<ConstraintLayout>(R.id.player_control_container).translationY = playerContainerStartPos
        activity.findViewById<ActivityPlayerTimelineView>(R.id.player_timeline).alpha = offset - percentageInv
        // The shadow stays at 0.5 up to percentageInv 0.9, then fades: 0.95 gives 1 - 0.75 = 0.25,
        // and 1 gives 0.
        val topShadowAlpha = (offset - ((percentageInv - 0.8f) / 0.2f)).clamp(0f, 0.5f)
        Logger.logWithDefaultTag("Shadow alpha : $topShadowAlpha")
        activity.findViewById<ImageView>(R.id.top_shadow).alpha = topShadowAlpha
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Only the half-expanded state reacts. Rest items and SECONDS sets show the current item
        // again, while other sets call view.showRound(3).
        if (newState == BottomSheetBehavior.STATE_HALF_EXPANDED) {
            activity.presenter.playerPresenter.apply {
                isPaused = true
                when (val current = playlist.currentItem) {
                    is ActivityRestPlaylistItem -> showCurrentItem()
                    else -> {
                        if (current.activityInfo.definition.setType == SetType.SECONDS) {
                            showCurrentItem()
                        } else {
                            view.showRound(3)
                        }
                    }
                }
            }
        }
    }
}
