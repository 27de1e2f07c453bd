/*
 * Shows group search results in a paged RecyclerView and implements the presenter's View. It reads
 * the post-only flag from its arguments in onCreate and injects the presenter. In onViewCreated it
 * wires the adapter and pagination before loading page 1. While resumed it forwards
 * SocialSearchBus query changes to the presenter through an ActionDispatcher, and onPause clears
 * the presenter's subscriptions, which also cancels searches still running.
 */
package velrato.android.virtuagym.presentation.screen.socialsearch._page.group.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import velrato.android.common.data.RxBus
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.visible
import velrato.android.common.presentation.widget.recyclerview.pagination.RecyclerViewPaginationHandler
import velrato.android.common.presentation.widget.recyclerview.pagination.RecyclerViewPaginationHandlerHandlePaginationScrollListenerClosure
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.socialsearch.SocialSearchBus
import velrato.android.virtuagym.presentation.screen.socialsearch._page.group.model.SearchGroupsItem
import velrato.android.virtuagym.presentation.screen.socialsearch._page.group.presenter.SearchGroupsPresenter
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.android.synthetic.main.fragment_social_search.*
import app.dispatch.ActionDispatcher

import javax.inject.Inject

class SearchGroupsFragment : Fragment(), SearchGroupsPresenter.View {

    companion object {
        private const val EXTRA_SHOW_ONLY_GROUPS_ALLOWED_TO_POST = "extra_show_only_groups_allowed_to_post"

        @JvmStatic
        fun newInstance(showOnlyGroupsAllowedToPost: Boolean): SearchGroupsFragment {
            val fragment = SearchGroupsFragment()
            fragment.arguments = Bundle().apply { putBoolean(EXTRA_SHOW_ONLY_GROUPS_ALLOWED_TO_POST, showOnlyGroupsAllowedToPost) }
            return fragment
        }
    }

    @Inject
    lateinit var presenter: SearchGroupsPresenter

    private lateinit var adapter: SearchGroupsItemAdapter
    private var showOnlyGroupsAllowedToPost = false

    private lateinit var paginationHandler: RecyclerViewPaginationHandler

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_social_search, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showOnlyGroupsAllowedToPost = arguments!!.getBoolean(EXTRA_SHOW_ONLY_GROUPS_ALLOWED_TO_POST)

        // Injection must happen here, before onViewCreated and onResume touch presenter.
        Injector.getFragmentComponent(this).injectSearchGroupsFragment(this)
    }

    override fun onResume() {
        super.onResume()
        val subscriptions = presenter.subscriptions
        val bus: RxBus = presenter.socialSearchBus
        val action = ActionDispatcher(searchGroupsPresenter = presenter)
        // Subscribed again on every resume because onPause clears the whole set.
        subscriptions.add(bus.subscribeOnMainThread(SocialSearchBus.onQueryChanged, action))
    }

    override fun onPause() {
        super.onPause()
        // clear() unsubscribes everything, including page loads still in flight, but keeps the set
        // usable for the next onResume.
        presenter.subscriptions.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val layoutManager = LinearLayoutManager(activity)
        list.layoutManager = layoutManager

        adapter = SearchGroupsItemAdapter()
        list.adapter = adapter

        // The threshold of 30 matches the page limit used by the presenter's loadPage.
        paginationHandler = RecyclerViewPaginationHandler(
            recyclerView = list,
            layoutManager = layoutManager,
            visibleThreshold = 30
        )

        paginationHandler.nextPageListener = InitListNextPageListener(
            this
        )

        val scrollListener = RecyclerViewPaginationHandlerHandlePaginationScrollListenerClosure(paginationHandler)
        // Scroll events feed the handler, which reports next pages to InitListNextPageListener.
        paginationHandler.recyclerView.setOnScrollListener(scrollListener)

        // view is lateinit, so it is set before loadPage(1) starts work that may call back into
        // it.
        presenter.view = this

        presenter.loadPage(1)
    }

    override fun setItems(items: List<SearchGroupsItem>) {
        // createList only swaps the list, so a full refresh is requested here; appendItems needs
        // none because addListItems notifies its own range.
        adapter.createList(items)
        adapter.notifyDataSetChanged()
    }

    override fun appendItems(items: List<SearchGroupsItem>) {
        adapter.addListItems(items)
    }

    override fun resetPagination() {
        paginationHandler.reset()
    }

    override fun hideList() {
        list.gone()
    }

    override fun showList() {
        list.visible()
    }

    override fun showNoContent() {
        no_content.visibility = View.VISIBLE
        // The empty message differs when only groups the user is allowed to post in are listed.
        if (showOnlyGroupsAllowedToPost) {
            no_content.setText(R.string.social_group_not_found_post)
        } else {
            no_content.setText(R.string.social_group_not_found)
        }
    }

    override fun hideNoContent() {
        no_content.gone()
    }

    override fun isShowOnlyPostable(): Boolean {
        return showOnlyGroupsAllowedToPost
    }
}
