/*
 * Shows a streamed video under a toolbar titled from the intent, while playback is handed to a
 * bound service. onStart binds VideoPlayerService and copies the URL and title into the service
 * intent. When the connection arrives, the binder's player is attached to the PlayerView and the
 * spinner is hidden. onStop pauses that player and unbinds, and the bound flag limits unbinding to
 * a bind that succeeded. createIntent builds the extras that these steps read.
 */
package velrato.android.virtuagym.presentation.screen.video

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.IBinder
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import com.google.android.exoplayer2.ui.PlayerView
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.extensions.gone
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

/**
 * Plays a streamed video (extras "extra_url" and "extra_title") full screen. The player lives in
 * [VideoPlayerService], which this screen binds while it is shown.
 */
class StreamingVideoActivity : BaseActivity() {

    @Inject
    lateinit var primaryColor: PrimaryColor

    /**
     * Holds the result of bindService. onStop checks it and then resets it, so unbindService runs
     * once per successful bind.
     */
    private var bound = false

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // The cast expects a VideoServiceBinder, so any other binder makes this line throw.
            val binder = service as VideoPlayerService.VideoServiceBinder
            findViewById<PlayerView>(R.id.player_view).player = binder.exoPlayer
            findViewById<ProgressBar>(R.id.progress_bar).gone()
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            // Android calls this when the connection is lost, not on unbind, and the view then
            // releases the player.
            findViewById<PlayerView>(R.id.player_view).player = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_streaming_video)
        // Injection must run before primaryColor is read below, because the lateinit field throws
        // if it is read earlier.
        Injector.getActivityComponent(this).injectStreamingVideoActivity(this)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        displayBackArrow(toolbar)
        // A missing title extra turns into an empty title instead of null.
        supportActionBar?.title = intent.getStringExtra(EXTRA_TITLE).orEmpty()

        findViewById<ProgressBar>(R.id.progress_bar).indeterminateTintList =
            ColorStateList.valueOf(primaryColor.getColorValue())
    }

    override fun onStart() {
        super.onStart()
        val serviceIntent = Intent(this, VideoPlayerService::class.java).apply {
            putExtra(EXTRA_URL, intent.getStringExtra(EXTRA_URL))
            putExtra(EXTRA_TITLE, intent.getStringExtra(EXTRA_TITLE).orEmpty())
        }
        // BIND_AUTO_CREATE creates the service if needed. Binding here pairs with unbinding in
        // onStop.
        bound = bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE)
    }

    override fun onStop() {
        super.onStop()
        if (bound) {
            // The player stays null when no connection ever arrived, so the safe call skips
            // pausing.
            findViewById<PlayerView>(R.id.player_view).player?.playWhenReady = false
            unbindService(connection)
            bound = false
        }
    }

    companion object {
        const val EXTRA_URL = "extra_url"
        const val EXTRA_TITLE = "extra_title"

        @JvmStatic
        fun createIntent(context: Context, url: String, title: String): Intent =
            Intent(context, StreamingVideoActivity::class.java)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_TITLE, title)
    }
}
