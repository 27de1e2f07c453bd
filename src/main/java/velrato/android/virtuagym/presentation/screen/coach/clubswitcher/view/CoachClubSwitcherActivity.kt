/*
 * Screen listing the coach's clubs and switching the active one when a row is tapped. onCreate
 * injects dependencies, sets up the toolbar and list, routes row taps to
 * CoachClubSwitcherItemListener and registers itself as the presenter's view. onResume loads the
 * clubs, maps them against the coach's club ids and shows them through
 * CoachClubSwitcherLoadItemsSubscription. The listener then drives the progress dialog, error
 * messages and successful close through the View callbacks below.
 */
package velrato.android.virtuagym.presentation.screen.coach.clubswitcher.view

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.extensions.applyListDefaults
import velrato.android.common.extensions.setMarginForToolbar
import velrato.android.common.extensions.subscribeOnSuccess
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.dialog.loading.LoadingDialog
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.club.switcher.model.ClubSwitcherItem
import velrato.android.virtuagym.presentation.screen.club.switcher.view.ClubSwitcherAdapter
import velrato.android.virtuagym.presentation.screen.coach.clubswitcher.presenter.CoachClubSwitcherLoadItemsSubscription
import velrato.android.virtuagym.presentation.screen.coach.clubswitcher.presenter.CoachClubSwitcherPresenter
import velrato.android.virtuagym.pro.sportgooi.R

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_coach_club_switcher.*

import listmapping.ActivityListMapper

class CoachClubSwitcherActivity : BaseActivity(), CoachClubSwitcherPresenter.View {

    @Inject
    lateinit var presenter: CoachClubSwitcherPresenter

    @Inject
    lateinit var adapter: ClubSwitcherAdapter

    @Inject
    lateinit var dialogFactory: DialogFactory

    var loadingDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coach_club_switcher)
        // Injection must come before the presenter and adapter fields are touched below, or those
        // lateinit reads throw.
        Injector.getActivityComponent(this).injectCoachClubSwitcherActivity(this)

        setSupportActionBar(toolbar)
        supportActionBar?.setTitle(R.string.club_mine_list_title)
        displayBackArrow(toolbar)
        list.setMarginForToolbar(toolbar)
        setSystemUI(SystemUiDisplayOptions.WHITE_STATUSBAR_REGULAR_NAV)
        setNavigationBarColor(R.color.white_fifty_percent_alpha, root_view)

        list.layoutManager = LinearLayoutManager(this)
        val listener = CoachClubSwitcherItemListener(this)
        adapter.listener = listener
        list.adapter = adapter

        list.applyListDefaults()

        // Done last in onCreate, before onResume starts the load whose callback, like every tap,
        // reads presenter.view.
        presenter.view = this
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so the list is rebuilt from the club ids current at that moment,
        // including after returning from another screen.
        val currentCoachClubIds = presenter.userDetails.coachClubIds
        presenter.subscriptions.add(presenter.retrieveInteractor.retrieveClubs()
                .map(ActivityListMapper(currentCoachClubIds, 3))
                .subscribeOnSuccess(
                        CoachClubSwitcherLoadItemsSubscription(presenter))
        )
        presenter.analyticsInteractor.trackScreen(AnalyticsScreen.COACH_CLUB_SWITCHER)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Released at destroy, not on pause, so a club switch still running when the screen turns
        // off still ends: it closes the screen or clears its in-progress flag and loading dialog.
        presenter.subscriptions.clear()
    }

    override fun showItems(items: List<ClubSwitcherItem>) {
        adapter.items = items
        // The whole list is replaced, so every row is rebound.
        adapter.notifyDataSetChanged()
    }

    override fun showSwitchingProgress() {
        // The reference is kept for hideLoading; each call creates a new dialog and overwrites it.
        loadingDialog = dialogFactory.getLoadingDialog(getString(R.string.switching_club))
        loadingDialog!!.show()
    }

    override fun showSwitchError() {
        val message = resources.getString(R.string.error_switching_club)
        dialogFactory.getMessageDialogFromText(message).show()
    }

    override fun showNetworkError() {
        val message = resources.getString(R.string.error_action_requires_network)
        dialogFactory.getMessageDialogFromText(message).show()
    }

    override fun closeWithSuccess() {
        // RESULT_OK tells the calling screen that the club switch succeeded.
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Overriding finish gives every close, closeWithSuccess included, the same slide-out
     * transition.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    override fun hideLoading() {
        // Does nothing if no progress dialog was ever shown.
        loadingDialog?.dismiss()
    }
}
