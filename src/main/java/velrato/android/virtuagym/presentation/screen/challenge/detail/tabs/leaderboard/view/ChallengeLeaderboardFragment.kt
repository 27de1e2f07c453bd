/*
 * Shows a challenge's leaderboard tab: a paged RecyclerView of a header row and user rows, or a
 * no-content view in its place. After injection, onViewCreated attaches the adapter and a
 * pagination handler that asks the presenter for further pages. It then gives the presenter this
 * view and a default header item, and triggers the first load. The presenter answers through the
 * View callbacks: showItems replaces the whole list, appendItems adds a page, and the show*
 * methods swap between the list and the no-content view. Injection in onCreateView must come
 * before onViewCreated, which uses the presenter at once.
 */
package velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.visible
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.widget.recyclerview.pagination.RecyclerViewPaginationHandler
import velrato.android.common.presentation.widget.recyclerview.pagination.RecyclerViewPaginationHandlerHandlePaginationScrollListenerClosure
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.domain.model.challenge.Challenge
import velrato.android.virtuagym.domain.model.challengeranking.ChallengeLeaderboardRankOption
import velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.model.ChallengeLeaderboardHeaderItem
import velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.presenter.ChallengeLeaderboardPresenter
import velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.presenter.ChallengeLeaderboardHeaderItemListener
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.android.synthetic.main.fragment_challenge_ranking.*
import kotlinx.coroutines.launch
import javax.inject.Inject

class ChallengeLeaderboardFragment : Fragment(), ChallengeLeaderboardPresenter.View {

    @Inject
    lateinit var presenter: ChallengeLeaderboardPresenter

    private var adapter = ChallengeLeaderboardAdapter()

    private var paginationHandler: RecyclerViewPaginationHandler? = null

    override fun showItems(items: List<ListItem>) {
        // The pagination handler is reset before the whole list is replaced, so paging state from
        // the previous list is not carried over to the new one.
        paginationHandler?.reset()
        adapter.setItems(items)
        list.visible()
    }

    override fun appendItems(items: List<ListItem>) {
        // Insertion starts at the old size. For example, with 31 rows shown and 30 new ones, this
        // notifies rows 31 to 60 as inserted, so rows already shown, including the header, are not
        // rebound.
        val positionStart = adapter.items.size
        val newItems = items.size
        adapter.items = adapter.items + items
        adapter.notifyItemRangeInserted(positionStart, newItems)
    }

    override fun showNoLeaderboard() {
        showNoContent(R.drawable.ic_challenge_stars, R.string.challenge_leaderboard_no_participants)
    }

    override fun showEmptyState() {
        showNoContent(R.drawable.ic_challenge_stars, R.string.challenge_leaderboard_no_filter_results)
    }

    override fun showError() {
        showNoContent(
            R.drawable.ic_no_network_connection,
            R.string.error_no_network_connection
        )
    }

    fun showNoContent(imageResource: Int, descriptionResource: Int) {
        // The safe calls let this run when the fragment has no view, since the synthetic lookups
        // then yield null and the call does nothing.
        no_content?.setContent(imageResource, descriptionResource)
        no_content?.visibility = View.VISIBLE
        list?.gone()
    }

    override fun showLeaderboard() {
        list.visible()
        no_content.gone()
    }

    /**
     * This is read from the arguments on every access, so the fragment must be built through
     * create, or the !! and the cast throw.
     */
    override val challenge: Challenge
        get() = arguments!!.getSerializable(EXTRA_CHALLENGE) as Challenge

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Injector.getFragmentComponent(this).injectChallengeLeaderboardFragment(this)
        return inflater.inflate(R.layout.fragment_challenge_ranking, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        list.layoutManager = LinearLayoutManager(activity)
        // The handler counts pages of PAGE_SIZE rows and reports each next page number to the
        // presenter.
        paginationHandler = RecyclerViewPaginationHandler(
            list,
            list.layoutManager as LinearLayoutManager,
            PAGE_SIZE
        ).apply {
            nextPageListener = object : RecyclerViewPaginationHandler.NextPageListener {
                override fun onNextPage(page: Int) {
                    presenter.onLoadNextPage(page)
                }
            }
            // setOnScrollListener replaces any scroll listener already on the list with the
            // handler's pagination listener.
            recyclerView.setOnScrollListener(RecyclerViewPaginationHandlerHandlePaginationScrollListenerClosure(this))
        }
        list.adapter = adapter

        // The view must be set before the header is built, because building it reads
        // presenter.view.challenge.
        presenter.view = this

        // Load ranking options and initialize default header
        val rankOptions = if (challenge.hasGoal()) {
            ChallengeLeaderboardRankOption.values().toList()
        } else {
            listOf(
                ChallengeLeaderboardRankOption.RANKING_TYPE_IN_PROGRESS,
                ChallengeLeaderboardRankOption.RANKING_TYPE_BUDDIES_PROGRESS
            )
        }
        // No current-user rank item is known yet, so null is passed. The user counts as having
        // completed the challenge only when progressPercentage is exactly 100.
        presenter.headerItem = ChallengeLeaderboardHeaderItem(
            rankOptions,
            rankOptions[0],
            ChallengeLeaderboardHeaderItemListener(presenter),
            null,
            presenter.view.challenge.progressPercentage == 100
        )
        presenter.reloadRankedUsers()
    }

    companion object {
        private const val PAGE_SIZE = 30
        private const val EXTRA_CHALLENGE = "extra_challenge"

        /**
         * A new tab showing the given challenge, which it reads back from its arguments.
         */
        fun create(challenge: Challenge): ChallengeLeaderboardFragment = ChallengeLeaderboardFragment().apply {
            arguments = Bundle().apply { putSerializable(EXTRA_CHALLENGE, challenge) }
        }
    }
}
