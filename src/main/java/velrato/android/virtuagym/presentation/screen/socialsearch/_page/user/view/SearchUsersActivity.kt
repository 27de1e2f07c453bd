/*
 * Hosts SearchUsersFragment full-screen with a search bar and a close button. Text typed in the
 * bar is published on SocialSearchBus.onQueryChanged, which the fragment's presenter listens to,
 * so the activity never calls the presenter directly. Taps on list items come back through
 * UserListBus. They are handled by an ActionDispatcher only while the activity is resumed.
 */
package velrato.android.virtuagym.presentation.screen.socialsearch._page.user.view

import android.os.Bundle
import app.presentation.dispatch.ActionDispatcher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import velrato.android.common.extensions.adjustForNavigationBar
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.widget.fab.BrandAwareFab
import velrato.android.common.presentation.widget.search.SearchBar
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.base.FragmentWrapperActivity
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.socialsearch.SocialSearchBus
import velrato.android.virtuagym.presentation.screen.userlist.UserListBus
import velrato.android.virtuagym.pro.sportgooi.R
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

class SearchUsersActivity : FragmentWrapperActivity() {

    override val layoutResId: Int = R.layout.activity_search_users

    private val subscriptions: CompositeSubscription = CompositeSubscription()

    @Inject
    lateinit var socialSearchBus: SocialSearchBus
    @Inject
    lateinit var userListBus: UserListBus
    @Inject
    lateinit var navigator: Navigator

    override fun createFragment(): Fragment {
        // A caller that asks for a user back as a result gets a following-only list. Without the
        // extra the flag is false and the full user search is shown.
        val isInSearchMode = intent.getBooleanExtra("extra_return_user_as_result", false)
        val fragment = SearchUsersFragment()
        val bundle = Bundle()
        bundle.putBoolean("extra_search_following_only", isInSearchMode)
        // Always true here, which makes the presenter log the search screen view on each
        // subscribe.
        bundle.putBoolean("extra_is_in_fragment_wrapper", true)
        fragment.arguments = bundle
        return fragment
    }

    override fun setupContent() {
        // Fills the @Inject fields that the close button listener and onResume rely on.
        Injector.getActivityComponent(this).injectSearchUsersActivity(this)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar!!.setTitle(R.string.search)
        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)
        val container: ConstraintLayout = findViewById(R.id.screen_container)
        setNavigationBarColor(R.color.white_fifty_percent_alpha, container)

        val searchBar = findViewById<SearchBar>(R.id.search_bar)
        searchBar.setOnQueryTextChangedListener(object : SearchBar.OnQueryTextChangedListener {
            override fun onQueryChanged(query: String?) {
                // The bar may report null, which is sent as an empty string so the presenter's
                // empty-query message applies.
                SocialSearchBus.onQueryChanged.onNext(query ?: "")
            }
        })
        // The floating button only closes the screen through the navigator.
        findViewById<BrandAwareFab>(R.id.fab).setOnClickListener { navigator.finishActivity() }
        findViewById<BrandAwareFab>(R.id.fab).adjustForNavigationBar()
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume: clearing here stops click handling while paused, and it keeps each
        // resume from adding a second subscription.
        subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()
        // Opens the tapped user's profile, or hands the user back to a caller that asked for one.
        subscriptions.add(userListBus.subscribeToItemClicks(ActionDispatcher(this)))
    }

    companion object
}
