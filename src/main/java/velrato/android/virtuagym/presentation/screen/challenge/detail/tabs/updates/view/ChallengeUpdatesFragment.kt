/*
 * Shows a challenge's updates tab as a paged list and serves as the view for
 * ChallengeUpdatesPresenter. The challenge is read back from serialized arguments. If the user has
 * not joined, a not-joined message is shown and nothing loads. Otherwise the first page loads when
 * a network is detected, and scrolling drives later pages through a pagination handler. A
 * first-page request still in flight when the fragment pauses is cancelled with the presenter's
 * subscriptions and requested again on resume, which two flags track.
 */
package velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.updates.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.widget.nocontent.NoContentView
import velrato.android.common.presentation.widget.recyclerview.pagination.RecyclerViewPaginationHandler
import velrato.android.common.presentation.widget.recyclerview.pagination.RecyclerViewPaginationHandlerHandlePaginationScrollListenerClosure
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.domain.model.challenge.Challenge
import velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.updates.presenter.ChallengeUpdatesPresenter
import velrato.android.virtuagym.presentation.widget.stream.view.adapter.StreamAdapter
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

class ChallengeUpdatesFragment : Fragment(), ChallengeUpdatesPresenter.View {
    @Inject lateinit var presenter: ChallengeUpdatesPresenter
    lateinit var adapter: StreamAdapter
    lateinit var paginationHandler: RecyclerViewPaginationHandler
    /**
     * True from the moment page 1 is requested until the presenter delivers items or the empty
     * state.
     */
    private var firstPagePending = false
    /**
     * Snapshot of firstPagePending taken at pause, because pausing cancels the request that would
     * have cleared it.
     */
    private var reloadFirstPageOnResume = false

    override val challenge: Challenge
        get() {
            // Needs non-null arguments, which create supplies; a fragment built any other way
            // throws here.
            return arguments!!.getSerializable(EXTRA_CHALLENGE) as Challenge
        }

    companion object {
        const val EXTRA_CHALLENGE = "extra_challenge"

        /**
         * A new tab showing the given challenge, which it reads back from its arguments.
         */
        fun create(challenge: Challenge): ChallengeUpdatesFragment = ChallengeUpdatesFragment().apply {
            arguments = Bundle().apply { putSerializable(EXTRA_CHALLENGE, challenge) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Injector.getFragmentComponent(this).injectChallengeUpdatesFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(
            R.layout.fragment_challenge_activity,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.list).layoutManager = layoutManager
        adapter = StreamAdapter()
        requireView().findViewById<RecyclerView>(R.id.list).adapter = adapter
        paginationHandler = RecyclerViewPaginationHandler(
            requireView().findViewById<RecyclerView>(R.id.list),
            layoutManager,
            10
        )
        // Each later page the handler asks for goes straight to the presenter, which appends it to
        // the shared list.
        paginationHandler.nextPageListener = object : RecyclerViewPaginationHandler.NextPageListener {
            override fun onNextPage(page: Int) {
                presenter.loadPage(page)
            }
        }

        val paginationScrollListener = RecyclerViewPaginationHandlerHandlePaginationScrollListenerClosure(paginationHandler)
        paginationHandler.recyclerView.setOnScrollListener(paginationScrollListener)

        // Must be set before loadFirstPage, because the presenter's callbacks and the branches
        // below go through presenter.view.
        presenter.view = this

        if (!challenge.joined) {
            presenter.view.showNotJoined()
        } else {
            loadFirstPage()
        }
    }

    private fun loadFirstPage() {
        // When offline, no request is made and the flag is cleared, so a later resume does not
        // retry.
        if (presenter.networkDetector.isConnected) {
            firstPagePending = true
            presenter.loadPage(1)
        } else {
            firstPagePending = false
            presenter.view.showNoNetwork()
        }
    }

    override fun onPause() {
        super.onPause()
        // Clearing drops any pending page request, so its callback never reaches the paused
        // fragment.
        presenter.subscriptions.clear()
        reloadFirstPageOnResume = firstPagePending
    }

    override fun onResume() {
        super.onResume()
        // For example, if page 1 was requested and the fragment paused before the reply, the flag
        // was true at pause, so page 1 is requested again here.
        if (reloadFirstPageOnResume) {
            reloadFirstPageOnResume = false
            loadFirstPage()
        }
        // Rows are redrawn only when the blocked-user count reported by the interactor has
        // changed.
        if (presenter.blockUserInteractor.hasBlockedCountChanged()) {
            presenter.view.refreshAdapter()
        }
    }

    override fun resetPagination() {
        paginationHandler.reset()
    }

    override fun showItems(items: List<ListItem>) {
        // Any delivered list, whether first page or later, ends the pending first-page state.
        firstPagePending = false
        adapter.setItems(items)
    }

    override fun showEmptyState() {
        firstPagePending = false
        showNoContent(R.drawable.ic_empty_community, R.string.challenge_activity_no_content)
    }

    override fun showContent() {
        UIExtensionsUtils.show(requireView().findViewById(R.id.list))
        UIExtensionsUtils.hide(requireView().findViewById(R.id.no_content))
    }

    override fun refreshAdapter() {
        adapter.notifyDataSetChanged()
    }

    override fun showNoNetwork() {
        showNoContent(R.drawable.ic_no_network_connection, R.string.error_no_network_connection)
    }

    override fun showNotJoined() {
        showNoContent(R.drawable.ic_empty_community, R.string.challenge_activity_not_joined)
    }

    /**
     * Fills the no-content panel with the given icon and text resources, shows it and hides the
     * list; showContent does the reverse.
     */
    fun showNoContent(icon: Int, text: Int) {
        val noContentView = requireView().findViewById<NoContentView>(R.id.no_content)
        noContentView.setContent(icon, text)
        noContentView.visibility = View.VISIBLE
        UIExtensionsUtils.hide(requireView().findViewById(R.id.list))
    }
}
