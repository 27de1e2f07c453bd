/*
 * Runs the Pro upgrade screen. In onCreate it builds the dependency component, wires a
 * ProFeaturesPresenter to itself, stages the entrance animations and picks the summary text, which
 * can come from an optional string-resource extra. The Pro badge pops in while the title and
 * summary fade in, then the feature list slides in, and the button gradient fades in once that
 * slide ends. The action button opens ProPricingActivity for a result, and an OK result closes
 * this screen too. For food-and-fitness users, arrangeViews re-anchors several layout items and
 * sets both app logos and names.
 */
package velrato.android.common.presentation.screen.pro.features.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.remoteconfig.FirebaseRemoteConfigInteractor
import velrato.android.common.extensions.animateIn
import velrato.android.common.extensions.displayProText
import velrato.android.common.extensions.fadeIn
import velrato.android.common.extensions.hide
import velrato.android.common.extensions.makeInvisible
import velrato.android.common.extensions.makeVisible
import velrato.android.common.injection.CommonInjector
import velrato.android.common.injection.component.DaggerActivityComponent
import velrato.android.common.injection.module.ActivityModule
import velrato.android.common.injection.module.ProModule
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.screen.pro.features.presenter.ProFeaturesPresenter
import velrato.android.common.presentation.screen.pro.pricing.view.ProPricingActivity
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_pro_features.*

class ProFeaturesActivity : BaseActivity(), ProFeaturesPresenter.View {

    @Inject
    lateinit var presenter: ProFeaturesPresenter

    // Cancels any running view animation, then animates alpha to fully opaque over 300 ms after
    // the given delay. Callers set alpha to 0 beforehand so the fade is visible.
    fun fadeInView(view: View, delay: Long) {
        view.clearAnimation()
        view.animate().alpha(1f).setStartDelay(delay).setDuration(300)
    }

    /**
     * Moves the nutrition and insights items up, repositions a few other items
     * and shows the food and fitness app icons with their names.
     */
    override fun arrangeViews() {

        (nutrition_title.layoutParams as ConstraintLayout.LayoutParams).apply {
            // Anchors the nutrition title directly under the arc and clears only its top margin,
            // keeping the left, right and bottom margins as they were.
            topToBottom = arc.id
            setMargins(leftMargin, 0, rightMargin, bottomMargin)
        }.also { nutrition_title.setLayoutParams(it) }

        (insights_title.layoutParams as ConstraintLayout.LayoutParams).apply {
            topToBottom = create_meal_plans_holder.id
        }.also { insights_title.setLayoutParams(it) }

        (best_content_title.layoutParams as ConstraintLayout.LayoutParams).apply {
            topToBottom = app_left_name.id
            // The top spacing comes from a dimension resource in pixels, and the float is
            // truncated to an int for setMargins.
            setMargins(leftMargin, resources.getDimension(R.dimen.pro_content_top_spacing).toInt(), rightMargin, bottomMargin)
        }.also { best_content_title.setLayoutParams(it) }

        (feedback_title.layoutParams as ConstraintLayout.LayoutParams).apply {
            topToBottom = video_holder.id
        }.also { feedback_title.setLayoutParams(it) }

        (ads_holder.layoutParams as ConstraintLayout.LayoutParams).apply {
            topToBottom = extensive_tracking_holder.id
        }.also { ads_holder.setLayoutParams(it) }

        (composition_holder.layoutParams as ConstraintLayout.LayoutParams).apply {
            topToBottom = mindvibe_holder.id
        }.also { composition_holder.setLayoutParams(it) }

        (feedback_title.layoutParams as ConstraintLayout.LayoutParams).apply {
            topToBottom = composition_holder.id
        }.also { feedback_title.setLayoutParams(it) }

        // The left slot gets the food app and the right slot the fitness app, each with a logo and
        // a name string.
        app_left.setImageResource(R.drawable.app_food_logo)
        app_right.setImageResource(R.drawable.app_fitness_logo)
        app_left_name.text = getString(R.string.app_food)
        app_right_name.text = getString(R.string.app_fitness)
    }

    override fun openProPricing() {
        val intent = Intent(this, ProPricingActivity::class.java)
        // Request code 25 lets onActivityResult pick out the pricing result from other results.
        startActivityForResult(intent, ACTIVITY_FOR_RESULT_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The pricing request is handled here: RESULT_OK closes this screen as well, and any other
        // result leaves it open. Other request codes go to the superclass.
        if (requestCode == ACTIVITY_FOR_RESULT_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                finish()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pro_features)
        // Builds the activity-scoped component by hand from the activity module, the Pro module
        // and the application component.
        val activityComponent = DaggerActivityComponent(ActivityModule(this), ProModule(), CommonInjector.getApplicationComponent())
        // The presenter is constructed directly and its fields are filled from the component.
        // userDetails and analyticsInteractor must be set here because onCreate and onResume read
        // them.
        presenter = ProFeaturesPresenter().apply {
            lifecycle = activityComponent.lifecycleProvider.get()
            userDetails = activityComponent.userDetails()
            analyticsInteractor = activityComponent.firebaseAnalyticsInteractor()
        }

        presenter.apply {
            view = this@ProFeaturesActivity
        }

        FirebaseRemoteConfigInteractor()

        setSystemUI(SystemUiDisplayOptions.TRANSPARENT_STATUSBAR_DARK_TRANSPARENT_NAV)
        setNavigationBarColor(R.color.black_fifty_percent_alpha, screen_container)

        close_icon.hide()
        close_icon.setOnClickListener { finish() }
        action_button.setOnClickListener { openProPricing() }

        close_icon.fadeIn()
        action_button.animateIn()
        become_pro_summary_subtitle.animateIn()

        // Sets the start state for the entrance: badge at scale 0, title, summary and gradient
        // transparent, feature list invisible. The animations below then bring each one in.
        pro_label.scaleX = 0f
        pro_label.scaleY = 0f
        pro_title.alpha = 0f
        pro_summary.alpha = 0f
        pro_features_holder.makeInvisible()
        button_gradient_overlay.alpha = 0f

        pro_label.clearAnimation()
        // An overshoot tension of 5 makes the badge grow past full size and settle back, starting
        // after 200 ms and lasting 200 ms.
        pro_label.animate().setInterpolator(OvershootInterpolator(5f)).scaleX(1f).scaleY(1f).setStartDelay(200).setDuration(200)

        fadeInView(pro_title, 200)
        fadeInView(pro_summary, 200)

        pro_features_holder.clearAnimation()
        pro_features_holder.makeVisible()

        // The slide-in is held back 500 ms by startOffset and decelerates with factor 4. The
        // gradient overlay fades in, with no delay, only when this animation ends.
        val animation = AnimationUtils.loadAnimation(this, R.anim.pro_content_slide_in)
        animation.interpolator = DecelerateInterpolator(4f)
        animation.startOffset = 500
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                fadeInView(button_gradient_overlay, 0)
            }

            override fun onAnimationStart(animation: Animation?) {}
        })
        pro_features_holder.animation = animation

        var defaultMessage = resources.getString(R.string.pro_detail_summary)
        val intent = intent
        // A caller can pass a string resource id under PRO_MESSAGE. A missing extra gives 0 and
        // keeps the default summary, as does an id that resolves to an empty string.
        val messageId = intent.getIntExtra(PRO_MESSAGE, 0)
        if (messageId > 0) {
            val messageOverride = resources.getString(messageId)
            if (messageOverride.isNotEmpty()) {
                defaultMessage = messageOverride
            }
        }

        pro_summary.displayProText(defaultMessage)

        // The layout changes apply only to food-and-fitness users, and they run after the content
        // and animations are set up.
        if (presenter.userDetails.isFoodAndFitnessApp) {
            arrangeViews()
        }
    }

    override fun onResume() {
        super.onResume()
        // This check runs on every resume, so a user who already has Pro is taken off this screen,
        // including on return from pricing.
        if (presenter.userDetails.isPro) {
            finish()
        }
        presenter.analyticsInteractor.trackScreen(AnalyticsScreen.PRO_FEATURES)
    }

    companion object {
        /**
         * PRO_MESSAGE is the intent extra key read in onCreate.
         */
        const val PRO_MESSAGE = "pro_message"
        const val ACTIVITY_FOR_RESULT_CODE = 25
    }
}
