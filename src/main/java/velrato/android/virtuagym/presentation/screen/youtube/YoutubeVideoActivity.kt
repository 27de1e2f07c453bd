/*
 * Plays one video full screen. onCreate injects the network detector, removes the title bar, sets
 * the window to fullscreen with a black navigation bar, and then either passes the video id from
 * the launching intent to the player view or shows a short toast when offline. finish adds a
 * slide-out-to-the-right transition.
 */
package velrato.android.virtuagym.presentation.screen.youtube

import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.ui.activity.presentation.widget.video.youtube.view.YoutubeVideoView
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

class YoutubeVideoActivity : BaseActivity() {

    @Inject
    lateinit var networkDetector: NetworkDetector

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before networkDetector is read below; the lateinit field would throw
        // if it were accessed first.
        Injector.getActivityComponent(this).injectYoutubeVideoActivity(this)

        // requestWindowFeature has to come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.activity_youtube_player)
        window.navigationBarColor = ContextCompat.getColor(this, R.color.black)

        if (networkDetector.isConnected()) {
            val videoView = findViewById<YoutubeVideoView>(R.id.video)
            // A missing extra becomes an empty string instead of null, so setVideo always receives
            // a non-null id.
            videoView.setVideo(intent.getStringExtra(EXTRA_VIDEO_ID).orEmpty())
        } else {
            Toast.makeText(this, R.string.error_no_network_connection, Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        const val EXTRA_VIDEO_ID = "extra_video_id"
    }
}
