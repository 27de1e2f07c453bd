/*
 * Shows a coach's profile as a screen that a presenter drives through the view interface this
 * activity implements. onCreate injects the dependencies, sets up the toolbar, system bars and
 * shared-element transitions, then hands itself to the presenter. The presenter reads the coach
 * id, profile, reload flag and connected ids from the launching intent through the getters. It
 * then calls back the show and hide methods to fill the header card, reveal the cards or the fab,
 * or show the error and loader views. The enter transition is held back until the first pre-draw,
 * so the animation starts once the layout exists.
 */
package velrato.android.virtuagym.presentation.screen.coachfinder.coachdetail.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.transition.TransitionInflater
import android.transition.TransitionSet
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import androidx.appcompat.widget.Toolbar
import velrato.android.coaching.domain.model.coachprofile.CoachProfile
import velrato.android.common.domain.UserDetails
import velrato.android.common.extensions.applyStatusBarInset
import velrato.android.common.extensions.fadeIn
import velrato.android.common.extensions.scaleToZero
import velrato.android.common.extensions.setLiftOnScrollTargetView
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.coachfinder.coachdetail.presenter.CoachDetailPresenter
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.android.synthetic.main.activity_coach_detail.*
import javax.inject.Inject

/**
 * Screen showing all the information about a coach.
 */
class CoachDetailActivity : BaseActivity(), CoachDetailPresenter.View {

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var presenter: CoachDetailPresenter

    @Inject
    lateinit var userDetails: UserDetails

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_coach_detail)

        // Holds the enter transition until the pre-draw listener below releases it, so shared
        // elements animate to their laid-out positions.
        supportPostponeEnterTransition()

        // Must run before any use of navigator, presenter or userDetails, since these are lateinit
        // and unset until injected.
        Injector.getActivityComponent(this).injectCoachDetailActivity(this)

        // Set up the toolbar
        setSupportActionBar(toolbar)
        displayBackArrow(toolbar)
        // The transition name lets the toolbar be matched as a shared element by that name.
        toolbar.transitionName = resources.getString(R.string.toolbar_transition_name)

        toolbar.applyStatusBarInset()
        scroll_view.setLiftOnScrollTargetView(toolbar)

        setSystemUI(SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)
        setNavigationBarColor(R.color.white_fifty_percent_alpha, screen_container)

        // Keep the fab hidden until it is scaled in
        fab_button.scaleToZero()

        // Set coach picture transition name
        getCoachProfile()?.let { coach ->
            val coachNameOrId = coach.memberId.toString()
            // Uses the member id as the picture's transition name; with no profile extra the name
            // stays unset.
            coach_profile_header_card.setPictureTransitionName(coachNameOrId)
        }

        val arcSharedElementTransitionSet = TransitionSet()
        val arcSharedElementTransition = TransitionInflater.from(this).inflateTransition(R.transition.shared_elements_arc_transition)
        // Leaves the navigation bar background out of the arc transition.
        arcSharedElementTransition.excludeTarget(android.R.id.navigationBarBackground, true)
        arcSharedElementTransitionSet.addTransition(arcSharedElementTransition)
        // Every transition in the set runs for 300 ms, and the decelerate factor of 2 slows the
        // end sharply.
        arcSharedElementTransitionSet.duration = ANIMATION_DURATION_LONG
        arcSharedElementTransitionSet.interpolator = DecelerateInterpolator(2.0f)

        window.exitTransition = arcSharedElementTransitionSet
        window.enterTransition = arcSharedElementTransitionSet
        window.sharedElementEnterTransition = arcSharedElementTransitionSet

        // Runs after the views and transitions are set up, so presenter callbacks can touch the
        // cards.
        presenter.onActivityCreated(this)

        val decorView: View = window.decorView
        decorView.viewTreeObserver.addOnPreDrawListener(
                object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        // Removes itself first so the postponed transition is started only once,
                        // on the first pre-draw.
                        decorView.viewTreeObserver.removeOnPreDrawListener(this)
                        supportStartPostponedEnterTransition()
                        return true
                    }
                }
        )
    }

    override fun onResume() {
        super.onResume()

        // Each card re-checks its own visibility before the presenter resumes.
        coach_profile_header_card.refreshCardVisibility()
        coach_skills_card.refreshCardVisibility()
        coach_products_card.refreshCardVisibility()
        coach_contact_info_card.refreshCardVisibility()
        connect_disconnect_with_coach_card.refreshCardVisibility()

        presenter.onResume()
    }

    override fun onPause() {
        super.onPause()

        coach_profile_header_card.onDestroy()
        coach_skills_card.onDestroy()
        coach_products_card.onDestroy()
        connect_disconnect_with_coach_card.onDestroy()
        presenter.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a result with request code 12 and RESULT_OK is used; the profile extra may be null,
        // and that null replaces the presenter's profile.
        if (requestCode == 12 && resultCode == Activity.RESULT_OK) {
            val coachProfile = data?.getSerializableExtra(EXTRA_COACH_PROFILE) as CoachProfile?

            presenter.coachProfile = coachProfile
        }
    }

    override fun displayBackArrow(toolbar: Toolbar?) {
        super.displayBackArrow(toolbar)

        toolbar?.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    override fun onBackPressed() {
        // Users with coaching features get a plain back press with a slide-out animation. Others
        // let the presenter handle the exit before the shared-element return transition finishes
        // the activity.
        val isPro = userDetails.hasCoachingFeatures()
        if (isPro) {
            super.onBackPressed()
            overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
        } else {
            // This is a regular user, so we need a 'true' back press and return set result
            presenter.exitCoachProfileScreen()
            supportFinishAfterTransition()
        }
    }

    override fun getCoachId(): Long {
        // Returns 0 when the launching intent carries no coach id.
        return intent.getLongExtra(EXTRA_COACH_ID, 0)
    }

    override fun getCoachProfile(): CoachProfile? {
        return intent.getSerializableExtra(EXTRA_COACH_PROFILE) as CoachProfile?
    }

    override fun isCoachProfileMissing(): Boolean {
        // True only when the launcher asked for the profile to be reloaded; false when the flag is
        // absent.
        return intent.getBooleanExtra(EXTRA_RELOAD_COACH_PROFILE, false)
    }

    override fun getMyConnectedCoachIds(): ArrayList<Long> {
        // The connected ids extra is required here, because casting a missing extra to a non-null
        // list throws.
        return intent.getSerializableExtra(EXTRA_CONNECTED_COACH_IDS) as ArrayList<Long>
    }

    override fun setActivityResult(returnIntent: Intent) {
        setResult(Activity.RESULT_OK, returnIntent)
    }

    override fun showProfileWithCoachIds(coachProfile: CoachProfile, myConnectedCoachIds: ArrayList<Long>) {
        // Hands the profile and connected ids to the header card's presenter, then binds, so the
        // card reads the values just set.
        coach_profile_header_card.presenter.coachProfile = coachProfile
        coach_profile_header_card.presenter.coachIds = myConnectedCoachIds
        coach_profile_header_card.presenter.bindProfile()
    }

    override fun showProfile(profile: CoachProfile?) {
        navigator.openCoachProfileEditor(profile)
    }

    override fun showCoachActions() {
        cards_holder.visibility = View.VISIBLE
        cards_holder.fadeIn()
    }

    override fun showProfileDetails() {
        no_connection.visibility = View.GONE
    }

    override fun showOwnProfileActions() {
        fab_button.visibility = View.VISIBLE
        fab_button.setOnClickListener {
            presenter.editCoachProfile()
        }
        // The fab starts at scale zero and begins growing after a 200 ms delay. It reaches full
        // size with an overshoot roughly 400 ms after this call.
        fab_button.animate().setStartDelay(ANIMATION_FAB_DURATION).setInterpolator(OvershootInterpolator(2.0f)).scaleX(1f).scaleY(1f).duration = ANIMATION_FAB_DURATION
    }

    override fun showToast(title: String) {
        supportActionBar?.title = title
    }

    override fun showError() {
        // Shows the no-connection view, which showProfileDetails hides again.
        no_connection.visibility = View.VISIBLE
        no_connection.fadeIn()
    }

    override fun showLoader() {
        loader.visibility = View.VISIBLE
    }

    override fun hideLoader() {
        loader.visibility = View.GONE
    }

    companion object {
        const val EXTRA_COACH_ID = "extra_coach_id"
        const val EXTRA_CONNECTED_COACH_IDS = "extra_connected_coach_ids"
        const val EXTRA_COACH_PROFILE = "extra_coach_profile"
        const val EXTRA_RELOAD_COACH_PROFILE = "extra_reload_coach_profile"

        const val ANIMATION_DURATION_LONG = 300L
        const val ANIMATION_FAB_DURATION = 200L
    }
}
