/*
 * Runs a two-part coach onboarding screen: a locked pager that holds the basic-info and survey
 * registration fragments, and a swipeable explainer pager whose pages fade over stacked phone
 * images while a row of dot indicators slides along. Two injected presenters drive the screen
 * through the View interfaces implemented here; it turns their calls into page changes,
 * animations, dialogs and screen-tracking updates. Bus subscriptions for both presenters are added
 * in onResume and cleared in onPause, so events are handled only while the activity is resumed.
 * Delayed UI work goes through runDelayed, whose subscriptions are also cleared in onPause.
 */
package velrato.android.virtuagym.presentation.screen.coach.register.main.view

import velrato.android.common.domain.sync.SyncBus
import android.app.Dialog
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import coachregister.CoachOnboardingAction
import coachregister.RegisterNewCoachAction
import coach.onboarding.click.CoachOnboardingClickListener
import coach.onboarding.click.CoachOnboardingExplainerClickListener
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.session.AuthType
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.domain.conversion.DimensionConverter
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.ioToMainObservable
import velrato.android.common.extensions.subscribeOnComplete
import velrato.android.common.extensions.visible
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.common.presentation.widget.dialog.loading.LoadingDialog
import velrato.android.common.presentation.widget.tab.TabPagerAdapter
import velrato.android.common.presentation.widget.viewpager.DisableableViewPager
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.coach.register.main.model.RegisterNewCoachBus
import velrato.android.virtuagym.presentation.screen.coach.register.main.presenter.CoachOnboardingPresenter
import velrato.android.virtuagym.presentation.screen.coach.register.main.presenter.RegisterNewCoachPresenter
import velrato.android.virtuagym.presentation.screen.coach.register.main.presenter.RegisterNewCoachPresenterPreloadClosure
import velrato.android.virtuagym.presentation.screen.coach.register.main.presenter.RegisterNewCoachPresenterSubscribeToOnSyncFinishedClosure
import velrato.android.virtuagym.presentation.screen.coach.register.survey.presenter.RegisterCoachSurveyPresenter
import velrato.android.virtuagym.presentation.screen.coach.register.survey.view.RegisterCoachSurveyFragment
import velrato.android.virtuagym.presentation.screen.coach.welcome.registercoach.basicInfo.presenter.RegisterCoachBasicInfoPresenter
import velrato.android.virtuagym.presentation.screen.coach.welcome.registercoach.basicInfo.view.RegisterCoachBasicInfoFragment
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.android.synthetic.main.activity_coach_onboarding.*
import kotlinx.coroutines.launch
import rx.Observable
import rx.Subscription
import rx.subscriptions.CompositeSubscription
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class CoachOnboardingActivity : BaseActivity(), CoachOnboardingPresenter.View, RegisterNewCoachPresenter.View {
    /**
     * Screens reported to tracking; the current one is kept in onboardingStep and read back
     * through getOnboardingSteps.
     */
    enum class OnboardingSteps {
        CLUB_INFO, SURVEY, EXPLAINER_1, EXPLAINER_2, EXPLAINER_3, EXPLAINER_4
    }

    companion object {}

    lateinit var pagerAdapter: ScreenSlidePagerAdapter
    lateinit var registerCoachPager: DisableableViewPager
    lateinit var loadingDialog: LoadingDialog

    lateinit var coachRegisterBasicInfo: RegisterCoachBasicInfoFragment
    lateinit var coachRegisterBusinessInfo: RegisterCoachSurveyFragment

    @Inject lateinit var presenter: CoachOnboardingPresenter
    @Inject lateinit var registerCoachPresenter: RegisterNewCoachPresenter
    @Inject lateinit var dimensionConverter: DimensionConverter
    @Inject lateinit var accentColor: AccentColor
    @Inject lateinit var dialogFactory: DialogFactory

    /**
     * phoneViews and indicatorViews are parallel lists: index i holds the phone image and the dot
     * for explainer page i, and the explainer page count is taken from phoneViews.size.
     */
    private var phoneViews: MutableList<View> = ArrayList()
    private var indicatorViews: MutableList<View> = ArrayList()
    private var phoneDrawables = emptyList<Drawable>()

    private var welcomeTitles: List<String> = ArrayList()
    private var welcomeSubtitles: List<String> = ArrayList()

    /**
     * Starts at CLUB_INFO because the registration pager opens on its first page.
     */
    private var onboardingStep: OnboardingSteps = OnboardingSteps.CLUB_INFO

    /**
     * Holds only the delayed UI actions from runDelayed; the presenters keep their own
     * subscription containers.
     */
    private val subscriptions = CompositeSubscription()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before any synthetic view such as cancel_back_button is touched.
        setContentView(R.layout.activity_coach_onboarding)
        // Injection must come before addPageIndicators, because positionIndicator uses the
        // injected dimensionConverter.
        Injector.getActivityComponent(this).injectCoachOnboardingActivity(this)

        setSystemUI(SystemUiDisplayOptions.TRANSPARENT_STATUSBAR_LIGHT_TRANSPARENT_NAV)
        setNavigationBarColor(R.color.white_fifty_percent_alpha, root_view)

        cancel_back_button.setOnClickListener(CoachOnboardingClickListener(this, 0))

        val layoutParams = cancel_back_button.layoutParams as ConstraintLayout.LayoutParams
        // The status bar is transparent, so the button is pushed down by its height to stay clear
        // of it.
        layoutParams.topMargin += statusBarHeight
        cancel_back_button.setLayoutParams(layoutParams)

        registerCoachPager = register_coach_view_pager

        coachRegisterBasicInfo = RegisterCoachBasicInfoFragment.newInstance()
        coachRegisterBusinessInfo = RegisterCoachSurveyFragment.newInstance()
        val viewPageAdapter = TabPagerAdapter(supportFragmentManager)
        viewPageAdapter.addTab("BasicInfo", coachRegisterBasicInfo)
        viewPageAdapter.addTab("BusinessInfo", coachRegisterBusinessInfo)
        // A limit of 2 keeps both registration fragments alive, so entered form data is not lost
        // when moving between them.
        registerCoachPager.offscreenPageLimit = 2
        registerCoachPager.adapter = viewPageAdapter
        // Swiping is turned off, so the registration pages change only through showPreviousStep
        // and onRegistrationFailed.
        registerCoachPager.pagingEnabled = false
        register_coach_view_pager.pageMargin = resources.getDimension(R.dimen.keyline1).toInt()

        welcomeTitles = resources.getStringArray(R.array.coach_welcome_titles).toList()
        welcomeSubtitles = resources.getStringArray(R.array.coach_welcome_subtitles).toList()

        // Four drawables give four explainer pages; the first image appears twice, so pages 0 and
        // 1 show the same phone.
        addPageIndicators(
            listOf(
                ContextCompat.getDrawable(this, R.drawable.coach_welcome_phone1),
                ContextCompat.getDrawable(this, R.drawable.coach_welcome_phone1),
                ContextCompat.getDrawable(this, R.drawable.coach_welcome_phone2),
                ContextCompat.getDrawable(this, R.drawable.coach_welcome_phone3)
        ))

        pagerAdapter = ScreenSlidePagerAdapter(supportFragmentManager)
        pager.adapter = pagerAdapter
        pager.setPageTransformer(true, DepthPageTransformer())
        pager.addOnPageChangeListener(CoachOnboardingActivitySetupViewPagerClosure(this))

        onboarding_next_button.text = getString(R.string.next)
        // Offsets the phone images by the keyline plus the status bar height, for the same reason
        // as the cancel button margin.
        val options = resources.getDimension(R.dimen.keyline1) + statusBarHeight
        val paramsHolder = phone_holder.layoutParams as ConstraintLayout.LayoutParams
        paramsHolder.topMargin += options.toInt()
        phone_holder.layoutParams = paramsHolder

        addPageIndicators(phoneDrawables)
        onboarding_next_button.setOnClickListener(CoachOnboardingExplainerClickListener(this))

        indicator_holder.gone()

        // Both presenters need their views set before the preload coroutine starts, since it may
        // call back into this activity.
        presenter.view = this
        registerCoachPresenter.view = this

        registerCoachPresenter.scope.launch(block = RegisterNewCoachPresenterPreloadClosure(registerCoachPresenter))
    }

    /**
     * Builds one full-size, initially transparent phone image and one centred dot per drawable.
     * Only the first dot in each call gets the filled drawable. Views are added to the holders in
     * list order, so later phone images sit above earlier ones. An empty list adds nothing and
     * just repositions any existing dots.
     */
    fun addPageIndicators(drawables: List<Drawable?>) {
        var firstPage = true
        for (phoneDrawable in drawables) {
            val phoneView = ImageView(applicationContext)
            phoneView.alpha = 0 / 1f
            phoneView.scaleType = ImageView.ScaleType.FIT_START
            phoneView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
            phoneView.setImageDrawable(phoneDrawable)

            val indicatorView = ImageView(applicationContext)
            val layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
            indicatorView.layoutParams = layoutParams
            val resId: Int = if (firstPage) R.drawable.filled_indicator else R.drawable.empty_indicator
            indicatorView.setImageDrawable(ContextCompat.getDrawable(this, resId))
            indicatorView.setColorFilter(ContextCompat.getColor(applicationContext, R.color.orange))

            firstPage = false

            phoneViews.add(phoneView)
            indicatorViews.add(indicatorView)
            phone_holder.addView(phoneView)
            indicator_holder.addView(indicatorView)
        }

        // position all indicators
        val indicatorViewsSize = indicatorViews.size
        if (indicatorViewsSize > 0) {
            for (i in 0 until indicatorViewsSize) {
                positionIndicator(indicatorViews[i], i, 1f)
            }
        }
    }

    /**
     * Animates explainer pages as they scroll. For an incoming page at position p in (0,1], the
     * page fades to alpha 1-p. Its translation of -width*p cancels the pager's own slide, so the
     * page stays put while fading. The next phone image fades in at the same rate.
     * presenter.explainerIndex+1 must be a valid index into phoneViews and indicatorViews whenever
     * a page is in that range.
     */
    inner class DepthPageTransformer : ViewPager.PageTransformer {

        override fun transformPage(view: View, position: Float) {

            val width = view.width
            val scrollX = (width * -position)

            when {
                position < -1f -> { // [-Infinity,-1)
                    view.alpha = 0f
                    // Pages fully off screen leave the current phone image opaque.
                    phoneViews[presenter.explainerIndex].alpha = 1f
                }
                position <= 0f -> { // [-1,0]
                    view.alpha = 1f
                    view.translationX = 0f
                    phoneViews[presenter.explainerIndex].alpha = 1f
                }
                position <= 1 -> { // (0,1]
                    view.alpha = 1 - position
                    phoneViews[presenter.explainerIndex + 1].alpha = 1 - position

                    // Dot 0 carries the filled drawable and moves from slot explainerIndex at p=1
                    // to slot explainerIndex+1 at p=0. The dot that held slot explainerIndex+1
                    // moves back to slot explainerIndex, so the two swap places as the page
                    // settles.
                    positionIndicator(indicatorViews[0], presenter.explainerIndex, position)
                    positionIndicator(indicatorViews[presenter.explainerIndex + 1], presenter.explainerIndex - 1, -position)

                    view.translationX = scrollX.toFloat()
                }
                else -> { // (1,+Infinity]
                    view.alpha = 0f
                    phoneViews[presenter.explainerIndex].alpha = 1f
                }
            }
        }
    }

    /**
     * Offsets a dot from the holder centre by translationX. With d = dpToPx(17.5), shift =
     * (stepIndex - position)·d and center = (1.5 - n/2)·d for n dots. With n = 4 and position 1,
     * dots 0 to 3 land at -1.5d, -0.5d, 0.5d and 1.5d: evenly spaced and centred.
     */
    fun positionIndicator(view: View, stepIndex: Int, position: Float) {
        // calculate circle diameter and position the indicator relative to content
        val diameterInPixels = dimensionConverter.dpToPx(17.5f)
        val shift = (stepIndex * diameterInPixels) - (position * diameterInPixels)
        val center = -indicatorViews.size*.5f*diameterInPixels + .5f*diameterInPixels + 1*diameterInPixels
        view.translationX = shift + center
    }

    override fun onPause() {
        super.onPause()
        // Clearing every subscription here stops bus events and pending delayed actions from
        // reaching a paused activity; onResume adds them back.
        presenter.compositeSubscription.clear()

        registerCoachPresenter.subscriptions.clear()
        // Goes through the presenter's view, which is this activity; hideProgress tolerates a
        // dialog that was never created.
        registerCoachPresenter.view.hideProgress()

        subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()

        // Each bus event goes to an action object with a numeric selector; the same selector
        // values are reused with different meanings for the two action types.
        presenter.compositeSubscription.add(presenter.registerNewCoachBus.subscribeOnMainThread(RegisterNewCoachBus.sCancelRegistration, CoachOnboardingAction(presenter, 0)))
        presenter.compositeSubscription.add(presenter.registerNewCoachBus.subscribeOnMainThread(RegisterNewCoachBus.sAccountCreated, CoachOnboardingAction(presenter, 1)))

        // The skip reveal runs only until isSurveyComplete is set. If the activity pauses during
        // the one-second delay, the flag stays false and the reveal runs again on the next resume.
        if (!presenter.isSurveyComplete) {
            presenter.view.showSkipButton()
        }
        presenter.trackCurrentScreen()

        registerCoachPresenter.subscriptions.add(registerCoachPresenter.registerNewCoachBus.subscribeOnMainThread(RegisterNewCoachBus.sRequestNextStep, RegisterNewCoachAction(registerCoachPresenter, 1)))
        registerCoachPresenter.subscriptions.add(registerCoachPresenter.registerNewCoachBus.subscribeOnMainThread(RegisterNewCoachBus.sCreateAccount, RegisterNewCoachAction(registerCoachPresenter, 2)))
        registerCoachPresenter.subscriptions.add(registerCoachPresenter.syncBus.subscribeSyncFinished(RegisterNewCoachPresenterSubscribeToOnSyncFinishedClosure(registerCoachPresenter)))
        registerCoachPresenter.subscriptions.add(registerCoachPresenter.syncBus.subscribeOnMainThread(SyncBus.sHttpErrorObservable, RegisterNewCoachAction(registerCoachPresenter, 0)))
    }

    /**
     * Despite its name, this only plays the slide-out animation on the phone holder; clearing
     * first stops any running animation from conflicting.
     */
    override fun hideKeyboard() {
        phone_holder.clearAnimation()

        val animationSlideOut = AnimationUtils.loadAnimation(this, R.anim.coach_phone_slide_out)
        phone_holder.animation = animationSlideOut
    }

    /**
     * Makes the phone holder visible and slides it in with a slight overshoot; clearAnimation
     * cancels any slide-out still running.
     */
    override fun showClubInfoStep() {
        phone_holder.clearAnimation()
        phone_holder.visibility = View.VISIBLE

        val animationSlideUp = AnimationUtils.loadAnimation(this, R.anim.coach_phone_slide_in)
        animationSlideUp.interpolator = OvershootInterpolator(.9f)
        phone_holder.animation = animationSlideUp
    }

    /**
     * After 150 ms, slides the bottom content in, pops the logo to full scale, then fades in the
     * white backdrop and, 450 ms later, the stars.
     */
    override fun showSurveyStep() {
        val subscription = runDelayed(150) {
            bottom_content.visible()

            val animationSlideRight = AnimationUtils.loadAnimation(this, R.anim.coach_slide_bottom_in)
            animationSlideRight.interpolator = OvershootInterpolator(2.2f)
            bottom_content.animation = animationSlideRight

            coach_app_logo.animate().setInterpolator(OvershootInterpolator(2.2f)).scaleY(1f).scaleX(1f).duration = 400

            white_bottom.animate().setStartDelay(50).alpha(1f).duration = 0
            welcome_stars.animate().setStartDelay(450).alpha(1f).duration = 250
        }
        subscriptions.add(subscription)
    }

    /**
     * The pager is hidden only when the slide-out ends, so the card stays visible for the whole
     * animation.
     */
    override fun hideSkipButton() {
        register_coach_view_pager.clearAnimation()

        val animationSlideOut = AnimationUtils.loadAnimation(this, R.anim.coach_slide_register_card_out)
        animationSlideOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                hideCancelAndSignupText()
                register_coach_view_pager.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }
        })
        register_coach_view_pager.animation = animationSlideOut
    }

    /**
     * After one second, restores the cancel button, sign-up text and card to full alpha, slides
     * the card in, and marks the survey complete so onResume does not repeat this.
     */
    override fun showSkipButton() {
        val subscription = runDelayed(1000) {
            cancel_back_button.alpha = 1f
            signup_text.alpha = 1f
            register_coach_view_pager.alpha = 1f
            register_coach_view_pager.clearAnimation()

            val animationSlideIn = AnimationUtils.loadAnimation(this, R.anim.coach_slide_register_card_in)
            register_coach_view_pager.animation = animationSlideIn

            presenter.isSurveyComplete = true
        }
        subscriptions.add(subscription)
    }

    /**
     * Finishes only after the slide-out ends, then swaps the default exit transition for a fade.
     */
    override fun exitOnboarding() {
        register_coach_view_pager.clearAnimation()

        val animationSlideOut = AnimationUtils.loadAnimation(this, R.anim.coach_slide_register_card_out)
        animationSlideOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                hideCancelAndSignupText()
                register_coach_view_pager.visibility = View.GONE
                finish()
                overridePendingTransition(0, R.anim.activity_fade_out)
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }
        })
        register_coach_view_pager.animation = animationSlideOut
    }

    override fun showLoading() {
        onboarding_next_button.text = getString(R.string.get_started)
    }

    override fun showError() {
        onboarding_next_button.text = getString(R.string.next)
    }

    /**
     * Reads the "coach_email" intent extra and falls back to an empty string when the extra is
     * absent.
     */
    override val firstName: String
        get() {
        return intent.getStringExtra("coach_email") ?: ""
    }

    /**
     * Reads the "coach_password" intent extra and falls back to an empty string when the extra is
     * absent.
     */
    override val lastName: String
        get() {
        return intent.getStringExtra("coach_password") ?: ""
    }

    /**
     * Creates a new non-cancelable dialog on every call and replaces the stored reference, so
     * hideProgress dismisses only the most recent one.
     */
    override fun showProgress() {
        val progressText = resources.getString(R.string.signuplogin_registering)
        loadingDialog = LoadingDialog(this, progressText)
        loadingDialog.color = accentColor.getColorValue()
        loadingDialog.setCancelable(false)
        loadingDialog.show()
    }

    override fun hideProgress() {
        // showProgress may never have run, and onPause calls this unconditionally, so the lateinit
        // check avoids an exception.
        if (::loadingDialog.isInitialized) {
            loadingDialog.dismiss()
        }
    }

    override fun showErrorMessage(error: String?) {
        // A null error falls back to a timeout message built from two string resources.
        val errorMsg = error ?: String.format(Locale.ENGLISH, "%s %s",
                            resources.getString(R.string.error_server_timeout),
                            resources.getString(R.string.try_again_later))
        val dialog = dialogFactory.getMessageDialogWithTitle(resources.getString(R.string.signuplogin_signup_error), errorMsg)
        dialog.show()
    }

    /**
     * Prompts the user. On OK, it switches stored auth to basic auth and saves the freemium
     * coach's email and password to prefs before starting registration with a fresh progress
     * dialog. Cancel just closes the prompt.
     */
    override fun showSuccess() {
        val message = resources.getString(R.string.coach_app_already_virtuagym_member_message)
        val dialog = dialogFactory.getPromptDialogWithMessage(message)
        dialog.setListener(object : OkCancelDialog.Listener {
            override fun onCancelClicked(dialog: Dialog?) {
                dialog?.cancel()
            }

            override fun onOkClicked(dialog: Dialog?) {
                dialog?.dismiss()

                // Hiding first dismisses any earlier progress dialog before a new one replaces the
                // reference.
                registerCoachPresenter.view.hideProgress()

                // Show progress dialog
                registerCoachPresenter.view.showProgress()

                VelratoAppBase.prefs.putString("profile.authtype", AuthType.AUTH_TYPE_BASIC_AUTH.toString())
                val freemiumCoach = registerCoachPresenter.freemiumCoach
                val email = freemiumCoach.email
                val password = freemiumCoach.password
                VelratoAppBase.prefs.setEmail(email)
                VelratoAppBase.prefs.setPassword(password)

                registerCoachPresenter.registerFreemiumCoach()
            }
        })
        dialog.show()
    }

    override fun showExplainerStep(stepIndex: Int) {
        pager.currentItem = stepIndex
    }

    override fun onBackPressed() {
        // Back handling is delegated entirely to the presenter; the default activity back
        // behaviour is not invoked here.
        presenter.onBackPressed()
    }

    override val basicInfoView: RegisterCoachBasicInfoPresenter.View
        get() {
        return coachRegisterBasicInfo
    }

    override val surveyView: RegisterCoachSurveyPresenter.View
        get() {
        return coachRegisterBusinessInfo
    }

    override fun getExplainerCount(): Int {
        return phoneViews.size
    }

    /**
     * Reports the last explainer index, which is one less than the explainer count.
     */
    override fun getStepIndex(): Int {
        return phoneViews.size - 1
    }

    override fun setProgress(stepIndex: Int, percentage: Float) {
        phoneViews[stepIndex].alpha = percentage
    }

    /**
     * Maps 0, 1 and 2 to the first three explainer steps; any other value, negative ones included,
     * becomes EXPLAINER_4. The result is then reported to tracking.
     */
    override fun setStepIndex(stepIndex: Int) {
        onboardingStep = when (stepIndex) {
            0 -> OnboardingSteps.EXPLAINER_1
            1 -> OnboardingSteps.EXPLAINER_2
            2 -> OnboardingSteps.EXPLAINER_3
            else -> { OnboardingSteps.EXPLAINER_4 }
        }
        presenter.trackCurrentScreen()
    }

    override fun getOnboardingSteps(): OnboardingSteps {
        return onboardingStep
    }

    /**
     * Emits once after delay milliseconds and runs action on completion. The returned Subscription
     * must be kept, in subscriptions here, so onPause can cancel actions that have not fired yet.
     */
    fun runDelayed(delay: Long, action: () -> Unit): Subscription {
        return Observable.timer(delay, TimeUnit.MILLISECONDS).take(1).ioToMainObservable()
            .subscribeOnComplete(CoachOnboardingActivityRunFunctionDelayedClosure(action))
    }

    /**
     * The first registration page shows a close icon; later pages show a back arrow.
     */
    fun updateCancelBackIcon() {
        if (register_coach_view_pager.currentItem == 0) {
            cancel_back_button.setImageDrawable(resources.getDrawable(R.drawable.ic_clear_white_24dp))
        } else {
            cancel_back_button.setImageDrawable(resources.getDrawable(R.drawable.ic_arrow_back_white_24dp))
        }
    }

    fun updateOnboardingStep() {
        onboardingStep = if (register_coach_view_pager.currentItem == 0) {
            OnboardingSteps.CLUB_INFO
        } else {
            OnboardingSteps.SURVEY
        }
        presenter.trackCurrentScreen()
    }

    override fun showPreviousStep() {
        // Moves back one registration page, then refreshes the icon and the tracked step so they
        // match the new page.
        val current = getCurrentStep() - 1
        registerCoachPager.currentItem = current
        updateCancelBackIcon()
        updateOnboardingStep()
    }

    override fun getCurrentStep(): Int {
        return registerCoachPager.currentItem
    }

    /**
     * Advances the registration pager by one page, bounded by the pager's current child view
     * count, then refreshes the icon and the tracked step.
     */
    override fun onRegistrationFailed() {
        val current = getCurrentStep() + 1
        if (current < registerCoachPager.childCount) {
            registerCoachPager.currentItem = current
        }
        updateCancelBackIcon()
        updateOnboardingStep()
    }

    private fun hideCancelAndSignupText() {
        cancel_back_button.alpha = 0f
        signup_text.alpha = 0f
    }

    /**
     * Builds a new welcome-text fragment per explainer page from the title and subtitle arrays at
     * that position. Both arrays must have at least phoneViews.size entries, or getItem fails for
     * the last pages.
     */
    inner class ScreenSlidePagerAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return WelcomeTextFragment().apply {
                title = welcomeTitles[position]
                subtitle = welcomeSubtitles[position]
            }
        }

        override fun getCount(): Int = phoneViews.size
    }
}
