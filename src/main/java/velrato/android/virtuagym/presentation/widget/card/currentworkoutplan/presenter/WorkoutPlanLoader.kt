/*
 * Fills the current-workout-plan card from the plan active today, as a suspend extension on the
 * presenter so it can read the injected model, view and helpers. It hides the loader first, then
 * shows one of three states: a no-content message with a fallback image for users with coaching
 * features, a promotion for the rest, or the plan's name, date range, image, progress and exercise
 * count.
 */
package velrato.android.virtuagym.presentation.widget.card.currentworkoutplan.presenter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.extensions.setInvisible
import velrato.android.common.presentation.widget.loader.BrandAwareLoader
import velrato.android.common.presentation.widget.nocontent.NoContentView
import velrato.android.virtuagym.pro.sportgooi.R

internal suspend fun CurrentWorkoutPlanPresenter.loadWorkoutPlan() {
    // Requires view to be set and a coroutine context; the model returns null when nothing
    // matches.
    val workoutPlanItem = currentWorkoutPlanModel.getCurrentWorkoutPlan(Timestamp.now().startOfDay())

    with(view) {
        findViewById<BrandAwareLoader>(R.id.loader).setInvisible()

        // A plan without a start date counts as no plan
        if (workoutPlanItem == null || workoutPlanItem.startDate.timeInMillis == 0L) {
            if (userDetails.hasCoachingFeatures()) {
                findViewById<NoContentView>(R.id.no_content).setContent(null, R.string.card_workouts_empty)
                val drawable = ContextCompat.getDrawable(context, R.drawable.workout_fallback_image)
                findViewById<ImageView>(R.id.current_workout_thumb).setImageDrawable(drawable)
                findViewById<RelativeLayout>(R.id.workout_content).visibility = View.GONE
                findViewById<LinearLayout>(R.id.dark_background).visibility = View.GONE
                findViewById<NoContentView>(R.id.no_content).visibility = View.VISIBLE
            } else {
                // Users without coaching features see a promotion whose click opens the workout
                // overview through onPromotionClicked.
                showPromotion(R.drawable.ic_workouts_promotion,
                        R.string.workout_card_promotion_text) { onPromotionClicked() }
            }
        } else {
            findViewById<RelativeLayout>(R.id.workout_content).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.dark_background).visibility = View.VISIBLE

            hidePromotion2()

            setName(workoutPlanItem.name)

            val startString = formatRelativeDate(workoutPlanItem.startDate)
            val endString = formatRelativeDate(workoutPlanItem.endDate)

            val now = Timestamp.now().endOfDay()
            // Future means the plan's first day starts after today ends, e.g. a plan starting
            // tomorrow.
            val planInFuture = now.isBefore(workoutPlanItem.startDate.startOfDay())

            val durationString: String

            // Expired is checked first: a plan whose last day ended before today began, e.g. one
            // ending yesterday, uses the expired wording; otherwise the future wording, otherwise
            // the running one.
            if (Timestamp.now().startOfDay().isAfter(workoutPlanItem.endDate.endOfDay())) {
                val format = resourceRetriever.getString(R.string.current_workout_start_end_expired)
                durationString = String.format(format, startString, endString)
            } else if (planInFuture) {
                val format = resourceRetriever.getString(R.string.current_workout_start_end_future)
                durationString = String.format(format, startString, endString)
            } else {
                val format = resourceRetriever.getString(R.string.current_workout_start_end)
                durationString = String.format(format, startString, endString)
            }

            setDuration(durationString)

            setImage(workoutPlanItem.thumbnail)

            // Percentage of exercises done, rounded to the nearest whole number: 3 of 8 gives
            // 37.5, rounded to 38; 0 of 0 gives NaN, which Math.round turns into 0.
            val progressValue = Math.round(workoutPlanItem.exercisesDone / workoutPlanItem.totalExercises.toDouble() * 100f).toInt()

            setProgressPercentage(progressValue)

            val exerciseDoneString = java.lang.String.format(resourceRetriever.getString(R.string.current_workout_exercises_done), workoutPlanItem.exercisesDone)

            setExercisesDone(exerciseDoneString)
        }
    }
}
