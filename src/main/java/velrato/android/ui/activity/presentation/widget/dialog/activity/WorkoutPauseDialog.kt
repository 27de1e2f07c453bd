/*
 * Runs a pause countdown screen. A Countdown ticking every tenth of a second drives three things:
 * the remaining-time text, spoken countdown sounds for the last five seconds, and a hand that
 * makes one full turn over the pause. The remaining time, title, subtitle and thumbnail URL come
 * from the fragment arguments, and every tick writes the remaining time back under "duration" so
 * onStart can restore it. onPause always stops the countdown, freezes the hand and clears
 * resumeOnStart, so once paused the screen comes back paused. When the countdown completes, the
 * finished sound plays and the view fades out.
 */
package velrato.android.ui.activity.presentation.widget.dialog.activity

import android.animation.Animator
import android.os.Bundle
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.Transformation
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import imageloading.ImageLoaderFactory
import app.workoutpause.WorkoutPauseDialogClickListener
import velrato.android.common.data.timer.Countdown
import velrato.android.common.data.timer.Interval
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.logging.Logger
import velrato.android.ui.activity.injection.InjectorActivityUI
import velrato.android.ui.activity.presentation.screen.activity.player.model.audio.ActivityAudioPlayer
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject
import kotlin.math.ceil

class WorkoutPauseDialog : Fragment() {

    lateinit var titleView: TextView
    lateinit var subtitleView: TextView
    lateinit var thumbnailView: ImageView
    lateinit var handView: View
    lateinit var countdownView: TextView
    lateinit var pauseButton: Button
    var dialogLayout: RelativeLayout? = null
    var rotateAnimation: PausableRotateAnimation? = null

    @Inject lateinit var audioPlayer: ActivityAudioPlayer
    @Inject lateinit var imageLoader: ImageLoader

    /**
     * This flag is set true by startCountdown and resumeCountdown, and false by stopCountdown.
     */
    var countdownRunning: Boolean = false
    /**
     * Starts true and is cleared only by stopCountdown, so once the countdown has been stopped,
     * onStart leaves it stopped.
     */
    var resumeOnStart: Boolean = true
    /**
     * This flag separates the first start, which also launches the hand animation, from later
     * resumes, which only unfreeze it.
     */
    var countdownStarted: Boolean = false

    val countdown: Countdown = Countdown(Interval.TENTH_OF_A_SECOND, CountdownListener())

    /**
     * Freezes the rotation by moving startTime forward on every frame while paused, so the elapsed
     * time seen by RotateAnimation stays fixed at pausedTime.
     */
    inner class PausableRotateAnimation(
        fromDegrees: Float,
        toDegrees: Float,
        pivotXType: Int,
        pivotXValue: Float,
        pivotYType: Int,
        pivotYValue: Float
    ) : RotateAnimation(fromDegrees, toDegrees, pivotXType, pivotXValue, pivotYType, pivotYValue) {
        var pausedTime: Long = 0
        var paused = false

        override fun getTransformation(currentTime: Long, outTransformation: Transformation): Boolean {
            // pausedTime is captured only on the first frame after pausing; stopCountdown resets
            // it to 0, so each new pause records a fresh elapsed time.
            if (paused && pausedTime == 0L) {
                pausedTime = currentTime - startTime
            }
            if (paused) {
                // For example, if the pause happens 3000 ms in, every later frame sets startTime
                // to now minus 3000, so the hand holds its 3 s angle. After unpausing, the shifted
                // startTime lets the turn continue from there.
                startTime = currentTime - pausedTime
            }
            return super.getTransformation(currentTime, outTransformation)
        }
    }

    inner class CountdownListener : Countdown.Listener {

        override fun onTick(millis: Int) {
            // Keep the remaining time in the arguments so a restarted fragment continues from it.
            arguments!!.putInt("duration", millis)
            // Only whole-second ticks update the text. At 4000 ms it plays countdown 4 and shows
            // 00:04; at 5300 ms nothing happens; 6000 ms updates the text with no sound.
            if (millis % 1000 == 0) {
                if (millis <= 5000) {
                    audioPlayer.playCountdown((millis / 1000).toLong())
                }

                updateCountdownText(millis / 1000)
            }
        }

        override fun onComplete() {
            audioPlayer.playFinished()
            // The countdown can finish after the fragment is detached; the fade is skipped then,
            // since fadeOutView dereferences view with !!.
            if (isAdded) {
                fadeOutView()
            }
        }
    }

    fun fadeOutView() {
        view!!.animate().alpha(0f).setDuration(500).setListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {

            }

            override fun onAnimationEnd(animator: Animator) {
                // The view is hidden only once the 500 ms fade has fully ended.
                view?.visibility = View.INVISIBLE
            }

            override fun onAnimationCancel(animator: Animator) {

            }

            override fun onAnimationRepeat(animator: Animator) {

            }
        })
    }

    /**
     * Unlike startCountdown, this does not restart the hand animation. Clearing paused lets the
     * existing animation carry on from its frozen angle.
     */
    fun resumeCountdown() {
        Logger.logWithDefaultTag("resumeCountdown")
        countdownRunning = true
        pauseButton.setText(R.string.btn_workout_pause_pause)
        countdown.start()
        rotateAnimation!!.paused = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Logger.logWithDefaultTag("onCreate: ")

        super.onCreate(savedInstanceState)

        InjectorActivityUI.getFragmentComponent(this).injectWorkoutPauseDialog(this)

        rotateAnimation = PausableRotateAnimation(
            0f,
            360f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )

        rotateAnimation!!.interpolator = LinearInterpolator()
        // One full 360° turn lasts whatever "duration" holds when onCreate runs; for example,
        // 30000 gives a 30 s turn.
        rotateAnimation!!.setDuration(arguments!!.getInt("duration").toLong())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val activity = activity!!
        val inflater = activity.layoutInflater
        val view = inflater.inflate(R.layout.dialog_workout_pause, null)

        view.fitsSystemWindows = true

        handView = view.findViewById(R.id.hand)
        countdownView = view.findViewById(R.id.countdown)
        titleView = view.findViewById(R.id.title)
        subtitleView = view.findViewById(R.id.subtitle)
        thumbnailView = view.findViewById(R.id.thumb)
        pauseButton = view.findViewById(R.id.button_pause)
        dialogLayout = view.findViewById(R.id.dialogLayout)

        // The stopwatch and the pause button share one listener with code 0; skip uses code 1 and
        // the layout background code 2.
        val clickListener = WorkoutPauseDialogClickListener(this, 0)
        view.findViewById<View>(R.id.stopwatch).setOnClickListener(clickListener)
        pauseButton.setOnClickListener(clickListener)

        val nextButton = view.findViewById<View>(R.id.button_skip)
        nextButton.setOnClickListener(WorkoutPauseDialogClickListener(this, 1))
        dialogLayout!!.setOnClickListener(WorkoutPauseDialogClickListener(this, 2))

        return view
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onPause() {
        Logger.logWithDefaultTag("onPause")
        super.onPause()

        stopCountdown()
    }

    override fun onStart() {
        super.onStart()

        // Restores the remaining time that onTick keeps in the arguments. ceil rounds partial
        // seconds up, so 4300 ms shows as 5 seconds.
        countdown.remaining = arguments!!.getInt("duration")
        updateCountdownText(ceil(countdown.remaining / 1000f).toInt())

        val title = arguments!!.getString("title")
        titleView.text = title

        val subtitle = arguments!!.getString("subtitle")
        subtitleView.text = subtitle

        val thumbUrl = arguments!!.getString("thumbnail")
        if (!TextUtils.isEmpty(thumbUrl)) {
            val builder = ImageLoaderFactory.loadImageWithQuality(imageLoader, thumbUrl, ImageQualityPath.ACTIVITY_THUMB_180_180, R.drawable.ic_activity_default)
            builder.into(thumbnailView)
        }

        // A first visit starts the countdown and the hand; returning after a stop leaves both
        // stopped and offers the resume label instead.
        if (resumeOnStart) {
            if (countdownStarted) {
                resumeCountdown()
            } else {
                startCountdown()
            }
        } else {
            pauseButton.setText(R.string.btn_workout_pause_resume)
        }
    }

    fun startCountdown() {
        Logger.logWithDefaultTag("startCountdown")

        countdownStarted = true
        countdownRunning = true
        pauseButton.setText(R.string.btn_workout_pause_pause)

        countdown.start()
        handView.startAnimation(rotateAnimation)
    }

    fun stopCountdown() {
        Logger.logWithDefaultTag("stopCountdown")
        countdownRunning = false
        pauseButton.setText(R.string.btn_workout_pause_resume)
        countdown.cancel()

        // Only an animation that is still running gets pausedTime reset, so stopping twice keeps
        // the time captured by the first stop.
        if (!rotateAnimation!!.paused) {
            rotateAnimation!!.pausedTime = 0
            rotateAnimation!!.paused = true
        }

        // Clearing resumeOnStart means the next onStart will not restart the countdown on its own.
        resumeOnStart = false
    }

    fun updateCountdownText(seconds: Int) {
        // For example, 65 seconds is formatted as 01:05.
        countdownView.text = DateUtils.formatElapsedTime(seconds.toLong())
    }

    /** Told when the user leaves the pause screen to go on with the workout. */
    lateinit var listener: PauseFinishedListener

    interface PauseFinishedListener {
        fun onResumeWorkout() {}
    }

    companion object
}
