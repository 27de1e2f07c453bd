/*
 * A dashboard card that shows the current workout plan and opens the workout overview for the
 * current time when tapped. initViews injects the lateinit fields, and shouldShowCard decides
 * whether the card appears at all. onContentShown inflates the layout, registers the card as the
 * presenter's view and wires the action title, overflow menu and click listener. updateContent
 * starts the presenter's loadWorkoutPlan, and the public setters write into views of the inflated
 * layout, so they only work after onContentShown has run; before that findViewById returns null
 * and the cast throws.
 */
package velrato.android.virtuagym.presentation.widget.card.currentworkoutplan.view

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import velrato.android.virtuagym.presentation.widget.card.currentworkoutplan.presenter.loadWorkoutPlan
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.common.presentation.widget.card.base.BaseCardView
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.widget.card.currentworkoutplan.presenter.CurrentWorkoutPlanPresenter
import velrato.android.virtuagym.pro.sportgooi.R

import javax.inject.Inject

/**
 * Card that shows the user's current workout plan.
 */
class CurrentWorkoutPlanCard(context: Context, attrs: AttributeSet) : BaseCardView(context, attrs), View.OnClickListener {

    companion object {
        const val INITIAL_VALUE = 0
    }

    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var presenter: CurrentWorkoutPlanPresenter
    @Inject
    lateinit var clubFeatures: ClubFeatures

    @Inject
    lateinit var userDetails: UserDetails

    /**
     * The card is shown only when club planning is enabled and either a coach client is selected
     * or the user has no coaching features. For example, a coach with no selected client never
     * sees it.
     */
    override fun shouldShowCard(): Boolean {
        return (userDetails.hasSelectedCoachClient || !userDetails.hasCoachingFeatures()) &&
            clubFeatures.isPlanningEnabled()
    }

    override fun initViews() {
        // Fills every @Inject field; reading imageLoader, presenter, clubFeatures or userDetails
        // before this throws UninitializedPropertyAccessException.
        Injector.getViewComponent(this).injectCurrentWorkoutPlanCard(this)
    }

    override fun updateContent() {
        // Launched in the presenter activity's lifecycleScope, so the load is cancelled when that
        // activity is destroyed.
        presenter.activity.lifecycleScope.launch { presenter.loadWorkoutPlan() }
    }

    override fun onContentShown() {
        // Inflate the card
        val view = View.inflate(context, R.layout.widget_current_workout_plan_card, null)
        setContentView(view)

        setTitle(resources.getString(R.string.card_workouts_title))

        // Assigned after setContentView so that any view calls the presenter makes land on views
        // that already exist.
        presenter.view = this

        // Coaching users get a different action label and no overflow menu.
        if (presenter.userDetails.hasCoachingFeatures()) {
            setBottomActionBarTitle(presenter.activity.getString(R.string.card_workouts_action))
        } else {
            setBottomActionBarTitle(presenter.activity.getString(R.string.add_workout))
            // Set up card menu
            setOverflowOptions()
        }
        setOnClickListener(this)
    }

    fun setOverflowOptions() {
        setOverflowMenu(
            resources.getStringArray(R.array.workout_card_overflow_options),
            overflowOptionsOnItemSelectedListener
        )
    }

    /**
     * The getter builds a new listener on each access, and every item opens the workout overview
     * at the current time whatever viewId is clicked.
     */
    private val overflowOptionsOnItemSelectedListener: BaseCardView.OnOverflowClickedListener
        get() {
            return object : BaseCardView.OnOverflowClickedListener {
                override fun onItemClicked(viewId: Int) {
                    presenter.navigator.openWorkoutOverview(Timestamp.now(), null)
                }
            }
        }

    override fun onClick(v: View) {
        if (presenter.userDetails.hasCoachingFeatures()) {
            presenter.navigator.openWorkoutOverview(Timestamp.now(), null)
        } else {
            presenter.navigator.openWorkoutOverview(Timestamp.now(), null)
        }
    }

    fun setBottomActionBarTitle(title: String) {
        // The top action reuses onClick, so it behaves the same as tapping the card.
        setTopAction(title) { onClick(it) }
    }

    fun setDuration(durationText: String) {
        (findViewById(R.id.current_workout_duration) as TextView).text = durationText
    }

    fun setExercisesDone(exercisesDoneText: String) {
        (findViewById(R.id.current_workout_done_exercises) as TextView).text = exercisesDoneText
    }

    /**
     * A null or empty id falls back to the bundled drawable; otherwise a 1280x720-quality
     * thumbnail is loaded, center-cropped, into the same ImageView.
     */
    fun setImage(planImageId: String?) {
        val imageView: ImageView
        if (!TextUtils.isEmpty(planImageId)) {
            val imgBuilder = imageLoader.loadThumb(planImageId, ImageQualityPath.IMAGE_1280_720)
            imgBuilder.centerCrop()
            imageView = findViewById(R.id.current_workout_thumb) as ImageView
            imgBuilder.into(imageView)
        } else {
            // No image available
            imageView = findViewById(R.id.current_workout_thumb) as ImageView
            imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.workout_fallback_image))
        }
    }

    fun setName(planName: String) {
        (findViewById(R.id.current_workout_title) as TextView).text = planName
    }

    /**
     * One value feeds both the bar and the label, so 40 sets progress 40 and shows "40%"; no range
     * check is done here.
     */
    fun setProgressPercentage(percentage: Int) {
        (findViewById(R.id.current_workout_progress) as ProgressBar).progress = percentage
        (findViewById(R.id.current_workout_done_percentage) as TextView).text = "$percentage%"
    }
}
