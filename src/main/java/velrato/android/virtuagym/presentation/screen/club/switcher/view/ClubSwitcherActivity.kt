/*
 * Shows the list of clubs and lets the user switch to another one. In onCreate the injected
 * presenter and adapter are set up. Clicks on rows that are not already selected call
 * presenter.switchClub.loadClub, and the result goes to ClubSwitcherPresenterSwitchClubClosure.
 * Each onResume loads the clubs again through retrieveInteractor and passes them to showClubs.
 * Every subscription goes into presenter.subscriptions, which onPause clears, so work is only tied
 * to the screen while it is in the foreground.
 */
package velrato.android.virtuagym.presentation.screen.club.switcher.view

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.rxjava.OnErrorLogException
import velrato.android.common.extensions.adjustForNavigationBar
import velrato.android.common.extensions.attachToolbar
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.subscribeOnSuccess
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.club.switcher.model.ClubSwitcherItem
import velrato.android.virtuagym.presentation.screen.club.switcher.presenter.ClubSwitcherPresenter
import velrato.android.virtuagym.presentation.screen.club.switcher.presenter.ClubSwitcherPresenterSwitchClubClosure
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_club_switcher.*
import rx.Subscription

class ClubSwitcherActivity: BaseActivity(), ClubSwitcherPresenter.View {

    @Inject
    lateinit var presenter: ClubSwitcherPresenter

    @Inject
    lateinit var adapter: ClubSwitcherAdapter

    override fun showClubs(items: List<ClubSwitcherItem>) {
        // The whole list is replaced, so every row is redrawn rather than only the changed items.
        adapter.items = items
        adapter.notifyDataSetChanged()
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so that this exit animation replaces the default transition.
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_club_switcher)

        // Must run before anything below touches presenter or adapter, because both are lateinit
        // and would throw if read before injection.
        Injector.getActivityComponent(this).injectClubSwitcherActivity(this)


        setSupportActionBar(toolbar)
        supportActionBar?.setTitle(R.string.club_mine_list_title)
        displayBackArrow(toolbar)
        list.attachToolbar(toolbar)
        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_REGULAR_NAV)
        setNavigationBarColor(R.color.white_fifty_percent_alpha, screen_container)

        list.layoutManager = LinearLayoutManager(this)
        // Set before the adapter is attached, because the adapter reads this lateinit listener
        // when a row is clicked.
        adapter.listener = object: ClubSwitcherAdapter.Listener {
            override fun onItemClicked(item: ClubSwitcherItem) {
                // The current club is not switched to again
                if(!item.isSelected) {
                    // Kept in presenter.subscriptions so a switch still in flight is cancelled
                    // when onPause clears them.
                    presenter.subscriptions.add(
                        presenter.switchClub.loadClub(item.clubId)
                            .subscribeOnSuccess(ClubSwitcherPresenterSwitchClubClosure(presenter))
                    )
                }
            }

        }
        list.adapter = adapter

        fab.setOnClickListener { presenter.onFabClicked() }
        fab.adjustForNavigationBar()

        // Assigned before the next lines read presenter.view.
        presenter.view = this
        // showLoading and hideLoading only show or remove the FAB here, so the FAB is visible only
        // when the club picker is enabled.
        if(presenter.clubFeatures.isClubPickerEnabled()) {
            presenter.view.showLoading()
        } else {
            presenter.view.hideLoading()
        }
    }

    override fun onPause() {
        super.onPause()
        // Unsubscribes pending club loads and switches, and onResume subscribes again, so the list
        // is refreshed each time the screen returns.
        presenter.subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()
        val subscription: Subscription = presenter.retrieveInteractor.retrieveClubs()
            .subscribe({ items -> presenter.view.showClubs(items) }, OnErrorLogException())
        presenter.subscriptions.add(subscription)
        presenter.analyticsInteractor.trackScreen(AnalyticsScreen.CLUB_SWITCHER)
    }


    override fun showLoading() {
        fab.show()
    }

    override fun hideLoading() {
        fab.gone()
    }

    companion object {}
}
