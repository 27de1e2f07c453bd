/*
 * Explore-screen widget that shows schedule events in a horizontal list, or an empty-state text,
 * and appears only when the club has the schedule feature. onVisible inflates the layout, wires
 * the adapter and navigation, and registers the card as the presenter's view. onContentShown then
 * asks the presenter for data without forcing a reload. The presenter answers through the three
 * View callbacks, which switch between the list and the empty state and pass the events to the
 * adapter.
 */
package velrato.android.virtuagym.presentation.widget.card.explore.event.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.extensions.hide
import velrato.android.common.extensions.show
import velrato.android.common.presentation.widget.contentwidget.ContentBaseWidget
import velrato.android.common.presentation.widget.recyclerviewdecoration.HorizontalSpaceItemDecoration
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.domain.model.schedule.ScheduleEvent
import velrato.android.virtuagym.presentation.screen.schedule.overview.model.ScheduleFilterModel
import velrato.android.virtuagym.presentation.widget.card.explore.event.presenter.EventExploreCardPresenter
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.android.synthetic.main.widget_explore_events.view.*
import javax.inject.Inject

class EventExploreCard(context: Context, attrs: AttributeSet) : ContentBaseWidget(context, attrs), EventExploreCardPresenter.View {

    @Inject
    lateinit var presenter: EventExploreCardPresenter

    @Inject
    lateinit var clubFeatures: ClubFeatures

    @Inject
    lateinit var adapter: EventExploreCardAdapter

    override fun initViews() {
        // Fills the @Inject fields; presenter, clubFeatures and adapter cannot be used before this
        // runs.
        Injector.getViewComponent(this).injectEventExploreCard(this)
    }

    override fun onContentShown() {
        presenter.loadData(forceUpdate = false)
    }

    override fun shouldShow(): Boolean {
        return clubFeatures.isScheduleEnabled()
    }

    override fun onVisible() {
        val contentView = View.inflate(context, R.layout.widget_explore_events, null)
        setContentView(contentView)
        clearContentPadding()

        list.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        list.addItemDecoration(HorizontalSpaceItemDecoration(resources.getDimensionPixelSize(R.dimen.content_spacing)))
        // Set before the adapter is attached, because each view holder keeps the listener it was
        // created with.
        adapter.listener = object : EventExploreCardAdapter.Listener {
            override fun onEventClick(event: ScheduleEvent) {
                val builder = AnalyticsParameterBuilder()
                builder.addParameter(AnalyticsParameterEvent.CONTENT_TYPE, "class")
                presenter.analyticsInteractor.trackActionWithParameters(AnalyticsEvent.ACTION_EXPLORE_ITEM_CLICK, builder)
                val model = ScheduleFilterModel(null)
                // Filters the schedule to this event's activity; the !! throws if the event has no
                // activityDefinition.
                model.activityIds = listOf(event.activityDefinition!!.remoteId)
                presenter.navigator.openScheduleWithFilter(model)
            }
        }
        list.adapter = adapter

        // The empty-state wording depends on whether the schedule day view is enabled.
        if (clubFeatures.isScheduleDayViewEnabled()) {
            empty_state.setText(R.string.explore_events_empty_state_text_today)
        } else {
            empty_state.setText(R.string.explore_events_empty_state_text)
        }

        setTopActionResource(R.string.show_all, View.OnClickListener {
            presenter.navigator.openScheduleWithFilter(ScheduleFilterModel(null))
        })

        // Must happen before the presenter's coroutine finishes a load, or its view calls reach an
        // uninitialised lateinit field.
        presenter.view = this
        setTitle(resources.getString(R.string.schedule))
    }

    override fun showEvents(items: List<ScheduleEvent>) {
        // submitList hands the events to the adapter, which compares old and new items by eventId.
        adapter.submitList(items)
        adapter.notifyDataSetChanged()
    }

    override fun showEventList() {
        empty_state.hide()
        list.show()
    }

    override fun showEmptyState() {
        list.hide()
        empty_state.show()
    }

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }
}
