/*
 * Shows a YouTube video inside a layout with a thumbnail and a loader placed over it. Construction
 * inflates the layout, injects the image loader and activity, and ties the player view to the
 * activity's lifecycle. setVideo first shows the video's thumbnail. Once the player is ready, it
 * loads the video and hides both overlays when playback starts.
 */
package velrato.android.ui.activity.presentation.widget.video.youtube.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

import velrato.android.common.extensions.gone
import velrato.android.common.extensions.visible
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.widget.loader.BrandAwareLoader
import velrato.android.ui.activity.injection.InjectorActivityUI
import velrato.android.virtuagym.pro.sportgooi.R

import javax.inject.Inject

class YoutubeVideoView(
    context: Context,
    attrs: AttributeSet
) : RelativeLayout(context, attrs) {

    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var activity: AppCompatActivity

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_youtube_video_view, this, true)
        injectDependencies()

        // This must come after injection, because reading the lateinit activity before it is
        // injected throws. Observing the lifecycle lets the player view react to the activity's
        // lifecycle events.
        activity.lifecycle.addObserver(findViewById<YouTubePlayerView>(R.id.youtube_player_view))
    }

    private fun injectDependencies() {
        InjectorActivityUI.getViewComponent(this).injectYoutubeVideoView(this)
    }

    fun setVideo(activityYoutubeId: String) {
        val url = "https://img.youtube.com/vi/$activityYoutubeId/0.jpg"
        imageLoader.load(url).into(findViewById<ImageView>(R.id.thumbnail))

        // The thumbnail stays visible until the player reports PLAYING, so it covers the player
        // while the video loads.
        findViewById<ImageView>(R.id.thumbnail).visible()

        // The callback runs once the player is ready. Each call to setVideo adds another state
        // listener to the same player.
        findViewById<YouTubePlayerView>(R.id.youtube_player_view).getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
            override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                youTubePlayer.addListener(object : AbstractYouTubePlayerListener() {
                    override fun onStateChange(youTubePlayer: YouTubePlayer, playerState: PlayerConstants.PlayerState) {
                        // Only the PLAYING state hides the overlays. Buffering, paused or ended
                        // states leave them as they are.
                        if (playerState == PlayerConstants.PlayerState.PLAYING) {
                            findViewById<ImageView>(R.id.thumbnail).gone()
                            findViewById<BrandAwareLoader>(R.id.loader).gone()
                        }
                    }
                })
                // The second argument is the start time in seconds, so the video always loads from
                // the beginning.
                youTubePlayer.loadVideo(activityYoutubeId, 0f)
            }
        })
    }
}
