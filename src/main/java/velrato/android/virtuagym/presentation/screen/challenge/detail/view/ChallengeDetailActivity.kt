/*
 * Shows a single challenge: a collapsing header with cover image, title, progress views and
 * remaining time, a join button, and a pager of information, updates and leaderboard pages.
 * onCreate injects dependencies and builds the layout, then reads the challenge from the intent
 * and hands control to the presenter, which drives the screen through the View callbacks below.
 * The challenge field is shared with the inner pager adapter, which reads it with !!, so
 * showChallengeHeader must only run once a challenge has been stored. onPause stops the
 * presenter's subscriptions and countdown, and onResume restarts them when a challenge is known.
 */
package velrato.android.virtuagym.presentation.screen.challenge.detail.view

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import androidx.viewpager.widget.PagerAdapter

import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.extensions.getBottomBarNavigationHeight
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.visible
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.common.presentation.widget.dialog.becomepro.BecomeProController
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.domain.model.challenge.Challenge
import velrato.android.virtuagym.presentation.screen.challenge.detail.presenter.ChallengeDetailPresenter
import velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.information.ChallengeInformationFragment
import velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.view.ChallengeLeaderboardFragment
import velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.updates.view.ChallengeUpdatesFragment
import velrato.android.virtuagym.pro.sportgooi.R

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_challenge_detail.*

import app.dispatch.DeferredActionRunnable
import app.listener.CallbackDispatcher
import app.dispatch.ClickDispatcher
import app.appbar.detail.AppBarOffsetListener

class ChallengeDetailActivity : BaseActivity(), ChallengeDetailPresenter.View {

    @Inject
    lateinit var presenter: ChallengeDetailPresenter
    @Inject
    lateinit var dialogFactory: DialogFactory
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var becomeProController: BecomeProController
    @Inject
    lateinit var primaryColor: PrimaryColor
    @Inject
    lateinit var userDetails: UserDetails

    /**
     * Recreated on every showChallengeHeader call; stays null until the presenter first asks for
     * the header.
     */
    private var pagerAdapter: ChallengePagerAdapter? = null
    /**
     * Assigned only inside ChallengePagerAdapter.getItem, so reading it before the pager has built
     * page 0 throws UninitializedPropertyAccessException; the same holds for the two fields below
     * with pages 1 and 2.
     */
    private lateinit var challengeInformationFragment: ChallengeInformationFragment
    private lateinit var challengeUpdatesFragment: ChallengeUpdatesFragment
    private lateinit var challengeLeaderboardFragment: ChallengeLeaderboardFragment

    /**
     * Stays 0 when the intent carries no extra_challenge_id.
     */
    override var challengeId: Long = 0
    /**
     * Holds the last challenge the presenter delivered through showChallengeDetails; menu
     * visibility, the join-state tab switch and the pager adapter all read it.
     */
    override var challenge: Challenge? = null

    companion object {
        @JvmField
        val tabTitles = arrayOf(
                R.string.dialog_activity_info_title,
                R.string.challenge_tab_activity,
                R.string.challenge_tab_leaderboard)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before anything below that touches presenter, userDetails,
        // primaryColor or the other injected fields.
        Injector.getActivityComponent(this).injectChallengeDetailActivity(this)

        setContentView(R.layout.activity_challenge_detail)
        setSupportActionBar(toolbar)
        displayBackArrow(toolbar)

        // Set top margin of toolbar according to statusbar height.
        // Since we use a transparent background for our toolbar (inside collapsingToolbar), we need to prevent
        // the content from reaching the statusBar.
        val layoutParams = toolbar.layoutParams as FrameLayout.LayoutParams
        layoutParams.topMargin = statusBarHeight
        toolbar.layoutParams = layoutParams

        setSystemUI(BaseActivity.SystemUiDisplayOptions.TRANSPARENT_STATUSBAR_LIGHT_TRANSPARENT_NAV)
        // The half-transparent navigation bar colour is applied against screen_container.
        setNavigationBarColor(R.color.white_fifty_percent_alpha, screen_container as ViewGroup)

        swipe_refresh.setOnRefreshListener(CallbackDispatcher(this))

        // With three pages and a limit of 2, every page stays created once the pager is shown, so
        // switching tabs does not rebuild fragments.
        pager.offscreenPageLimit = 2
        pager.addOnPageChangeListener(ChallengeDetailActivityInitViewPagerClosure(this))

        join_challenge_button.setOnClickListener(ClickDispatcher(this))

        // The extra margin lifts the join button above the bottom navigation bar; for example a
        // 16px margin plus a 56px bar height gives 72px.
        if (!userDetails.isLocalCoachClient) {
            // Add the bottom navigation height to the join button's bottom margin.
            val layoutParams = join_challenge_button.layoutParams as FrameLayout.LayoutParams
            val bottomMargin = layoutParams.bottomMargin
            val fragmentContainerBottomNavigationHeight = getBottomBarNavigationHeight(this)
            layoutParams.bottomMargin = bottomMargin + fragmentContainerBottomNavigationHeight
            join_challenge_button.layoutParams = layoutParams
        }

        // The visible challenge name comes from toolbar_title and image_title in
        // setChallengeTitle.
        collapsing_toolbar.title = " "
        challengeId = intent.getLongExtra("extra_challenge_id", 0)
        // A missing extra yields null, and an extra of another type is caught as
        // ClassCastException and also treated as null, so both fall through to fetchChallenge
        // below.
        challenge = try {
            intent.getSerializableExtra("extra_challenge") as Challenge?
        } catch (e: ClassCastException) {
            null
        }

        // The view must be attached before showChallenge or fetchChallenge, since those report
        // back through this activity's View methods.
        presenter.view = this

        if (challenge != null) {
            presenter.showChallenge(challenge!!, true)
        } else {
            presenter.fetchChallenge(true)
        }

        appbar.addOnOffsetChangedListener(AppBarOffsetListener(this))

        // Set collapsingtoolbar bar colors.
        collapsing_toolbar.setStatusBarScrimColor(Color.TRANSPARENT)
        collapsing_toolbar.setContentScrimColor(Color.TRANSPARENT)

        // The tab indicator follows the injected branding colour, not a fixed theme colour.
        tab_layout.setSelectedTabIndicatorColor(primaryColor.getColorValue())
    }

    override fun onPause() {
        super.onPause()
        // Clearing subscriptions and stopping the countdown here pairs with the restart in
        // onResume.
        presenter.compositeSubscription.clear()
        presenter.stopRemainingTimeCountdown()
    }

    override fun onResume() {
        super.onResume()
        // Re-runs onPrepareOptionsMenu so the leave item reflects the current joined state.
        invalidateOptionsMenu()

        val challenge = this.challenge
        // Tracking and the countdown only start when a challenge has already been delivered;
        // otherwise nothing runs until the next resume.
        if (challenge != null) {
            presenter.trackScreenView(challenge)
            presenter.startRemainingTimeCountdown(presenter.challenge)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_challenge, menu)

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_leave_challenge) {
            // Personal challenges ask for confirmation through showChallengeEnded before leaving;
            // other challenges are left immediately.
            if (presenter.challenge.isPersonal) {
                showChallengeEnded()
            } else {
                presenter.leaveChallenge()
            }
            return true
        } else if (item.itemId == android.R.id.home) {
            onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // The leave item is visible only when a challenge is loaded and joined; a null challenge
        // hides it.
        menu.findItem(R.id.menu_leave_challenge).isVisible = challenge != null && challenge!!.joined
        return super.onPrepareOptionsMenu(menu)
    }

    // Dismiss loader view and disable refreshing animation
    override fun hideLoader() {
        progress_loader.gone()
        swipe_refresh.isRefreshing = false
    }

    // Prompt the user to become pro before joining the challenge
    override fun showLoader() {
        // Despite the method name, no loader is shown: a become-pro dialog appears, and if the
        // user picks the pro option the presenter's navigator opens the pro features screen with
        // the message type's translation.
        becomeProController.showClubUserBecomeProDialog(BecomeProController.BecomeProMessageType.CHALLENGE_JOIN,
                object : BecomeProController.Listener {
                    override fun onProRequired(becomeProMessageType: BecomeProController.BecomeProMessageType) {
                        presenter.navigator.openProFeatures(becomeProMessageType.translation)
                    }
                })
    }

    override fun hideContent() {
        // Hiding content here means making the progress loader visible; hideLoader reverses it.
        progress_loader.visible()
    }

    override fun showJoinError() {
        val messageDialog = dialogFactory.getMessageDialogFromResource(R.string.error_action_requires_network)
        messageDialog.show()
    }

    override fun showChallengeDetails(challenge: Challenge) {
        this.challenge = challenge
    }

    override fun setChallengeDuration(challengeDuration: Int) {
        // Any positive duration is raised to at least 4 and zero or negative becomes 0: 2 gives 4,
        // 10 gives 10, and -3 gives 0.
        challenge_progress_bar.progress = if (challengeDuration > 0) Math.max(challengeDuration, 4) else 0
    }

    override fun showErrorMessage(errorMessage: String) {
        val messageDialog = dialogFactory.getMessageDialogFromText(errorMessage)
        messageDialog.show()
    }

    /**
     * Show the option to join a challenge.
     */
    override fun showJoinOption() {
        join_challenge_button.visible()
    }

    /**
     * Shows the progress views; the change is animated when [programRequired] is set.
     */
    override fun showLeaveOption(programRequired: Boolean) {
        // The header layout and the title margin end up the same either way; the branches differ
        // only in whether the change is animated.
        if (programRequired) {
            // For showing the progress view containing the percentage, value and progress bar.
            val constraintSet = ConstraintSet()
            constraintSet.clone(header_container)
            constraintSet.setVisibility(R.id.challenge_progress_perc, View.VISIBLE)
            constraintSet.setVisibility(R.id.challenge_progress_value, View.VISIBLE)
            constraintSet.setVisibility(R.id.challenge_progress_bar, View.VISIBLE)

            // Start animation for the layout changes
            val transition = AutoTransition()
            // Faster animation
            transition.duration = 200
            // Animate all changes at once
            transition.ordering = TransitionSet.ORDERING_TOGETHER
            // beginDelayedTransition must run before the margin change and applyTo so that the
            // transition records the old layout and animates to the new one.
            TransitionManager.beginDelayedTransition(header_container, transition)

            // Compensate the margin between the title and the progress bar
            val params = image_title.layoutParams as ConstraintLayout.LayoutParams
            params.bottomMargin = resources.getDimensionPixelSize(R.dimen.content_spacing)

            // Applying the set last commits the visibility changes, and the transition picks them
            // up together with the margin change.
            constraintSet.applyTo(header_container)
        } else {
            // Compensate the margin between the title and the progress bar
            val params = image_title.layoutParams as ConstraintLayout.LayoutParams
            params.bottomMargin = resources.getDimensionPixelSize(R.dimen.content_spacing)

            challenge_progress_perc.visible()

            challenge_progress_value.visible()

            challenge_progress_bar.visible()
        }
    }

    /**
     * Hides the progress views; the change is animated when [animate] is set.
     */
    override fun showLeaveConfirmation() = showLeaveConfirmation(true)

    /**
     * Not joined: hides the progress views, animated when [wasJoined] is set.
     */
    override fun setJoinState(wasJoined: Boolean) = showLeaveConfirmation(wasJoined)

    /**
     * Mirrors showLeaveOption: it hides the three progress views and uses the keyline1 margin
     * under the title in place of content_spacing.
     */
    fun showLeaveConfirmation(animate: Boolean) {
        if (animate) {
            // For hiding the progress view containing the percentage, value and progress bar.
            val constraintSet = ConstraintSet()
            constraintSet.clone(header_container)
            constraintSet.setVisibility(R.id.challenge_progress_perc, View.GONE)
            constraintSet.setVisibility(R.id.challenge_progress_value, View.GONE)
            constraintSet.setVisibility(R.id.challenge_progress_bar, View.GONE)

            // Start animation for the layout changes
            val transition = AutoTransition()
            // Faster animation
            transition.duration = 200
            // Animate all changes at once
            transition.ordering = TransitionSet.ORDERING_TOGETHER
            TransitionManager.beginDelayedTransition(header_container, transition)

            // Compensate the bigger margin between the title and the progress bar
            val params = image_title.layoutParams as ConstraintLayout.LayoutParams
            params.bottomMargin = resources.getDimensionPixelSize(R.dimen.keyline1)

            constraintSet.applyTo(header_container)
        } else {
            // Compensate the bigger margin between the title and the progress bar
            val params = image_title.layoutParams as ConstraintLayout.LayoutParams
            params.bottomMargin = resources.getDimensionPixelSize(R.dimen.keyline1)

            challenge_progress_perc.gone()

            challenge_progress_value.gone()

            challenge_progress_bar.gone()
        }
    }

    override fun showChallengeHeader() {
        // The selected page is read before the adapter is replaced, because setting a new adapter
        // resets the pager's position.
        val currentItem = pager.currentItem

        // A fresh adapter built on supportFragmentManager makes every page read the current
        // challenge; getItemPosition's POSITION_NONE also forces existing pages to be rebuilt on
        // notifyDataSetChanged.
        pagerAdapter = ChallengePagerAdapter(supportFragmentManager)
        pager.adapter = pagerAdapter
        pagerAdapter!!.notifyDataSetChanged()

        // Restore currently visible page
        pager.currentItem = Math.min(currentItem, pagerAdapter!!.count)
    }

    /**
     * Loads the challenge image into the cover.
     */
    override fun setChallengeImage(challengeImageUrl: String) {
        // The image is requested at the CHALLENGE_THUMB_600_600 quality path and centre-cropped
        // into the cover.
        val builder = imageLoader.loadThumb(challengeImageUrl, ImageQualityPath.CHALLENGE_THUMB_600_600)
        builder.centerCrop()
        builder.into(cover_image)
        // The overlay is shown only once an image has been requested, so it never covers an empty
        // header.
        picture_overlay.visible()
    }

    /**
     * Shows the challenge name in the toolbar and the header.
     */
    override fun setChallengeTitle(challengeName: String) {
        toolbar_title.text = challengeName
        image_title.text = challengeName
    }

    override fun showShareButton() {
        // Open into challenge activity tab.
        if (challenge != null && challenge!!.joined) {
            pager.currentItem = 1
        }
    }

    override fun showShareMessage(shareMessageWithTimeRemaining: String) {
        time_remaining.visible()
        time_remaining!!.text = shareMessageWithTimeRemaining
    }

    override fun showDaysRemaining(daysRemaining: Int) {
        time_remaining.visible()
        // daysRemaining serves both as the plural quantity and as the format argument, so 1
        // selects the singular form and 5 the plural, each showing the number.
        time_remaining!!.text = resources.getQuantityString(R.plurals.x_days_left, daysRemaining, daysRemaining)
    }

    override fun showNoTimeRemaining() {
        // Hiding with gone lets the header collapse the space the text used.
        time_remaining.gone()
    }

    override fun setChallengeStatus(progressPercentage: String) {
        challenge_progress_perc.text = progressPercentage
    }

    override fun setChallengeDescription(progressDescription: String) {
        challenge_progress_value.text = progressDescription
    }

    override fun finish() {
        super.finish()
        // The custom exit animation must be set right after super.finish to replace the default
        // transition.
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    fun showChallengeEnded() {
        // Used for personal challenges: OK leaves through the presenter and then cancels the
        // dialog, and Cancel only closes it.
        val messageDialog = dialogFactory.getPromptDialogWithMessage(
                resources.getString(R.string.leave_personal_challenge_confirm))
        messageDialog.setListener(object : OkCancelDialog.Listener {
            override fun onOkClicked(dialog: Dialog?) {
                presenter.leaveChallenge()
                dialog?.cancel()
            }

            override fun onCancelClicked(dialog: Dialog?) {
                dialog?.cancel()
            }
        })
        messageDialog.show()
    }

    override fun showLeaveDialog() {
        // Closes the screen instead of showing a dialog; finish also applies the slide-out
        // animation defined above.
        finish()
    }

    override fun showChallengeActions() {
        // Only hides the join button; no other actions become visible here.
        join_challenge_button.gone()
    }

    override fun showDetails() {
        // Posted so it runs once the tab layout has been laid out.
        tab_layout.post(DeferredActionRunnable(activity = this))
    }

    /**
     * An inner class so that it can read the activity's challenge and store the created fragments
     * in its lateinit fields.
     */
    inner class ChallengePagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

        override fun getItem(position: Int): Fragment {
            // Throws if no challenge has been stored yet, which is why showChallengeHeader must
            // follow showChallengeDetails.
            val challenge = challenge!!
            // The returned order should match the order of the tabs

            when (position) {
                // Positions follow the order of tabTitles: 0 is information, 1 is updates, and
                // anything else is the leaderboard, which is only reached when getCount returns 3.
                0 -> {
                    challengeInformationFragment = ChallengeInformationFragment.create(challenge)
                    return challengeInformationFragment
                }
                1 -> {
                    challengeUpdatesFragment = ChallengeUpdatesFragment.create(challenge)
                    return challengeUpdatesFragment
                }
                else -> {
                    challengeLeaderboardFragment = ChallengeLeaderboardFragment.create(challenge)
                    return challengeLeaderboardFragment
                }
            }

        }

        /**
         * Returning null means the fragment manager keeps no page state across recreation, so
         * pages are always rebuilt from the current challenge.
         */
        override fun saveState(): Parcelable? {
            // State is not saved
            return null
        }

        override fun restoreState(parcelable: Parcelable?, classLoader: ClassLoader?) {
            // State is not restored
        }

        // Always recreate the pages when the data set changes
        override fun getItemPosition(`object`: Any): Int {
            return PagerAdapter.POSITION_NONE
        }

        override fun getCount(): Int {
            // Personal challenges have no leaderboard
            return if (challenge!!.isPersonal) 2 else 3
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return ""
        }
    }
}
