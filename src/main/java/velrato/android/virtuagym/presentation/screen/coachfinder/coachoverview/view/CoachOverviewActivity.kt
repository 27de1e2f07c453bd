/*
 * Shows coach profiles in a two-column grid and implements the view callbacks that
 * CoachOverviewPresenter uses to drive loading, error and empty states. onCreate injects the
 * presenter and navigator, builds the adapter, attaches itself as the presenter's view and only
 * then asks for profiles. A tap on a cell goes back through the presenter's view to
 * openCoachProfile, which starts a shared-element transition to the coach detail screen. On
 * return, onActivityReenter reads the updated connected coach ids and either re-flags the
 * presenter's cached items or reloads them.
 */
package velrato.android.virtuagym.presentation.screen.coachfinder.coachoverview.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import velrato.android.coaching.domain.model.coachprofile.CoachProfile
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.extensions.addNavigationBarPadding
import velrato.android.common.extensions.addPaddingBelowToolbar
import velrato.android.common.extensions.applyToolbarInsets
import velrato.android.common.extensions.hideView
import velrato.android.common.extensions.showView
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.coachfinder.coachoverview.model.CoachOverviewItem
import velrato.android.virtuagym.presentation.screen.coachfinder.coachoverview.presenter.CoachOverviewPresenter
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.android.synthetic.main.activity_coaches_overview.*
import javax.inject.Inject

class CoachOverviewActivity : BaseActivity(), CoachOverviewPresenter.View {

    @Inject
    lateinit var presenter: CoachOverviewPresenter

    @Inject
    lateinit var navigator: Navigator

    lateinit var adapter: CoachOverviewAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coaches_overview)
        // The presenter and navigator are lateinit, so nothing below may touch them before this
        // injection runs.
        Injector.getActivityComponent(this).injectCoachOverviewActivity(this)

        setSupportActionBar(toolbar)
        supportActionBar?.setTitle(R.string.coach_overview)
        displayBackArrow(toolbar)
        // This name matches the toolbar pair in openCoachProfile, so the toolbar is shared across
        // the transition.
        toolbar.transitionName = resources.getString(R.string.toolbar_transition_name)
        toolbar.applyToolbarInsets()
        coach_list.addPaddingBelowToolbar(toolbar)
        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)
        setNavigationBarColor(R.color.white_fifty_percent_alpha, screen_container)

        coach_list.setLayoutManager(GridLayoutManager(this, 2))

        adapter = CoachOverviewAdapter(object : CoachOverviewAdapter.OnCoachClickListener {
            override fun onCoachClick(item: CoachProfile, view: View) {
                presenter.view.openCoachProfile(item, view, presenter.assignedCoachMemberIds)
            }
        })
        coach_list.adapter = adapter
        coach_list.addNavigationBarPadding()

        // The view must be set before loading, or the presenter's callbacks would have no screen
        // to reach.
        presenter.view = this
        presenter.loadCoachProfiles()
    }

    override fun showError() {
        no_content_view.setContent(R.drawable.ic_no_network_connection, R.string.error_no_network_connection)
        no_content_view.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        loader.hideView()
    }

    override fun showCoachOverviewItems(coaches: List<CoachOverviewItem>) {
        adapter.items = coaches.toMutableList()
        adapter.notifyDataSetChanged()
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish so the close uses these animations instead of the default ones.
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    override fun onResume() {
        super.onResume()
        presenter.firebaseAnalyticsInteractor.trackScreen(
                AnalyticsScreen.COACH_OVERVIEW
        )
    }

    override fun onActivityReenter(resultCode: Int, data: Intent?) {
        // Refresh the connected state of the coaches after returning from a coach's detail screen
        if (resultCode == Activity.RESULT_OK && data != null) {
            // The extra is read as an ArrayList of Long member ids of the coaches now connected to
            // the user.
            val connectedCoachIds = data.getSerializableExtra(
                    "extra_connected_coach_ids"
            ) as ArrayList<Long>
            // For example, with cached items for members 5 and 9 and returned ids [9], only member
            // 9 gets isConnectedToUser set, so only its cell shows the checkmark.
            if (presenter.items.isNotEmpty()) {
                presenter.assignedCoachMemberIds = connectedCoachIds
                presenter.items.forEach { coachOverViewItem ->
                    coachOverViewItem.isConnectedToUser = presenter.assignedCoachMemberIds.contains(coachOverViewItem.coachProfile.memberId)
                }
                presenter.view.showCoachOverviewItems(presenter.items)
            }
            else {
                // With nothing cached there are no flags to update, so the profiles are fetched
                // again.
                presenter.loadCoachProfiles()
            }
        }

        super.onActivityReenter(resultCode, data)
    }

    override fun showLoading() {
        no_content_view.hideView()
    }


    override fun openCoachProfile(coachProfile: CoachProfile, sharedElement: View,  myConnectedCoachIds: ArrayList<Long>) {
        val statusBar = findViewById<View>(android.R.id.statusBarBackground)
        // Three views are shared: the tapped picture holder under the member-id name set by the
        // adapter, the toolbar, and the status bar background.
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                this,
                Pair(sharedElement, ViewCompat.getTransitionName(sharedElement)),
                Pair(toolbar, resources.getString(R.string.toolbar_transition_name)),
                Pair(statusBar, Window.STATUS_BAR_BACKGROUND_TRANSITION_NAME))

        navigator.openCoachDetail(coachProfile, true, options, myConnectedCoachIds)
    }

    /**
     * The presenter picks the drawable, and the message text is always the no-coaches string.
     */
    override fun showEmptyView(backgroundId: Int) {
        no_content_view.setContent(backgroundId, R.string.no_coaches_in_finder)
        no_content_view.visibility = View.VISIBLE
    }

    override fun hideEmptyView() {
        no_content_view.hideView()
        // Clearing the empty view also makes the grid visible again.
        coach_list.showView()
    }

    override fun hideErrorMessage() {
        loader.showView()
    }

    companion object
}
