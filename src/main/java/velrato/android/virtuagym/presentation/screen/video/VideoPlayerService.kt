/*
 * A bound service that plays one video over the network. When a client binds, it reads the URL
 * from the intent extras, builds a player wrapped in AudioFocusWrapper with media-usage audio
 * attributes, prepares a progressive media source for that URL and asks it to start playing. The
 * client reaches the player through the returned binder. The player is released when the service
 * is destroyed.
 */
package velrato.android.virtuagym.presentation.screen.video

import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioManager
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.IBinder

import androidx.media.AudioAttributesCompat

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory

class VideoPlayerService : Service() {

    lateinit var videoUrl: String
    lateinit var exoPlayer: ExoPlayer

    override fun onBind(intent: Intent?): IBinder {
        intent?.let {
            // Both extras must be present, because !! throws NullPointerException if either is
            // missing.
            videoUrl = it.getStringExtra("extra_url")!!
            it.getStringExtra("extra_title")!!
        }
        val audioManager = applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        val audioAttributes = AudioAttributesCompat.Builder()
                .setContentType(AudioAttributesCompat.CONTENT_TYPE_MUSIC)
                .setUsage(AudioAttributesCompat.USAGE_MEDIA)
                .build()

        exoPlayer = AudioFocusWrapper(
                audioAttributes,
                audioManager,
                SimpleExoPlayer.Builder(applicationContext).build()
        )
        exoPlayer.playWhenReady = true

        val dataSourceFactory = DefaultDataSourceFactory(
                applicationContext, getUserAgent(applicationContext))

        // This reads videoUrl, which is only assigned when a non-null intent reached the block
        // above.
        val source = ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.parse(videoUrl)))
        exoPlayer.prepare(source)
        exoPlayer.playWhenReady = true

        return VideoServiceBinder()
    }

    /**
     * Builds a string of the form "virtuagym/<versionName> (Linux;Android <release>)
     * ExoPlayerLib/2.10.8". If the package lookup fails, "?" stands in for the version name, and a
     * null version name is concatenated as the text "null".
     */
    private fun getUserAgent(context: Context): String {
        var versionName: String?
        try {
            val packageName = context.packageName
            val info = context.packageManager.getPackageInfo(packageName, 0)
            versionName = info.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            versionName = "?"
        }

        return ("virtuagym" + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE
        + ") " + "ExoPlayerLib/2.10.8")
    }

    override fun onDestroy() {
        // onDestroy can run without onBind ever assigning the player, and touching an unassigned
        // lateinit field would throw.
        if (::exoPlayer.isInitialized) {
            exoPlayer.release()
        }
        super.onDestroy()
    }

    companion object {}

    /**
     * The getter reads the service's field on every access, so clients always see the service's
     * current player.
     */
    inner class VideoServiceBinder : Binder() {
        val exoPlayer: ExoPlayer
            get() = this@VideoPlayerService.exoPlayer
    }
}
