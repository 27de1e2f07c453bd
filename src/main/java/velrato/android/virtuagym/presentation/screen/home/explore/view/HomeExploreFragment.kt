/*
 * Explore tab fragment: it hosts a search bar and several card widgets, and acts both as the
 * presenter's View and as a bottom-navigation item. onCreate injects the presenter and
 * onViewCreated wires the toolbar, swipe refresh and search bar, then binds itself as
 * `presenter.view`. onResume refreshes most widgets. refreshActionBar runs on tab selection: it
 * tracks analytics and refreshes either the challenges or, when the clubId has changed, every
 * widget. The `selected` flag is set there and cleared by clearBadge.
 */
package velrato.android.virtuagym.presentation.screen.home.explore.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.extensions.applyToolbarStyle
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.onClick
import velrato.android.common.extensions.visible
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.home.explore.presenter.HomeExplorePresenter
import velrato.android.virtuagym.presentation.screen.search.view.ExploreSearchActivity
import velrato.android.virtuagym.presentation.widget.bottomnavigation.model.BottomNavigationItem
import velrato.android.virtuagym.presentation.widget.workoutscard.presenter.WorkoutsCardPresenterLoadDataClosure
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.android.synthetic.main.fragment_home_explore.*
import app.listener.CallbackDispatcher
import app.ui.click.IntentFactory
import kotlinx.coroutines.launch
import javax.inject.Inject

class HomeExploreFragment : Fragment(), HomeExplorePresenter.View, BottomNavigationItem.BottomNavItemView {

    companion object {
        const val DEFAULT_TAB_POSITION = 0
    }

    @Inject
    lateinit var presenter: HomeExplorePresenter

    /**
     * Set true by refreshActionBar and false by clearBadge; isSelected returns it.
     */
    private var selected = false

    fun setupToolbar() {
        // A detached fragment has no activity, so toolbar setup is skipped; a host that is not an
        // AppCompatActivity makes the cast throw.
        if (activity != null) {
            val activity = activity as AppCompatActivity
            activity.setSupportActionBar(toolbar)
            activity.supportActionBar?.setTitle(R.string.explore_tab_title)
            toolbar.applyToolbarStyle()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is only usable after this call, which is why refreshActionBar checks
        // `::presenter.isInitialized`.
        Injector.getFragmentComponent(this).injectHomeExploreFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_home_explore, container, false)
    }

    override fun setInAnimation(animRes: Int) {
        // Do nothing
    }

    override fun setOutAnimation(animRes: Int) {
        // Do nothing
    }

    override fun onPause() {
        super.onPause()

        workouts.clearCache()
        activities.cardPresenter
    }

    override fun onResume() {
        super.onResume()

        // Challenges are not refreshed here; they are refreshed through refreshChallenges or
        // refreshExploreWidgets.
        events.refresh()
        workouts.refresh()
        activities.refresh()
        vod_video_workouts.refresh()
        club_video_workouts.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()

        swipe_refresh.setOnRefreshListener(CallbackDispatcher(this))

        search_bar.onClick {
            val navigator = presenter.navigator
            val activity = navigator.activity
            // Builds the search screen intent from the navigator's activity and starts it from
            // that same activity.
            val intent = IntentFactory.createIntent(activity, "context", activity, ExploreSearchActivity::class.java)
            navigator.activity.startActivity(intent)
        }

        workouts.setInExploreMode(true)
        workouts.cardPresenter.isLoaded = true
        workouts.addActionButton()

        // Binds this fragment as the presenter's view so that later callbacks reach it.
        presenter.view = this
        val searchHint = presenter.searchInteractor.getSearchHint()
        // A null or empty hint hides the search bar instead of showing a blank one.
        if (!searchHint.isNullOrEmpty()) {
            setSearchHint(searchHint)
            showSearchBar()
        } else {
            hideSearchBar()
        }
    }

    override fun hideSearchBar() = search_bar.gone()

    override fun showSearchBar() = search_bar.visible()

    override fun setSearchHint(searchHint: String) {
        search_bar.hint = searchHint
    }

    override fun refreshExploreWidgets() {
        // Each widget reload runs as its own coroutine in lifecycleScope, so the reloads start
        // independently and are cancelled with the fragment's lifecycle. Each reload first checks
        // that the widget's presenter has a view, which skips widgets not yet bound. Most reloads
        // reset the stored last-load time before calling loadData.
        listOf<() -> Unit>(
            {
                if (events.presenter.view != null) {
                    events.presenter.loadData(true)
                }
            },
            {
                if (workouts.cardPresenter.view != null) {
                    // Unlike the others, the workouts reload runs in the card presenter's own
                    // scope through its load closure, with true passed as in the events call.
                    workouts.cardPresenter.scope.launch(
                        block = WorkoutsCardPresenterLoadDataClosure(workouts.cardPresenter, true)
                    )
                }
            },
            {
                if (activities.cardPresenter.view != null) {
                    activities.cardPresenter.lastLoadTime = null
                    activities.cardPresenter.loadData()
                }
            },
            {
                if (challenges.presenter.view != null) {
                    challenges.presenter.lastLoadTimestamp = null
                    challenges.presenter.loadData()
                }
            },
            {
                if (vod_video_workouts.explorePresenter.view != null) {
                    vod_video_workouts.explorePresenter.lastLoadedTimestamp = null
                    vod_video_workouts.explorePresenter.loadData()
                }
            },
            {
                if (club_video_workouts.explorePresenter.view != null) {
                    club_video_workouts.explorePresenter.lastLoadedTimestamp = null
                    club_video_workouts.explorePresenter.loadData()
                }
            }
        ).forEach { lifecycleScope.launch { it.invoke() } }
    }

    override fun refreshChallenges() {
        challenges.refresh()
    }

    override fun hideRefreshing() {
        swipe_refresh.setRefreshing(false)
    }

    override fun setActionBarTitle(title: String) {
        // do nothing
    }

    override fun hide() {
        // scroll_view may be null when the view is absent; otherwise the tab scrolls to the top
        // and then flings.
        scroll_view?.let {
            it.scrollTo(0, 0)
            it.fling(-5000)
        }
    }

    override fun refreshActionBar() {
        setupToolbar()
        (activity as BaseActivity?)?.setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)
        selected = true
        // This can be called before onCreate has injected the presenter or before onViewCreated has
        // set its view; analytics and refresh are skipped in that case.
        if (::presenter.isInitialized && view != null) {
            // Once onViewCreated has run, `presenter.view` is this fragment, and `selected` was
            // just set true.
            if (presenter.view.isSelected()) {
                presenter.analyticsInteractor.trackScreen(AnalyticsScreen.HOME_EXPLORE)
            }
            presenter.analyticsInteractor.trackAction(AnalyticsEvent.ACTION_EXPLORE_TAB_CLICK)

            // Example: with lastUserId null and clubId 12, 12 is stored and only challenges
            // refresh. A later selection with 12 again refreshes only challenges. A switch to 34
            // runs the full refresh, which already includes challenges, skips the separate
            // challenges refresh and stores 34. A clubId of 0 or less leaves lastUserId unchanged
            // and refreshes challenges.
            var shouldNotRefreshChallenges = false
            val currentUserId = presenter.userDetails.clubId
            if (currentUserId > 0) {
                if (presenter.lastUserId != null && presenter.lastUserId != currentUserId) {
                    presenter.view.refreshExploreWidgets()
                    shouldNotRefreshChallenges = true
                }
                presenter.lastUserId = currentUserId
            }

            if (!shouldNotRefreshChallenges) {
                presenter.view.refreshChallenges()
            }
        }
    }

    override fun clearBadge() {
        // Only clears the flag; the stored clubId and the loaded widgets are kept.
        selected = false
    }

    override fun isSelected(): Boolean {
        return selected
    }
}
