/*
 * Decides which onboarding pages the shared pager shows for the fitness flow, and forwards
 * activity results to those pages. The base activity's onCreate calls injectDependencies before
 * getIntakeFragmentClasses, so the injected user, club and Google Fit objects are ready when the
 * list is built. The order of the additions becomes the page order, and the list size becomes the
 * page count.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.view

import android.content.Intent

import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.presentation.screen.breadcrumbfragment.BreadCrumbFragment
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.domain.model.connection.googlefit.GoogleFit
import velrato.android.virtuagym.presentation.screen.onboarding.birthday.view.BirthdayIntakeFragment
import velrato.android.virtuagym.presentation.screen.onboarding.coach.view.MyCoachBreadCrumbFragment
import velrato.android.virtuagym.presentation.screen.onboarding.gender.view.GenderIntakeFragment
import velrato.android.virtuagym.presentation.screen.onboarding.goal.GoalIntakeFragment
import velrato.android.virtuagym.presentation.screen.onboarding.googlefit.view.GoogleFitIntakeFragment
import velrato.android.virtuagym.presentation.screen.onboarding.height.view.HeightIntakeFragment
import velrato.android.virtuagym.presentation.screen.onboarding.level.view.LevelIntakeFragment
import velrato.android.virtuagym.presentation.screen.onboarding.name.NameIntakeFragment
import velrato.android.virtuagym.presentation.screen.onboarding.weight.view.WeightIntakeFragment

import javax.inject.Inject

class FitnessOnboardingActivity : OnboardingActivity() {

    @Inject
    lateinit var userDetails: UserDetails
    @Inject
    lateinit var clubFeatures: ClubFeatures
    @Inject
    lateinit var googleFit: GoogleFit

    override fun injectDependencies() {
        Injector.getActivityComponent(this).injectFitnessOnboardingActivity(this)
    }

    /**
     * Builds the page list from login state, the intent extra and preferences. Example: a
     * logged-out new user with Google Fit unavailable and the coach check failing gets seven
     * pages: Name, Goal, Level, Gender, Birthday, Height and Weight. A logged-in user with a first
     * name, hidden gender options, no Google Fit and an avatar set gets only Height and Weight.
     */
    override fun getIntakeFragmentClasses(): List<Class<out BreadCrumbFragment>> {
        val userIsLoggedIn = userDetails.isLoggedIn
        // The extra counts only for logged-out users, and a missing extra reads as false.
        val newUserIntake = !userIsLoggedIn && intent.getBooleanExtra(EXTRA_IS_NEWLY_REGISTERED_USER, false)
        // This is true only for logged-in users, so it and newUserIntake are never both true. An
        // absent preference reads as true.
        val personalInfoEnabled = userIsLoggedIn && VelratoAppBase.prefs.getBoolean("feature.enable_app_intake_personal_info", true)
        val genderVisible = personalInfoEnabled && !clubFeatures.isGenderOptionsHidden()
        val intakeClasses = mutableListOf<Class<out BreadCrumbFragment>>()
        // A first name of "-" is handled the same as an empty one.
        if (newUserIntake || userDetails.firstName.isEmpty() || userDetails.firstName == "-") {
            intakeClasses.add(NameIntakeFragment::class.java)
        }
        if (!userIsLoggedIn) {
            intakeClasses.add(GoalIntakeFragment::class.java)
            intakeClasses.add(LevelIntakeFragment::class.java)
        }
        if (googleFit.isAvailable) {
            intakeClasses.add(GoogleFitIntakeFragment::class.java)
        }
        if (newUserIntake || genderVisible) {
            intakeClasses.add(GenderIntakeFragment::class.java)
        }
        if (newUserIntake) {
            intakeClasses.add(BirthdayIntakeFragment::class.java)
        }
        if (newUserIntake || personalInfoEnabled) {
            intakeClasses.add(HeightIntakeFragment::class.java)
            intakeClasses.add(WeightIntakeFragment::class.java)
        }
        // An absent avatar_type preference reads as -1, which passes this check.
        if (VelratoAppBase.prefs.getInt("usersettings.avatar_type", -1) <= -1 && clubFeatures.isActivityCalendarEnabled()) {
            intakeClasses.add(MyCoachBreadCrumbFragment::class.java)
        }
        return intakeClasses
    }

    // Forwards activity results to every hosted fragment.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val supportFragmentManager = supportFragmentManager
        // Only fragments currently added to the manager receive the result, so pages the pager has
        // not created yet never see it.
        val fragments = supportFragmentManager.fragments
        for (i in fragments.indices) {
            val fragment = fragments[i]
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        /**
         * Boolean intent extra key read in getIntakeFragmentClasses.
         */
        const val EXTRA_IS_NEWLY_REGISTERED_USER = "extra_is_newly_registered_user"
    }
}
