/*
 * Shows a coach's view of one client: a header with the client's picture, name, age, gender, goal
 * and badge, a five-tab pager of client fragments, and a floating navigation button. onCreate
 * inflates the layout, injects dependencies, builds the tabs, wires the listeners and then hands
 * itself to two presenters. CoachClientDetailPresenter drives sync, profile display and
 * navigation, and ActivateCoachClientPresenter drives invitation and activation. Both presenters
 * are resumed and paused together with the activity. Several View callbacks act differently than
 * their names suggest: showLoader finishes the activity, and hideLoading opens the activation
 * prompt.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.detail.view

import velrato.android.common.domain.sync.SyncBus
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import app.coachclient.activation.ActivateCoachClientAction
import app.coach.clientdetail.CoachClientDetailClickListener
import dialogclick.DialogClickAction
import app.animation.DialogClickListener
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityFlowConfig
import velrato.android.common.data.Gender
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.extensions.addInsetPaddingWithFitsSystemWindows
import velrato.android.common.extensions.getStatusBarHeight
import velrato.android.common.extensions.hide
import velrato.android.common.extensions.hideView
import velrato.android.common.extensions.setClickAction
import velrato.android.common.extensions.setupToolbar
import velrato.android.common.extensions.show
import velrato.android.common.extensions.tintDrawable
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.common.presentation.widget.dialog.loading.LoadingDialog
import velrato.android.common.presentation.widget.tab.Tab
import velrato.android.common.presentation.widget.tab.TabPagerAdapter
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutContentType
import velrato.android.features.vod.presentation.screen.overview.view.VideoWorkoutOverviewActivity
import velrato.android.logging.Logger
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.coach.client.account.view.CoachClientAccountFragment
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.CoachClientCoachingFragment
import velrato.android.virtuagym.presentation.screen.coach.client.detail.model.MessageOption
import velrato.android.virtuagym.presentation.screen.coach.client.detail.presenter.ActivateCoachClientPresenter
import velrato.android.virtuagym.presentation.screen.coach.client.detail.presenter.ActivateCoachClientPresenterGenerateActivationLinkWhenSyncFinishedClosure
import velrato.android.virtuagym.presentation.screen.coach.client.detail.presenter.CoachClientDetailPresenter
import velrato.android.virtuagym.presentation.screen.coach.client.note.overview.view.NoteOverviewFragment
import velrato.android.virtuagym.presentation.screen.coach.client.performance.view.CoachClientPerformanceFragment
import velrato.android.virtuagym.presentation.screen.coach.client.plan.view.CoachClientPlanFragment
import velrato.android.virtuagym.presentation.screen.home.overview.model.NavigationItem
import velrato.android.virtuagym.presentation.widget.calendar.view.CalendarWidget
import velrato.android.virtuagym.presentation.widget.dialog.fragmentdialog.CustomDialogFragment
import velrato.android.virtuagym.presentation.widget.navigationfab.NavigationFabItemHolder
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.android.synthetic.main.activity_coach_client_detail.*
import javax.inject.Inject

/**
 * Acts as the view for both presenters, so each presenter calls back into this one instance.
 */
class CoachClientDetailActivity : BaseActivity(), CoachClientDetailPresenter.View, ActivateCoachClientPresenter.View {

    companion object {
        /**
         * Tab titles, indexed by tab position; their order must match the fragments and icons
         * added in onCreate. Only index 0 is read here, as the first toolbar title.
         */
        val tabTitles: List<Int> = listOf(
            R.string.plan,
            R.string.performance,
            R.string.coach_client_tab_notes,
            R.string.note_type_coaching,
            R.string.account
        )
    }

    @Inject
    lateinit var presenter: CoachClientDetailPresenter

    @Inject
    lateinit var accentColor: AccentColor

    @Inject
    lateinit var primaryColor: PrimaryColor

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var dialogFactory: DialogFactory

    /**
     * Set in onCreate. The timestamp getter casts its item 0 to CoachClientPlanFragment, so the
     * plan fragment must stay at position 0.
     */
    lateinit var tabAdapter: TabPagerAdapter

    /**
     * Keeps the last dialog from showLoadingDialog so refreshContent and showInviteSent can
     * dismiss it; each new call replaces the reference.
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * Read in onPrepareOptionsMenu; only hideContactOptions clears it, and it then invalidates the
     * menu.
     */
    private var contactMenuVisible = true

    /**
     * Becomes non-null once the invitation fragment is added and is never reset, so
     * showProfileDetails adds the fragment at most once per activity instance.
     */
    private var clientInvitationDialog: CoachClientInvitationDialogFragment? = null

    @Inject
    lateinit var activateCoachClientPresenter: ActivateCoachClientPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coach_client_detail)
        // Injection runs before any @Inject field is read further down, for example primaryColor
        // for the tab indicator.
        Injector.getActivityComponent(this).injectCoachClientDetailActivity(this)
        setSupportActionBar(toolbar)
        supportActionBar?.setTitle(tabTitles[0])

        toolbar.setupToolbar()
        displayBackArrow(toolbar)

        toolbar_icon.setClickAction(CoachClientDetailActivityShowBackButtonClosure(this))
        // Moves the icon down by the status bar height so it sits below the status bar.
        toolbar_icon.updateLayoutParams<FrameLayout.LayoutParams> {
            topMargin += getStatusBarHeight()
        }

        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)
        setNavigationBarColor(R.color.white_fifty_percent_alpha, main_layout)

        // Initialize tab layout
        tabAdapter = TabPagerAdapter(supportFragmentManager)
        // This order fixes tab positions 0 to 4: plan, performance, notes, coaching, account.
        tabAdapter.addTabs(
            arrayListOf(
                Tab("", CoachClientPlanFragment()),
                Tab("", CoachClientPerformanceFragment()),
                Tab("", NoteOverviewFragment()),
                Tab("", CoachClientCoachingFragment()),
                Tab("", CoachClientAccountFragment())
            )
        )

        // Disable the ViewPager from saving its state.
        pager.isSaveEnabled = false
        pager.adapter = tabAdapter
        // With five pages and a limit of 3, tabs 1 to 3 stay alive while tab 0 is shown, and tab 4
        // is created only when the user comes near it.
        pager.offscreenPageLimit = 3
        pager.pageMargin = resources.getDimension(R.dimen.keyline1).toInt()
        pager.setPageMarginDrawable(R.color.bg_screen_secondary)

        tab_layout.setupWithViewPager(pager)
        tab_layout.setSelectedTabIndicatorColor(primaryColor.colorValue)

        // Icons are set by index in the same order as the tabs; the safe call skips an index that
        // has no tab.
        listOf(
            R.drawable.ic_plan,
            R.drawable.ic_level,
            R.drawable.ic_note,
            R.drawable.ic_stopwatch,
            R.drawable.ic_person
        ).forEachIndexed { index, item ->
            tab_layout.getTabAt(index)?.setIcon(item)
        }
        // Tab 0 starts tinted with the primary colour because it is the selected tab, and the
        // others start grey. The helpers skip an index that has no tab or no icon.
        for (i in 0..tab_layout.tabCount) {
            when (i) {
                0 -> tintTabIconPrimary(i)
                else -> tintTabIconGrey(i)
            }
        }

        tab_layout.addOnTabSelectedListener(CoachClientDetailActivityInitViewPagerClosure(this))
        pager.addOnPageChangeListener(CoachClientDetailActivityInitViewPagerClosure2(this))

        client_picture.setOnClickListener(CoachClientDetailClickListener(this, 0))
        client_info.setOnClickListener(CoachClientDetailClickListener(this, 1))
        fab_button.isHapticFeedbackEnabled = true
        fab_button.setClickAction(CoachClientDetailActivityInitClickListenersClosure3(this))

        fab_button.addInsetPaddingWithFitsSystemWindows(main_content)
        // Makes the collapsing toolbar taller by the status bar height so its content clears the
        // status bar.
        collapsing_toolbar.layoutParams.apply {
            height += getStatusBarHeight()
        }

        // The view is assigned first so the presenter already has it when the sync starts.
        presenter.view = this
        // The selected client's plans, activities, classes and metrics are fetched for this screen.
        presenter.syncSelectedClient()

        activateCoachClientPresenter.view = this
    }

    /**
     * Adds the invitation fragment into client_invitation_holder and brings the holder above the
     * other content. commitAllowingStateLoss lets the transaction run even after the state has
     * been saved.
     */
    override fun showProfileDetails(gender: Gender?, firstname: String, email: String) {
        if (clientInvitationDialog == null) {
            val clientInvitationFragment = CoachClientInvitationDialogFragment.newInstance(gender, firstname, email)
            clientInvitationDialog = clientInvitationFragment

            supportFragmentManager.beginTransaction().replace(client_invitation_holder.id, clientInvitationFragment).commitAllowingStateLoss()
            client_invitation_holder.bringToFront()

            clientInvitationFragment.listener = (
                object : CustomDialogFragment.Listener {
                    override fun dialogClosed() {
                        // Removes the fragment. clientInvitationDialog stays set, so a later call
                        // does not show the invitation again.
                        supportFragmentManager.beginTransaction().remove(clientInvitationDialog!!).commitAllowingStateLoss()
                    }

                    override fun onPositiveClicked() {
                        activateCoachClientPresenter.sendInviteEmail()
                    }

                    override fun onNegativeClicked() {
                    }

                    override fun onNeutralClicked() {
                    }
                })
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Runs after each invalidateOptionsMenu call, so the contact item follows
        // contactMenuVisible.
        menu.findItem(R.id.menu_coach_client_contact).isVisible = contactMenuVisible
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()

        // Forces onPrepareOptionsMenu to run again on every resume.
        invalidateOptionsMenu()
        presenter.onResume()

        activateCoachClientPresenter.onResume()
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()

        activateCoachClientPresenter.onPause()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The menu resource is inflated into the toolbar, not into the given menu parameter.
        toolbar.inflateMenu(R.menu.menu_coach_client)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            item.itemId == R.id.menu_coach_client_contact -> {
                // The options list opens only when there is at least one message option, but the
                // click is consumed either way.
                if (presenter.messageOptions.size > 0) {
                    presenter.view.showMessageOptions(
                        presenter.messageOptions
                    )
                }
                return true
            }

            // The home arrow goes through onBackPressed and then also falls through to super.
            item.itemId == android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Replaces the normal finish. If the FAB navigation is open, it is hidden and the activity
     * stays. Otherwise presenter.view, which is this activity, gets showLoader, and that call
     * performs the real finish.
     */
    override fun finish() {
        if (presenter.isNavigationVisible()) {
            presenter.hideNavigation()
        } else {
            presenter.view.showLoader()
        }
    }

    /**
     * Closes the activity through super.finish and plays the push-out-to-right transition. It is
     * reached from finish above.
     */
    override fun showLoader() {
        super.finish()
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    /**
     * Gives the day selected in the plan tab's calendar. It is null when the plan fragment has no
     * view yet or the view has no calendar_widget.
     */
    override val timestamp: Timestamp?
        get() {
            val fragment = tabAdapter.getItem(0) as CoachClientPlanFragment
            return fragment.view?.findViewById<CalendarWidget>(R.id.calendar_widget)?.getSelectedDay()
        }

    /**
     * Forwards the result to the presenter first and then to every fragment currently in
     * supportFragmentManager.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter.onActivityResult(requestCode, resultCode, data)

        supportFragmentManager.fragments.forEach { fragment ->
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The FAB is visible while syncing and is removed from the layout in showNoNetwork.
     */
    override fun showSyncing() {
        fab_button.visibility = View.VISIBLE
    }

    override fun showNoNetwork() {
        fab_button.visibility = View.GONE
    }

    override fun showAge(age: String) {
        coach_client_age.text = age
    }

    override fun showDialog() {
        // The image_pick_options entries become a list dialog, and DialogClickAction handles the
        // chosen entry.
        val options = ArrayList(resources.getStringArray(R.array.image_pick_options).toList())
        dialogFactory.getListDialog(options, DialogClickAction(this), null).show()
    }

    override fun showMainGoal(goal: String) {
        coach_client_goal.show()
        coach_client_goal.text = goal
    }

    override fun showNoMainGoal() {
        coach_client_goal.hide()
    }

    /**
     * Comes from the launching intent and defaults to false when the extra is absent.
     */
    override val isProfileVisible get() = intent.getBooleanExtra("show_client_invitation_dialog", false)

    override fun showActiveState() {
        pro_badge.hideView()
        pro_circle.hideView()
    }

    override fun showRetry() {
        client_info.isClickable = true
    }

    override fun showMessageOptions(messageOptions: List<MessageOption>) {
        // Resolves each option's name resource, keeping the same order as messageOptions.
        val messageOptionNames = messageOptions.mapTo(mutableListOf()) { resources.getString(it.nameResId) }
        val dialog = dialogFactory.getListDialog(
            messageOptionNames, DialogClickListener(this, messageOptions), null)
        dialog.show()
    }

    override fun showPendingState() {
        pro_badge.show()
        pro_circle.show()
    }

    override fun refreshContent() {
        loadingDialog?.dismiss()
    }

    override fun showInviteSent() {
        loadingDialog?.dismiss()
    }

    override fun showActivationLink(email: String) {
        val message = String.format(resources.getString(R.string.invite_email_sent_to), email)
        dialogFactory.getMessageDialogFromText(message).show()
    }

    override fun hideLoader() {
        progress_loader.hide()
    }

    /**
     * Opens a non-cancelable loading dialog that only refreshContent or showInviteSent dismisses.
     */
    override fun showSyncError() {
        showLoadingDialog(R.string.loading)
    }

    override fun showError(connectionError: Throwable) {
        dialogFactory.getMessageDialogFromResource(R.string.error_no_network_connection).show()
    }

    override fun showNoNetworkError() {
        dialogFactory.getMessageDialogFromResource(R.string.error_action_requires_network).show()
    }

    override fun showLoading() {
        showLoadingDialog(R.string.dialog_coach_client_preparing_activation)
    }

    /**
     * Opens a prompt with the activation warning. Cancel only closes it, and OK runs the
     * activation steps below.
     */
    override fun hideLoading() {
        dialogFactory.getPromptDialogWithMessage(resources.getString(R.string.activation_by_coach_warning))
            .apply {
                setListener(object : OkCancelDialog.Listener {
                    override fun onCancelClicked(dialog: Dialog?) {
                        dialog?.dismiss()
                    }

                    override fun onOkClicked(dialog: Dialog?) {
                        // OK is checked in this order: with no network, an error dialog is shown.
                        // With a non-zero selectedCoachClientMemberId, the link is generated right
                        // away. Otherwise a coach-client sync is started first.
                        if (!activateCoachClientPresenter.networkDetector.isConnected) {
                            activateCoachClientPresenter.view.showNoNetworkError()
                        } else if (activateCoachClientPresenter.userDetails.selectedCoachClientMemberId != 0L) {
                            activateCoachClientPresenter.generateActivationLink()
                        } else {
                            // Both listeners, sync finished and HTTP error, are registered before
                            // syncCoachClients starts the sync, so a listener already exists when
                            // its event is published. They join the presenter's subscriptions, so
                            // the presenter controls their lifetime.
                            activateCoachClientPresenter.subscriptions.add(
                                activateCoachClientPresenter.syncBus.subscribeSyncFinished(
                                    ActivateCoachClientPresenterGenerateActivationLinkWhenSyncFinishedClosure(
                                        activateCoachClientPresenter
                                    )
                                )
                            )
                            activateCoachClientPresenter.subscriptions.add(
                                activateCoachClientPresenter.syncBus.subscribeOnMainThread(SyncBus.sHttpErrorObservable,
                                    ActivateCoachClientAction(activateCoachClientPresenter, 6)
                                )
                            )
                            activateCoachClientPresenter.syncCoachClients()
                        }
                        // The prompt is dismissed on every OK branch, including the no-network
                        // one.
                        dialog?.dismiss()
                    }
                })
            }.show()
    }

    override fun setProfileImage(imageUrl: String) {
        // Loads the 220×220 profile thumbnail, center-cropped to fill the picture view.
        imageLoader
            .loadThumb(imageUrl, ImageQualityPath.PROFILE_PICTURE_THUMB_220_220)
            .centerCrop()
            .into(client_picture)
    }

    override fun setGender(gender: Gender) {
        coach_client_gender.setImageResource(gender.drawableResId)
        coach_client_gender.show()

        // Once the gender icon is shown, the age text gets a start margin so it does not touch the
        // icon.
        coach_client_age.updateLayoutParams<ConstraintLayout.LayoutParams> {
            marginStart = resources.getDimensionPixelSize(R.dimen.content_spacing)
        }
    }

    override fun setName(name: String) {
        coach_name.text = name
    }

    override fun showClientNotInvitable() {
        dialogFactory.getMessageDialogFromResource(R.string.error_no_member_email).show()
    }

    override fun hideNavigation() {
        fab_button.animateItemsOut()
    }

    override fun showNavigationItems(items: List<NavigationItem>) {
        val listener = object : NavigationFabItemHolder.Listener {
            override fun onItemClicked(item: NavigationItem) {
                // Falls back to the current time when the plan tab has no selected day, so every
                // action below gets a date.
                val now = presenter.view.timestamp ?: Timestamp.now()
                when (item) {
                    NavigationItem.WORKOUTS -> presenter.navigator.openWorkoutOverview(now, null)

                    NavigationItem.VIDEO_WORKOUT -> {
                        val config = VideoWorkoutOverviewActivity.Config(
                                VideoWorkoutContentType.CLUB_VIDEO,
                                null,
                                now,
                                true
                        )
                        presenter.navigator.openVideoWorkoutOverview(config)
                    }

                    NavigationItem.ACTIVITIES -> {
                        // The activity browser is set up for the chosen day with energy and
                        // distance input allowed.
                        val activityFlowConfig =
                            ActivityFlowConfig.Builder().withPlannedFor(now).apply { allowsEnergy = true; allowsDistance = true }
                                .build()
                        presenter.navigator.openActivityBrowser(activityFlowConfig, null)
                    }

                    NavigationItem.PROGRESS -> presenter.navigator.openProgressOverview()
                    NavigationItem.CHALLENGES -> presenter.navigator.openChallengeOverview(null)
                    else -> Logger.logWithDefaultTag("The enum: $item is unknown to the system")
                }
                // Runs after every item, including the logged case, so the navigation always
                // closes after a click.
                presenter.hideNavigation()
            }

            override fun onCloseClicked() {
                presenter.hideNavigation()
            }
        }

        // The item holder is attached to main_layout before the items are shown in it.
        fab_button.attachItemHolder(main_layout, 0)
        fab_button.showNavigationItems(items, listener)
    }

    /**
     * Turns off clicks on the client info, which showRetry turns back on.
     */
    override fun showEmptyState() {
        client_info.isClickable = false
    }

    override fun hideContactOptions() {
        contactMenuVisible = false
        invalidateOptionsMenu()
    }

    /**
     * Creates a new non-cancelable dialog in the accent colour and keeps it in loadingDialog for
     * later dismissal.
     */
    private fun showLoadingDialog(title: Int) {
        loadingDialog = LoadingDialog(this, title)
        loadingDialog?.color = accentColor.colorValue
        loadingDialog?.setCancelable(false)
        loadingDialog?.show()
    }

    /**
     * Tints the tab's icon in place; a tab with no icon is left unchanged.
     */
    fun tintTabIconPrimary(position: Int) {
        val drawable = tab_layout.getTabAt(position)?.icon
        if (drawable != null) {
            drawable.tintDrawable(primaryColor.colorValue)
        }
    }

    fun tintTabIconGrey(position: Int) {
        val drawable = tab_layout.getTabAt(position)?.icon
        if (drawable != null) {
            drawable.tintDrawable(ContextCompat.getColor(this, R.color.medium_grey))
        }
    }
}
