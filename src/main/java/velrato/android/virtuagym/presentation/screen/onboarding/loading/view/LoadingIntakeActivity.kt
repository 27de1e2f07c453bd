/*
 * Runs the onboarding loading screen: two loader images spin in opposite directions while a
 * coroutine cycles three subtitles every two seconds. Leaving the screen needs two signals. The
 * subtitle loop must have shown every subtitle once, and the presenter must have called
 * navigateToNextScreen. onHabitsChecked, which the presenter may call before that, decides whether
 * the habit intake opens next. The coroutine loop polls these shared flags and does the
 * navigation, so the presenter callbacks only set state.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.loading.view

import android.content.Intent
import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.RotateAnimation
import android.widget.TextSwitcher
import androidx.lifecycle.lifecycleScope
import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.widget.image.BrandAwareImageView
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.onboarding.habit.view.HabitIntakeActivity
import velrato.android.virtuagym.presentation.screen.onboarding.loading.presenter.LoadingIntakePresenter
import velrato.android.virtuagym.presentation.screen.onboarding.loading.presenter.LoadingIntakePresenterOnViewCreatedClosure
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LoadingIntakeActivity : BaseActivity(), LoadingIntakePresenter.View {

    @Inject
    lateinit var presenter: LoadingIntakePresenter

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var userDetails: UserDetails

    /**
     * Set by navigateToNextScreen; the subtitle loop will not leave the screen until this is true.
     */
    private var loadingFinished = false
    /**
     * Becomes true once the last subtitle has been shown, so the screen stays up at least one full
     * pass (about six seconds).
     */
    private var subtitleCycleFinished = false
    /**
     * Stays false unless the presenter reports habits through onHabitsChecked before loading ends;
     * false leads to the pro intake or home instead.
     */
    private var showHabitIntake = false

    override fun onHabitsChecked(show: Boolean) {
        showHabitIntake = show
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_intake_loading)
        Injector.getActivityComponent(this).injectLoadingIntakeActivity(this)

        val animationSetBig = AnimationSet(false)
        // Pivots at the image centre and turns 0 to 720 degrees in 4 s. REVERSE repeat makes it
        // swing back and forth without end rather than jump back to 0.
        val rotateAnimationBig = RotateAnimation(0f,720f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f)
        rotateAnimationBig.duration = 4000
        rotateAnimationBig.repeatCount = Animation.INFINITE
        rotateAnimationBig.repeatMode = Animation.REVERSE
        animationSetBig.addAnimation(rotateAnimationBig)

        val animationSetSmall = AnimationSet(false)
        // Same timing as the big loader but with a negative angle, so the two rings turn against
        // each other.
        val rotateAnimationSmall = RotateAnimation(0f,-720f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f)
        rotateAnimationSmall.duration = 4000
        rotateAnimationSmall.repeatCount = Animation.INFINITE
        rotateAnimationSmall.repeatMode = Animation.REVERSE
        animationSetSmall.addAnimation(rotateAnimationSmall)

        findViewById<BrandAwareImageView>(R.id.loader_big).animation = animationSetBig
        findViewById<BrandAwareImageView>(R.id.loader_small).animation = animationSetSmall

        findViewById<TextSwitcher>(R.id.subtitle).setInAnimation(this.applicationContext, android.R.anim.slide_in_left)
        findViewById<TextSwitcher>(R.id.subtitle).setOutAnimation(this.applicationContext, android.R.anim.slide_out_right)
        // With this off, the first setText shows at once instead of sliding in.
        findViewById<TextSwitcher>(R.id.subtitle).setAnimateFirstView(false)

        // Runs in lifecycleScope, so the polling loop is cancelled when the activity is destroyed.
        // It is started before presenter.view is set, but its first check cannot pass yet because
        // neither flag is set.
        lifecycleScope.launch {
            var index = 0
            val subtitles = listOf(
                getString(R.string.intake_loading_subtitle_1),
                getString(R.string.intake_loading_subtitle_2),
                getString(R.string.intake_loading_subtitle_3)
            )

            while (true) {
                // The check runs before each subtitle change. After the third subtitle sets
                // subtitleCycleFinished, the loop still waits 2 s, then exits here if loading has
                // also finished; otherwise it starts the subtitles again from the first.
                if (subtitleCycleFinished && loadingFinished) {
                    // end loading screen if animation finished
                    if (showHabitIntake) {
                        val habitIntakeIntent =
                            Intent(navigator.activity, HabitIntakeActivity::class.java).apply {
                                // NEW_TASK with CLEAR_TASK drops the current task's back stack, so
                                // back from the habit intake cannot return to onboarding.
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            }

                        navigator.activity.startActivity(habitIntakeIntent)
                    } else {
                        // Only a user who is neither logged in nor pro goes to the pro intake;
                        // every other combination opens home.
                        if (!userDetails.isLoggedIn) {
                            if (!userDetails.isPro) {
                                navigator.openProIntake()
                            } else {
                                navigator.openHome()
                            }
                        } else {
                            navigator.openHome()
                        }
                    }
                    // Finishes the loading screen after any of the navigation branches, then break
                    // ends the coroutine.
                    finish()
                    break
                }

                findViewById<TextSwitcher>(R.id.subtitle).setText("${subtitles[index]}...")
                index++
                if (index >= subtitles.size) {
                    subtitleCycleFinished = true
                    index = 0
                }
                delay(2000)
            }
        }

        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)
        presenter.view = this

        // Runs the presenter's on-view-created work in the presenter's own scope, after the view
        // reference has been attached on the line above.
        presenter.scope.launch(block = LoadingIntakePresenterOnViewCreatedClosure(presenter, this))
    }

    /**
     * Only records that loading is done; the subtitle loop does the actual navigation on its next
     * check.
     */
    override fun navigateToNextScreen() {
        loadingFinished = true
    }

    // Back button disabled during loading
    override fun onBackPressed() {}

    companion object {}
}
