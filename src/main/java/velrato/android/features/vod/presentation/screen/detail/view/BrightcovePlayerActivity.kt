package velrato.android.features.vod.presentation.screen.detail.view

import android.app.PictureInPictureParams
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.brightcove.player.event.Component
import com.brightcove.player.event.Event
import com.brightcove.player.event.EventLogger
import com.brightcove.player.event.ListensFor
import com.brightcove.player.pictureinpicture.PictureInPictureManager
import com.brightcove.player.util.LifecycleUtil
import com.brightcove.player.view.BaseVideoView
import com.brightcove.player.view.BrightcovePlayer
import velrato.android.common.presentation.base.BaseActivity
import app.player.BrightcoveEventListener

/**
 * This activity handles the lifecycle and other common tasks when using a BaseVideoView.
 */
@ListensFor(events = ["activitySaveInstanceState"])
open class BrightcovePlayerActivity : BaseActivity(), Component {

    /**
     * the lifeCycleUtil for this activity.
     */
    var lifeCycleUtil: LifecycleUtil? = null

    /**
     * Whether this activity was registered for picture-in-picture.
     */
    var pictureInPictureEnabled = false

    /**
     * the event logger
     */
    var eventLogger: EventLogger? = null

    /**
     * The saved instance state, if present.
     */
    var savedInstanceState: Bundle? = null

    /**
     * The BaseVideoView used within the application.
     */
    var baseVideoView: BaseVideoView? = null

    /**
     * Method for enabling picture in picture mode.
     */
    fun enablePictureInPicture() {
        // Picture-in-picture params exist only from Android O, so on older versions
        // pictureInPictureEnabled stays false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                val params = PictureInPictureParams.Builder().build()
                setPictureInPictureParams(params)
                // Needs baseVideoView to be set before this call; the caller only runs this after
                // a BaseVideoView has been found.
                PictureInPictureManager.getInstance().registerActivity(this, baseVideoView!!)
                pictureInPictureEnabled = true
            } catch (e: IllegalStateException) {
                pictureInPictureEnabled = false
                Log.w(BrightcovePlayer.TAG, "This activity was not set to use Picture-in-Picture.")
            }
        }
    }

    /**
     * Method for traversing views to find a BaseVideoView.
     * @param view the view (or view group) to be searched
     */
    fun findBaseVideoView(view: View) {
        // Only view groups can contain the player, so a plain view ends this branch of the search.
        if (view !is ViewGroup) {
            return
        } else {
            val viewGroup = view as ViewGroup?
            val len = viewGroup!!.childCount
            for (i in 0 until len) {
                val v = viewGroup.getChildAt(i)
                if (v is BaseVideoView) {
                    baseVideoView = v
                    // The first BaseVideoView found depth-first wins, but the break only stops
                    // this level, so sibling subtrees in parent frames are still searched and can
                    // overwrite it.
                    break
                } else {
                    findBaseVideoView(v)
                }
            }
        }
    }

    /**
     * Method for initializing LifecycleUtil from the ContentView.
     * @param view contentView
     */
    fun initializeLifecycleUtil(view: View) {
        // Only process this if the BaseVideoView hasn't been linked to the LifeCycleUtil object.
        if (baseVideoView == null) {
            // Throws below if the layout holds no BaseVideoView, so every setContentView variant
            // needs one in its hierarchy.
            findBaseVideoView(view)
            if (baseVideoView != null) {
                lifeCycleUtil = LifecycleUtil(baseVideoView!!)
                enablePictureInPicture()
                // The bundle held back in onCreate is handed to the player here, once the view
                // exists.
                lifeCycleUtil!!.onCreate(savedInstanceState, this)
                eventLogger = EventLogger(baseVideoView!!.eventEmitter, true,
                        this.javaClass.simpleName)
            } else {
                throw IllegalStateException("A BaseVideoView must be wired up to the layout.")
            }
        }
        // Cleared so a later setContentView call cannot replay the same saved state.
        savedInstanceState = null
    }

    override fun onConfigurationChanged(configuration: Configuration) {
        // Throws if called before a content view with a player was set, since lifeCycleUtil is
        // only created then.
        lifeCycleUtil!!.onConfigurationChanged(configuration)
        super.onConfigurationChanged(configuration)
    }

    /**
     * On a fresh activity baseVideoView is still null, so the bundle is stored and consumed later
     * by initializeLifecycleUtil.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only process this if the BaseVideoView hasn't been linked to the LifeCycleUtil object.
        // Firstly, the class variable baseVideoView will be null when this is initially run.
        // Secondly, lifeCycleUtil will be null with a new activity is created.
        // lifeCycleUtil is also public which enables it to be assigned to null by other classes.
        if (baseVideoView != null && (lifeCycleUtil == null || lifeCycleUtil!!.baseVideoView != baseVideoView)) {
            lifeCycleUtil = LifecycleUtil(baseVideoView!!)
            enablePictureInPicture()
            lifeCycleUtil!!.onCreate(savedInstanceState, this)
            eventLogger = EventLogger(baseVideoView!!.eventEmitter, true,
                    this.javaClass.simpleName)
        } else {
            this.savedInstanceState = savedInstanceState
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Listener is registered after super.onDestroy, before the player itself is told the
        // activity is gone.
        baseVideoView!!.eventEmitter.on("activityDestroyed", BrightcoveEventListener(this, 1))
        lifeCycleUtil!!.activityOnDestroy()
        PictureInPictureManager.getInstance().unregisterActivity(this)
    }

    override fun onPause() {
        super.onPause()
        lifeCycleUtil!!.activityOnPause()
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        PictureInPictureManager.getInstance().onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
    }

    override fun onRestart() {
        super.onRestart()
        lifeCycleUtil!!.onRestart()
    }

    override fun onResume() {
        super.onResume()
        // Registered on every resume, so each resume adds another orientation listener.
        baseVideoView!!.eventEmitter.on("changeOrientation", BrightcoveEventListener(this, 0))
        lifeCycleUtil!!.activityOnResume()
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        // The super call is deferred until the player has handled the save event.
        baseVideoView!!.eventEmitter
                .on("activitySaveInstanceState") { super.onSaveInstanceState(bundle) }
        lifeCycleUtil!!.activityOnSaveInstanceState(bundle)
    }

    /**
     * Completes a save that onSaveInstanceState deferred until the player handled its
     * activitySaveInstanceState [event]; the event itself carries nothing that is needed here.
     */
    fun handlePlayerEvent(bundle: Bundle, event: Event) {
        super.onSaveInstanceState(bundle)
    }

    override fun onStart() {
        super.onStart()
        lifeCycleUtil!!.activityOnStart()
    }

    override fun onStop() {
        super.onStop()
        lifeCycleUtil!!.activityOnStop()
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        // Only forwarded when registration in enablePictureInPicture succeeded.
        if (pictureInPictureEnabled) {
            PictureInPictureManager.getInstance().onUserLeaveHint()
        }
    }

    override fun setContentView(view: View) {
        super.setContentView(view)
        initializeLifecycleUtil(view)
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        // The layout-resource variant has no view to hand over, so it searches the window's
        // content root.
        val contentView = findViewById<View>(android.R.id.content)
        initializeLifecycleUtil(contentView)
    }

    override fun setContentView(view: View, params: ViewGroup.LayoutParams) {
        super.setContentView(view, params)
        initializeLifecycleUtil(view)
    }

    companion object {

        const val INITIAL_STATE = 0
    }
}
