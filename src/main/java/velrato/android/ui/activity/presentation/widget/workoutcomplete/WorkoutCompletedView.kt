/*
 * Shows a workout-completed screen with a stars image and a "great job" text. Construction
 * inflates the layout, injects the dependencies and sets up the scroll view. animateEntrance hides
 * both views and then scales and fades them back in together. It can be called again to replay the
 * entrance.
 */
package velrato.android.ui.activity.presentation.widget.workoutcomplete

import android.content.Context
import android.util.AttributeSet
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ScrollView
import android.widget.TextView

import velrato.android.activity_core.domain.model.activity.ActivityDurationCalculator
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.domain.conversion.DurationFormatter
import velrato.android.common.extensions.setupScrollView
import velrato.android.common.presentation.widget.image.BrandAwareImageView
import velrato.android.ui.activity.injection.InjectorActivityUI
import velrato.android.ui.activity.presentation.navigation.NavigatorActivityUI
import velrato.android.ui.activity.presentation.screen.activity.player.model.audio.ActivityAudioPlayer
import velrato.android.ui.activity.presentation.screen.training.summary.model.TrainingSummaryOptionsInteractor
import velrato.android.virtuagym.pro.sportgooi.R

import javax.inject.Inject

class WorkoutCompletedView(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {

    @Inject lateinit var activityDurationCalculator: ActivityDurationCalculator
    @Inject lateinit var primaryColor: PrimaryColor
    @Inject lateinit var navigator: NavigatorActivityUI
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var trainingSummaryOptionsInteractor: TrainingSummaryOptionsInteractor
    @Inject lateinit var audioPlayer: ActivityAudioPlayer
    @Inject lateinit var durationFormatter: DurationFormatter

    init {
        inflate(context, R.layout.widget_workout_completed, this)
        // Injection runs after inflation. Every injected field is lateinit, so none can be read
        // before this line.
        injectDependencies()

        findViewById<ScrollView>(R.id.screen_scroll_view).setupScrollView()
    }

    private fun injectDependencies() {
        InjectorActivityUI.getViewComponent(this).injectWorkoutCompletedView(this)
    }

    fun animateEntrance() {
        // The stars and text start at zero scale and fully transparent, so both animations grow
        // them from nothing. Without this reset, a replayed entrance would have nothing to
        // animate.
        findViewById<BrandAwareImageView>(R.id.stars).scaleX = 0.0f
        findViewById<BrandAwareImageView>(R.id.stars).scaleY = 0.0f
        findViewById<BrandAwareImageView>(R.id.stars).alpha = 0.0f

        findViewById<TextView>(R.id.great_job).scaleX = 0.0f
        findViewById<TextView>(R.id.great_job).scaleY = 0.0f
        findViewById<TextView>(R.id.great_job).alpha = 0.0f

        // After a 1000 ms delay, the 300 ms animation ends at about 1300 ms. The tension of 3.0
        // makes the stars overshoot past full size more than the text does with 2.0.
        findViewById<BrandAwareImageView>(R.id.stars).animate()
            .scaleX(1.0f)
            .scaleY(1.0f)
            .alpha(1.0f)
            .setInterpolator(OvershootInterpolator(3.0f))
            .setStartDelay(1000)
            .setDuration(300)
            .start()

        // The text uses the same delay and duration, so it appears at the same moment as the
        // stars.
        findViewById<TextView>(R.id.great_job).animate()
            .scaleX(1.0f)
            .scaleY(1.0f)
            .alpha(1.0f)
            .setInterpolator(OvershootInterpolator(2.0f))
            .setStartDelay(1000)
            .setDuration(300)
            .start()
    }

    companion object
}
