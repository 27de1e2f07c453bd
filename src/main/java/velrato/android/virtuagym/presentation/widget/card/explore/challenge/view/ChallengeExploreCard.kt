/*
 * Horizontal card widget that lists challenges and acts as the presenter's View. initViews injects
 * dependencies, and onVisible inflates the layout, sets up the list and adapter, and attaches
 * itself to the presenter. onContentShown then starts a load, whose outcome comes back through the
 * show/hide callbacks. shouldShow hides the whole card when the club has challenges disabled.
 * Tapping a challenge logs an analytics event and then opens its detail screen through the
 * presenter's navigator.
 */
package velrato.android.virtuagym.presentation.widget.card.explore.challenge.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.click.ViewClickHandler
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.extensions.hide
import velrato.android.common.extensions.show
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.widget.contentwidget.ContentBaseWidget
import velrato.android.common.presentation.widget.recyclerviewdecoration.HorizontalSpaceItemDecoration
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.domain.model.challenge.Challenge
import velrato.android.virtuagym.presentation.widget.card.explore.challenge.presenter.ChallengeExploreCardPresenter
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.widget_collection_view.view.*

class ChallengeExploreCard(context: Context, attributeSet: AttributeSet) :
    ContentBaseWidget(context, attributeSet),
    ChallengeExploreCardPresenter.View {

    @Inject
    lateinit var presenter: ChallengeExploreCardPresenter

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var clubFeatures: ClubFeatures

    lateinit var cardAdapter: ChallengeExploreCardAdapter

    private fun initAdapter() {
        // The click lambda records an explore-item click with content type "challenge" before
        // navigating, so the event is tracked even if navigation leaves the screen.
        cardAdapter = ChallengeExploreCardAdapter { challenge: Challenge ->
            AnalyticsParameterBuilder()
                .apply { addParameter(AnalyticsParameterEvent.CONTENT_TYPE, "challenge") }
                .also { params -> presenter.analyticsInteractor.trackActionWithParameters(AnalyticsEvent.ACTION_EXPLORE_ITEM_CLICK, params) }
            presenter.navigator.openChallengeDetail(challenge)
        }
    }

    override fun initViews() {
        // Fills the lateinit presenter, userDetails and clubFeatures. Any use of them before this
        // call throws.
        Injector.getViewComponent(this).injectChallengeExploreCard(this)
    }

    override fun onContentShown() {
        presenter.loadData()
    }

    override fun onVisible() {
        // Inflated with no parent, then attached through setContentView. The synthetic list and
        // empty_state references only resolve after that.
        val view = View.inflate(context, R.layout.widget_collection_view, null)
        setContentView(view)
        clearContentPadding()
        // Items run left to right, with a fixed content_spacing gap between neighbours.
        list.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(HorizontalSpaceItemDecoration(resources.getDimensionPixelSize(R.dimen.content_spacing)))
        }
        // Built here rather than at construction, because the click lambda reaches through
        // presenter, which injection must already have filled.
        initAdapter()
        list.adapter = cardAdapter

        setTopActionResource(R.string.show_all, ViewClickHandler(this))

        // Gives the presenter its target for load results. The presenter's view is lateinit, so a
        // result arriving before this assignment would throw.
        presenter.view = this

        setTitle(resources.getString(R.string.challenges))
    }

    override fun shouldShow(): Boolean {
        // The club feature flag decides whether the card appears at all.
        return clubFeatures.isChallengesEnabled()
    }

    override fun showItems(items: List<ListItem>) {
        // Copied into a mutable list before handing it to the adapter, and the whole list is then
        // redrawn instead of diffed.
        cardAdapter.setItems(items.toMutableList())
        cardAdapter.notifyDataSetChanged()
    }

    override fun hideList() {
        list.hide()
    }

    override fun showList() {
        list.show()
    }

    override fun showEmptyState(messageResId: Int) {
        // Turns the resource id chosen by the presenter into text before showing the label.
        empty_state.text = resources.getString(messageResId)
        empty_state.show()
    }

    override fun hideEmptyState() {
        empty_state.hide()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
