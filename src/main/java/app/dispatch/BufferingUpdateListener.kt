/*
 * Forwards MediaPlayer buffering progress to one of two targets, chosen by which public
 * constructor was used. A VideoDisplayComponent gets the player and percent through its static d
 * method, and a HackedVideoView has its bufferPercentage set.
 */
package app.dispatch

import android.media.MediaPlayer
import com.brightcove.player.display.VideoDisplayComponent
import velrato.android.ui.activity.presentation.widget.video.activity.view.HackedVideoView

    /**
     * Private, so each mode is paired with the target type that onBufferingUpdate casts to.
     */
    public class BufferingUpdateListener private constructor(@JvmField val mode: Int, @JvmField val target: Any) :
            MediaPlayer.OnBufferingUpdateListener {

        public constructor(target: VideoDisplayComponent) : this(0, target)

        public constructor(target: HackedVideoView) : this(1, target)

        override fun onBufferingUpdate(mp: MediaPlayer?, percent: Int) {
            when (mode) {
                0 -> VideoDisplayComponent.d(target as VideoDisplayComponent, mp, percent)
                else -> {
                    (target as HackedVideoView).bufferPercentage = percent
                }
            }

        }
    }
