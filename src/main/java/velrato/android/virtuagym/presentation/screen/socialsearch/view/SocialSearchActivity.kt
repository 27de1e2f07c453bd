/*
 * Hosts the social search screen. It has a search bar, a members/groups pager and a QR scan
 * button. Query edits go out on the shared SocialSearchBus subject. The pager's pages report
 * clicks through SearchGroupsBus and UserListBus; while the screen is resumed the activity passes
 * those clicks to the presenter. The presenter then asks the activity to finish with the item's
 * JSON when the screen was opened for a result. The intent extras set the starting tab, whether
 * only groups allowed to post are listed, and whether a result is expected.
 */
package velrato.android.virtuagym.presentation.screen.socialsearch.view

import velrato.android.common.data.unit.Timestamp
import velrato.android.virtuagym.presentation.screen.socialsearch._page.group.model.SearchGroupsItem
import rx.functions.Action1
import android.os.Bundle
import com.google.gson.Gson
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.extensions.applyPaddingTopEqualToStatusBarHeight
import velrato.android.common.extensions.applySmallMarginBottom
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.widget.search.SearchBar
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.socialsearch.SocialSearchBus
import velrato.android.virtuagym.presentation.screen.socialsearch._page.group.SearchGroupsBus
import velrato.android.virtuagym.presentation.screen.socialsearch.model.SocialSearchType
import velrato.android.virtuagym.presentation.screen.socialsearch.presenter.SocialSearchPresenter
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.android.synthetic.main.activity_social_search.*
import javax.inject.Inject

class SocialSearchActivity : BaseActivity(), SocialSearchPresenter.SocialSearchView {
    @Inject lateinit var presenter: SocialSearchPresenter

    companion object {
        /**
         * Boolean extra passed to the page adapter; it defaults to false when absent.
         */
        const val EXTRA_SHOW_ONLY_GROUPS_ALLOWED_TO_POST = "extra_show_only_groups_allowed_to_post"
        const val EXTRA_IS_STARTED_FOR_RESULT = "extra_is_started_for_result"
        /**
         * Result key: the JSON of the clicked member or group is returned under this extra.
         */
        const val EXTRA_SOCIAL_SEARCH_ITEM = "extra_social_search_item"
        /**
         * Required extra holding a SocialSearchType; onCreate casts it without a null check.
         */
        const val EXTRA_SELECTED_TAB = "extra_selected_tab"
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_social_search)
        // Injection runs before any use of the lateinit presenter, which the fab click and the
        // view assignment below depend on.
        Injector.getActivityComponent(this).injectSocialSearchActivity(this)

        search_bar.setOnQueryTextChangedListener(object : SearchBar.OnQueryTextChangedListener {
            override fun onQueryChanged(newQuery: String?) {
                // A null query is sent as an empty string, so subscribers always get a String.
                SocialSearchBus.onQueryChanged.onNext(newQuery ?: "")
            }
        })
        setSupportActionBar(toolbar)
        supportActionBar!!.setTitle(R.string.search)
        displayBackArrow(toolbar)
        toolbar.applyPaddingTopEqualToStatusBarHeight()
        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)
        setNavigationBarColor(R.color.white_fifty_percent_alpha, screen_container)

        // The adapter must exist before setupWithViewPager, which builds the tabs from the
        // adapter's pages.
        pager.adapter = SocialSearchPageAdapter(this, supportFragmentManager, intent.getBooleanExtra(EXTRA_SHOW_ONLY_GROUPS_ALLOWED_TO_POST, false))
        tab_layout.setupWithViewPager(pager)

        // Show the requested tab
        val selectedTab = intent.getSerializableExtra(EXTRA_SELECTED_TAB) as SocialSearchType
        // Member results open on page 0 and group results on page 1. A missing extra makes the
        // cast above throw, so callers must always pass it.
        when (selectedTab) {
            SocialSearchType.MEMBER -> pager.currentItem = 0
            SocialSearchType.GROUP -> pager.currentItem = 1
        }

        // Opens the QR capture, passing the current time.
        fab.setOnClickListener { presenter.navigator.openQrCapture(Timestamp.now()) }

        // From here on the presenter can finish this activity with a result; the click
        // subscriptions are only added later, in onResume.
        presenter.view = this
        fab.applySmallMarginBottom()
    }

    override fun isStartedForResult(): Boolean {
        return intent.getBooleanExtra(EXTRA_IS_STARTED_FOR_RESULT, false)
    }

    /**
     * The item is added to the launching intent, and that same intent is returned as the result
     * data with the code chosen in onResume.
     */
    override fun finishWithResult(resultString: String, resultCode: Int) {
        intent.putExtra(EXTRA_SOCIAL_SEARCH_ITEM, resultString)
        setResult(resultCode, intent)
        finish()
    }

    /**
     * The slide-out transition also applies to finishes through finishWithResult.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    override fun onPause() {
        super.onPause()
        // clear() unsubscribes and empties the composite but keeps it usable, so onResume can add
        // new subscriptions on the next resume.
        presenter.subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()

        // Group clicks are delivered on the main thread before they reach the presenter.
        presenter.subscriptions.add(presenter.searchGroupsBus.subscribeOnMainThread(SearchGroupsBus.groupItemSubject, Action1<SearchGroupsItem> { item -> presenter.onItemClicked(Gson().toJson(item), 602) }))
        // Both group and user clicks are turned into JSON and go through the same result path, with the result
        // codes that the callers read (601 a user, 602 a group).
        presenter.subscriptions.add(presenter.userListBus.subscribeToItemClicks { item -> presenter.onItemClicked(Gson().toJson(item), 601) })

        // The screen view is tracked again on every resume, including a return from the QR
        // capture.
        presenter.analyticsInteractor.trackScreen(AnalyticsScreen.SOCIAL_SEARCH)
    }
}
