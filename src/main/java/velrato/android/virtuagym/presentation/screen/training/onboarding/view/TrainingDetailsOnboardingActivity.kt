/*
 * An onboarding screen that lets the user pick an activity list display density on a slider, then
 * plays a looping gesture demo of swipe and long-press actions on an example activity item. The
 * presenter is attached in onCreate and a coroutine is launched on its scope, which receives both
 * the presenter and this activity. The next button swaps the slider for the gesture demo; the
 * get-started button saves the chosen density and, if the launching intent carried a forward
 * intent, starts it. The demo is a chain of view animations in which each step's end action starts
 * the next, so no timer or state machine is held.
 */
package velrato.android.virtuagym.presentation.screen.training.onboarding.view

import android.content.Intent
import android.os.Bundle
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.extensions.addPressEffect
import velrato.android.common.extensions.dpToPx
import velrato.android.common.extensions.fadeIn
import velrato.android.common.extensions.fadeOut
import velrato.android.common.extensions.fadeOutAndHide
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.visible
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.common.presentation.navigation.ActivityTransition
import velrato.android.common.presentation.widget.button.BrandAwareRaisedButton
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.DisplayDensity
import velrato.android.ui.activity.presentation.screen.training.onboarding.presenter.TrainingDetailsOnboardingPresenter
import velrato.android.ui.activity.presentation.screen.training.onboarding.presenter.TrainingDetailsOnboardingPresenterUpdateSwipeActionsActivityItemClosure
import velrato.android.ui.activity.presentation.screen.training.onboarding.view.ActivityListDisplayDensitySelectorView
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.pro.sportgooi.R
import app.touch.listeners.ViewTouchListener
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Acts as the presenter's View, so the presenter can read the selected density and push the
 * example item and hint state back here.
 */
class TrainingDetailsOnboardingActivity : BaseActivity(), TrainingDetailsOnboardingPresenter.View {

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var presenter: TrainingDetailsOnboardingPresenter

    /**
     * Read once from the launching intent on first access; null when the extra is absent, in which
     * case get-started only saves the density.
     */
    private val forwardIntent: Intent? by lazy {
        intent.getParcelableExtra(EXTRA_FORWARD_INTENT)
    }

    /**
     * Set to true on both slider touch start and stop; nothing in this class sets it back to
     * false.
     */
    var densityChanged = false

    /** While the density slider is touched, the scroll view swallows touches (ViewTouchListener). */
    var isTouchBlocked: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_training_details_onboarding)
        // Injection must run before the presenter and image loader are used further down in
        // onCreate.
        Injector.getActivityComponent(this).injectTrainingDetailsOnboardingActivity(this)

        setSystemUI(SystemUiDisplayOptions.WHITE_STATUSBAR_REGULAR_NAV)

        val scrollView = findViewById<ScrollView>(R.id.scroll_view)
        scrollView.setOnTouchListener(ViewTouchListener(this))

        findViewById<ActivityListDisplayDensitySelectorView>(R.id.display_density_selector).setListener(object : ActivityListDisplayDensitySelectorView.Listener {
            // Both slider callbacks flag a change; only the touch-block flag differs, being held
            // true exactly while a finger is on the slider.
            override fun onSliderTouchStart() {
                densityChanged = true
                isTouchBlocked = true
            }

            override fun onSliderTouchStop() {
                densityChanged = true
                isTouchBlocked = false
            }

            override fun onDisplayDensityChanged(displayDensity: DisplayDensity) {
            }
        })

        findViewById<BrandAwareRaisedButton>(R.id.next_button).addPressEffect()
        // Next does not leave the screen; it only switches the layout into the gesture demo.
        findViewById<BrandAwareRaisedButton>(R.id.next_button).setOnClickListener {
            showDisplayDensityHint()
        }
        findViewById<BrandAwareRaisedButton>(R.id.get_started_button).addPressEffect()
        findViewById<BrandAwareRaisedButton>(R.id.get_started_button).setOnClickListener {
            hideDisplayDensityHint()
        }

        // The view is attached before the coroutine is launched, and the launched block is handed
        // both the presenter and this activity.
        presenter.view = this
        presenter.scope.launch(block = TrainingDetailsOnboardingPresenterUpdateSwipeActionsActivityItemClosure(presenter, this))
    }

    override fun getDisplayDensity(): DisplayDensity {
        // Reads the slider's live value, so the density saved on get-started is whatever the
        // slider shows at that moment.
        return findViewById<ActivityListDisplayDensitySelectorView>(R.id.display_density_selector).displayDensity
    }

    override fun showExampleActivityItem(item: ActivityDiaryDayItem) {
        findViewById<TextView>(R.id.activity_title).text = item.title
        findViewById<TextView>(R.id.activity_subtitle).text = item.subtitle

        // The thumbnail is requested at the 180x180 quality path, resized to the list-item thumb
        // dimension, and falls back to the item's own resource if loading fails.
        val builder = imageLoader.loadThumb(item.thumbnailImageId, ImageQualityPath.ACTIVITY_THUMB_180_180)
        builder.resizeDimen(R.dimen.list_item_height_activity_thumb, R.dimen.list_item_height_activity_thumb)
        builder.error(item.thumbnailFallbackResId)
        builder.into(findViewById<ImageView>(R.id.activity_thumbnail))
    }

    override fun showDisplayDensityHint() {
        // Swaps the buttons and replaces the slider with the demo views, so the density can no
        // longer be changed from here.
        findViewById<BrandAwareRaisedButton>(R.id.next_button).gone()
        findViewById<BrandAwareRaisedButton>(R.id.get_started_button).updateTintLater()
        findViewById<BrandAwareRaisedButton>(R.id.get_started_button).visible()

        findViewById<ActivityListDisplayDensitySelectorView>(R.id.display_density_selector).gone()
        findViewById<ConstraintLayout>(R.id.gesture_animation_activity_list).visible()
        findViewById<ConstraintLayout>(R.id.gesture_animation_hand).visible()
        findViewById<TextView>(R.id.gesture_animation_information).visible()

        // The list, caption and hand all slide to translationX 0 over 200 ms from whatever offset
        // they hold.
        findViewById<ConstraintLayout>(R.id.gesture_animation_activity_list).animate()
            .translationX(0.0f)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setDuration(200)
            .start()

        findViewById<TextView>(R.id.gesture_animation_information).animate()
            .translationX(0.0f)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setDuration(200)
            .start()

        findViewById<ConstraintLayout>(R.id.gesture_animation_hand).animate()
            .translationX(0.0f)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setDuration(200)
            .withStartAction {
                // The looping demo begins when the hand's slide-in begins, not after it ends.
                startGestureAnimation()
            }
            .withEndAction {
                // Once the hand has slid in, this requests a 0-offset swipe with no callbacks on
                // the item and the hand.
                animateGestureSwipe(0.0f, {}, {})
            }
            .start()
    }

    override fun hideDisplayDensityHint() {
        // Persists the density before leaving, so the choice is saved even when no forward intent
        // exists.
        presenter.displayDensityInteractor.setDensityDisplay(getDisplayDensity())
        val forward = forwardIntent
        if (forward != null) {
            startActivity(forward)
            val anim: ActivityTransition = ActivityTransition.PUSH_IN_FROM_RIGHT
            // The transition override comes right after startActivity so it applies to that
            // launch.
            overridePendingTransition(anim.enterAnim, anim.exitAnim)
        }
    }

    // Loops through swipe right, swipe left and long press, then starts over.
    fun startGestureAnimation() {
        // With values of 64 and 16 from dpToPx, swipeOffset is 64/2 + 16/2 = 40, so the hand moves
        // 40 and the item 160 per swipe.
        val iconWidth = dpToPx(32, this)
        val marginIconWidth = dpToPx(8, this)
        val swipeOffset = iconWidth / 2f + marginIconWidth / 2f

        animateGestureSwipe(swipeOffset, {
            findViewById<TextView>(R.id.gesture_animation_information).setText(R.string.training_detail_onboarding_swipe_actions_to_right)
            findViewById<ImageView>(R.id.gesture_long_press_icon).fadeOut()
            findViewById<ImageView>(R.id.gesture_swipe_right_icon).fadeIn()
            findViewById<ImageView>(R.id.done_icon).fadeIn()
        }, {
            // Each step is started from the previous step's end action, so the phases never
            // overlap; the third swipe uses 0 to return the item to centre.
            animateGestureSwipe(-swipeOffset, {
                findViewById<TextView>(R.id.gesture_animation_information).setText(R.string.training_detail_onboarding_swipe_actions_to_left)
                findViewById<ImageView>(R.id.gesture_swipe_right_icon).fadeOut()
                findViewById<ImageView>(R.id.gesture_swipe_left_icon).fadeIn()
                findViewById<ImageView>(R.id.done_icon).fadeOut()
                findViewById<ImageView>(R.id.select_mode_icon).fadeIn()
            }, {
                animateGestureSwipe(0.0f, {
                    findViewById<TextView>(R.id.gesture_animation_information).setText(R.string.training_detail_onboarding_swipe_actions_hold)
                    findViewById<ImageView>(R.id.gesture_swipe_left_icon).fadeOut()
                    findViewById<ImageView>(R.id.select_mode_icon).fadeOutAndHide()
                    findViewById<ImageView>(R.id.gesture_long_press_icon).fadeIn()
                }, {
                    // The circle is reset to zero scale and alpha before each pulse so every loop
                    // starts it from the same state.
                    findViewById<ImageView>(R.id.gesture_long_press_circle).scaleX = 0f
                    findViewById<ImageView>(R.id.gesture_long_press_circle).scaleY = 0f
                    findViewById<ImageView>(R.id.gesture_long_press_circle).alpha = 0f

                    // Refreshes the get-started tint, then calls startGestureAnimation again,
                    // restarting the cycle with the right swipe.
                    val onEnd = {
                        findViewById<BrandAwareRaisedButton>(R.id.get_started_button).updateTint()
                        startGestureAnimation()
                    }

                    // The pulse waits 200 ms and grows to 1.5x at 0.2 alpha over 400 ms; one full
                    // cycle is about 3 × 1400 + 600 = 4800 ms.
                    findViewById<ImageView>(R.id.gesture_long_press_circle).animate()
                        .scaleX(1.5f)
                        .scaleY(1.5f)
                        .alpha(0.2f)
                        .setStartDelay(200)
                        .setDuration(400)
                        .setInterpolator(AccelerateDecelerateInterpolator())
                        .withEndAction {
                            onEnd()
                        }
                        .start()
                })
            })
        })
    }

    /**
     * Moves the item to four times the hand's offset, so the item travels further than the finger;
     * e.g. offset -40 puts the hand at -40 and the item at -160. Both wait 1200 ms, then animate
     * for 200 ms; the callbacks are attached only to the hand's animator, so onStart and onEnd
     * follow the hand.
     */
    fun animateGestureSwipe(offset: Float, onStart: () -> Unit, onEnd: () -> Unit) {
        findViewById<ConstraintLayout>(R.id.activity_item).animate()
            .translationX(offset * 4)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setStartDelay(1200)
            .setDuration(200)
            .start()
        findViewById<ConstraintLayout>(R.id.gesture_animation_hand).animate()
            .translationX(offset)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setStartDelay(1200)
            .setDuration(200)
            .withStartAction {
                onStart()
            }
            .withEndAction {
                onEnd()
            }
            .start()
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, so returning to this screen counts as another view.
        presenter.firebaseAnalyticsInteractor.trackScreen(AnalyticsScreen.TRAINING_DETAILS_ONBOARDING)
    }

    override fun finish() {
        super.finish()
        // The exit transition is set after super.finish so it replaces the default close
        // animation.
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    companion object {
        /**
         * Key under which callers put the intent to start after onboarding.
         */
        private const val EXTRA_FORWARD_INTENT = "extra_forward_intent"
    }
}
