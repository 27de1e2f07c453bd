/*
 * Reacts to Brightcove player events on VideoWorkoutDetailActivity. The mode given to the
 * constructor picks one fixed action for each listener instance, so each event type needs its own
 * instance. The modes enter and leave fullscreen, keep count of played time, refresh the
 * presenter's views, switch the cover image, video and loader, and report completion and progress
 * to the presenter. Modes 2 and 3 share state on the activity: mode 2 must set playStartPosition
 * before mode 3 adds the time played since then to totalPlayedTime.
 */
package app.player

import android.content.pm.ActivityInfo
import android.os.Build
import android.view.View
import android.view.WindowInsetsController
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.brightcove.player.event.Event
import com.brightcove.player.event.EventListener
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.features.vod.presentation.screen.detail.view.VideoWorkoutDetailActivity
import velrato.android.virtuagym.pro.sportgooi.R

class VideoWorkoutEventListener(
    val activity: VideoWorkoutDetailActivity,
    val mode: Int,
) : EventListener {

    override fun processEvent(event: Event) {
        when (mode) {
            0 -> {
                // Fill the screen with the video and hide the system bars
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
                UIExtensionsUtils.hide(activity.findViewById<View>(R.id.rounded_corners_layout))
                // On API 30 and later, the insets controller only sets the bars to reappear on
                // swipe. Older versions use the systemUiVisibility flags instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val windowInsetsController: WindowInsetsController? =
                        activity.window.decorView.windowInsetsController
                    windowInsetsController?.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_BARS_BY_SWIPE
                } else {
                    activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE
                }
                activity.hideHeader()
                activity.hideDetails()
                UIExtensionsUtils.hide(activity.findViewById<ImageView>(R.id.pro_label))
                activity.hideCoverImage()
                // The view's current ConstraintLayout params are changed in place and then
                // assigned back. The assignment makes the view lay out again at full size with no
                // side or top margins.
                val params = activity.findViewById<BrightcoveExoPlayerVideoView>(R.id.brightcove_video_view)
                    .layoutParams as ConstraintLayout.LayoutParams
                params.width = ConstraintLayout.LayoutParams.MATCH_PARENT
                params.height = ConstraintLayout.LayoutParams.MATCH_PARENT
                params.marginEnd = 0
                params.marginStart = 0
                params.topMargin = 0
                activity.findViewById<BrightcoveExoPlayerVideoView>(R.id.brightcove_video_view).layoutParams = params
            }
            // Mode 1 and every mode above 11 both end up calling onPlayFinished.
            1 -> activity.presenter.onPlayFinished()
            2 -> activity.playStartPosition = activity.getPlaybackPosition()
            3 -> {
                val previous = activity.totalPlayedTime
                // Adds the span played since the last mode 2 event to the running total. For
                // example, start 10000, position 25000 and previous 5000 give 20000.
                activity.totalPlayedTime = activity.getPlaybackPosition() - activity.playStartPosition + previous
            }
            4 -> activity.presenter.refreshViews()
            5 -> {
                activity.hideHeader()
                activity.hideDetails()
            }
            6 -> {
                // Back to portrait; the orientation sensor listener is only created once
                activity.exitFullscreenMode()
                activity.isFullscreen = false
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                activity.startOrientationSensorListener()
                activity.presenter.refreshViews()
            }
            7 -> activity.onVideoCompleted(event)
            8 -> {
                activity.isSeeking = false
                activity.presenter.refreshViews()
            }
            9 -> {
                val presenter = activity.presenter
                // While casting, the cover image is left visible.
                if (!presenter.view.isCasting()) {
                    presenter.view.hideCoverImage()
                }
            }
            10 -> {
                val presenter = activity.presenter
                presenter.view.hideCoverImage()
                presenter.view.showVideo()
                presenter.view.hideLoader()
            }
            // The false flag marks progress from the local player. VideoWorkoutProgressListener
            // reports cast progress with true.
            11 -> activity.presenter.onPlaybackProgress(activity.getPlaybackPosition(), false)
            else -> activity.presenter.onPlayFinished()
        }
    }
}
