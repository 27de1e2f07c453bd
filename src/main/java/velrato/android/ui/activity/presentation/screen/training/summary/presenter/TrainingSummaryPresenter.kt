/*
 * Loads a training session's activities and turns the finished ones into screen data, then drives
 * a counting calorie display. getDoneActivityInfos looks up the session by the view's
 * trainingSessionId, fetches its activity infos on the IO dispatcher and keeps only done ones.
 * loadData builds muscle-group items (muscle keys plus duration in seconds) and summary items from
 * that list, then updates the view. The view must be assigned before loadData. Fields such as
 * activityInfos are only readable once loadData has set them. The calorie counter sums kcal over
 * activityInfos and counts up in a coroutine on the presenter's scope.
 */
package velrato.android.ui.activity.presentation.screen.training.summary.presenter

import android.graphics.Bitmap
import velrato.android.activity_core.domain.model.activity.ActivityDurationCalculator
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfoRepository
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfoRepositoryFindByActivityLocalIdsClosure2
import velrato.android.activity_core.trainingsessions.db.TrainingSessionRepository
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.base.Presenter
import velrato.android.ui.activity.presentation.screen.training.summary.model.TrainingSummaryItem
import velrato.android.ui.activity.presentation.screen.training.summary.model.TrainingSummaryOptionsInteractor
import velrato.android.ui.activity.presentation.widget.activityusedmusclegroups.view.MuscleGroupsView.MuscleGroupItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

class TrainingSummaryPresenter @Inject constructor() : Presenter() {
    @Inject
    lateinit var activityInfoRepository: ActivityInfoRepository

    @Inject
    lateinit var activityDurationCalculator: ActivityDurationCalculator

    @Inject
    lateinit var optionsInteractor: TrainingSummaryOptionsInteractor

    @Inject
    lateinit var firebaseAnalyticsInteractor: FirebaseAnalyticsInteractor

    @Inject
    lateinit var userDetails: UserDetails

    /**
     * Like the fields below, this is lateinit, so reading it before loadData (or before view is
     * set) throws UninitializedPropertyAccessException.
     */
    lateinit var muscleGroupItems: List<MuscleGroupItem>

    lateinit var trainingSummaryItems: List<TrainingSummaryItem>

    lateinit var view: View

    lateinit var activityInfos: List<ActivityInfo>

    internal suspend fun loadData() {
        val doneActivityInfos = getDoneActivityInfos()

        muscleGroupItems = doneActivityInfos.map {
            // activity is non-null here because getDoneActivityInfos already dereferenced it in
            // its done filter.
            val durationInSeconds = activityDurationCalculator.getDuration(it.activity!!, it.definition.type, false).totalSeconds

            MuscleGroupItem(
                it.definition.primaryMuscleGroupKeys ?: emptyList(),
                it.definition.secondaryMuscleGroupKeys ?: emptyList(),
                durationInSeconds,
            )
        }
        trainingSummaryItems = optionsInteractor.createSummaryItems(doneActivityInfos)
        // Progress is hidden only after both item lists are built, so the view never shows the
        // list with those fields still unset.
        view.hideProgress()
        view.showActivityInfos(doneActivityInfos)
    }

    suspend fun getDoneActivityInfos(): List<ActivityInfo> {
        val localTrainingSession = TrainingSessionRepository.findByGuid(view.trainingSessionId, true)
        // A null activity list yields no ids, and activities without a local instance id are
        // skipped.
        val localActivityInstanceIds = localTrainingSession.trainingSessionActivities
            .orEmpty()
            .mapNotNull { it.activityInstanceLocalId }

        // The closure is the block run on Dispatchers.IO, keeping the repository lookup off the
        // calling thread.
        val infos = withContext(
            Dispatchers.IO,
            ActivityInfoRepositoryFindByActivityLocalIdsClosure2(activityInfoRepository, localActivityInstanceIds, false),
        )
        // Stored as well as returned, because the calorie code later sums kcal from this field.
        activityInfos = infos.filter { it.activity!!.isDone }
        return activityInfos
    }

    /**
     * Called when the workout-complete entrance animation has played: the calorie summary is shown
     * and counts up to the total kcal of the done activities (once loadData has filled them).
     */
    fun onAnimationFinished() {
        view.showCalorieSummary()
        // If loadData has not yet set activityInfos the total is 0, and an activity with null kcal
        // data counts as 0.
        val totalCalories = if (this::activityInfos.isInitialized) activityInfos.sumOf { it.activity?.kcal ?: 0 } else 0
        view.onCalorieCounterStarted()
        startCalorieCounter(totalCalories.toFloat(), CALORIE_COUNTER_STEPS, CALORIE_COUNTER_STEP_DELAY_MS)
    }

    /**
     * Each step shows step * (total / steps), truncated to Int. For example, 100 kcal in 50 steps
     * shows 2, 4, … up to 100 over about 50 × delay ms. With 0 steps the range 1..0 is empty and
     * nothing is shown.
     */
    internal fun startCalorieCounter(totalCalories: Float, totalSteps: Long, stepDelayMilliseconds: Long) {
        scope.launch {
            val caloriesPerStep = totalCalories / totalSteps
            for (step in 1..totalSteps) {
                view.showCalories((step * caloriesPerStep).toInt())
                delay(stepDelayMilliseconds)
            }
        }
    }

    companion object {
        /** The calorie counter counts up in 50 steps of 20 ms (one second). */
        private const val CALORIE_COUNTER_STEPS = 50L
        private const val CALORIE_COUNTER_STEP_DELAY_MS = 20L
    }

    /**
     * Screen contract. trainingSessionId selects the session to load, and isLocked decides whether
     * the calorie count is animated.
     */
    interface View {
        val analyticsScreen: AnalyticsScreen

        fun showActivityInfos(activityInfos: List<ActivityInfo>)
        fun showCalories(calories: Int)
        fun showCalorieSummary()
        fun setImage(workoutBitmap: Bitmap)
        fun onCalorieCounterStarted()
        fun showContent()
        fun showMessage(message: String)
        fun shareTo(shareUrl: String)
        fun showShareOptions()
        fun showSummaryItems(trainingSummaryItems: List<TrainingSummaryItem>)
        fun showSummaryItemsWithFlag(trainingSummaryItems: List<TrainingSummaryItem>, requestFocus: Boolean)
        fun hideProgress()
        fun hideEmptyView()
        fun hideContent()
        fun showEmptyView()
        fun hideShareButton()
        fun showProgress()
        val isLocked: Boolean
        val title: String
        val trainingSessionId: String
    }
}
