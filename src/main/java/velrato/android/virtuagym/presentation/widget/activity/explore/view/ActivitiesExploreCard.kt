/*
 * Shows a titled card with a sideways-scrolling, two-row grid of activity items that an injected
 * presenter supplies. initViews fills the injected fields. onVisible then inflates the list, sets
 * its spacing, click listener and adapter, and registers this card as the presenter's view.
 * onContentShown asks the presenter to load data, and this card receives the items through
 * showActivityItems. shouldShow hides the card unless the club has the activity calendar enabled.
 */
package velrato.android.virtuagym.presentation.widget.activity.explore.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.presentation.widget.contentwidget.ContentBaseWidget
import velrato.android.common.presentation.widget.recyclerviewdecoration.HorizontalSpaceItemDecoration
import velrato.android.common.presentation.widget.recyclerviewdecoration.VerticalSpaceItemDecoration
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItem
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItemAdapter
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItemViewHolderBuilder
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.widget.activity.explore.presenter.ActivitiesExploreCardPresenter
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

/**
 * Acts both as a content widget and as the View that the presenter calls back into.
 */
class ActivitiesExploreCard(context: Context, attrs: AttributeSet) : ContentBaseWidget(context, attrs), ActivitiesExploreCardPresenter.View {

    /**
     * Set in initViews. The other hooks use it, so injection must have run first.
     */
    @Inject
    lateinit var cardPresenter: ActivitiesExploreCardPresenter

    /**
     * Read only by shouldShow.
     */
    @Inject
    lateinit var clubFeatures: ClubFeatures

    /**
     * Created again on each onVisible call. As a lateinit, reading it before onVisible throws.
     */
    lateinit var adapter: ActivityListItemAdapter<ActivityListItem>

    override fun initViews() {
        // Injection is the only thing that sets cardPresenter and clubFeatures.
        Injector.getViewComponent(this)
            .injectActivitiesExploreCard(this)
    }

    override fun onContentShown() {
        // The View interface that this class implements receives the loaded items through
        // showActivityItems.
        cardPresenter.loadData()
    }

    override fun onVisible() {
        // Inflated without a parent. setContentView then attaches it, so each call replaces the
        // earlier content.
        val content = inflate(context, R.layout.widget_collection_view, null)
        setContentView(content)
        clearContentPadding()

        // With a span count of 2 and HORIZONTAL orientation, the spans are rows and items fill
        // column by column. For example, five items give columns of 2, 2 and 1.
        val layoutManager = GridLayoutManager(context, 2, RecyclerView.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.list).layoutManager = layoutManager

        // One spacing value is used for both axes, so gaps between rows match gaps between
        // columns.
        val contentSpacing = resources.getDimensionPixelSize(R.dimen.content_spacing)
        val horizontalItemDecoration = HorizontalSpaceItemDecoration(contentSpacing)
        horizontalItemDecoration.reverseLayout = true
        val verticalItemDecoration = VerticalSpaceItemDecoration(contentSpacing)

        findViewById<RecyclerView>(R.id.list).addItemDecoration(horizontalItemDecoration)
        findViewById<RecyclerView>(R.id.list).addItemDecoration(verticalItemDecoration)

        // Forwards only the item's id, so the presenter decides what a selection does.
        val listener = object : ActivityListItemViewHolderBuilder.OnItemClickedListener<ActivityListItem> {
            override fun onItemClicked(item: ActivityListItem) {
                // Explore items are browser items, whose unique id is the definition's remote id.
                cardPresenter.activitySelected(item.uniqueLocalId)
            }
        }
        // These settings apply to every item that the adapter binds through this builder.
        val builder = ActivityListItemViewHolderBuilder<ActivityListItem>().apply {
            showTime = true
            bigStyle = true
            setOnItemClickedListener(listener)
        }
        adapter = ActivityListItemAdapter(builder)
        findViewById<RecyclerView>(R.id.list).adapter = adapter

        setTopActionResource(R.string.show_all) {
        }

        // Registered after the adapter exists, so a showActivityItems call made through this view
        // finds the adapter set.
        cardPresenter.view = this
        setTitle(resources.getString(R.string.activities))
    }

    override fun shouldShow(): Boolean {
        // The card shows only when the club's activity calendar feature is on.
        return clubFeatures.isActivityCalendarEnabled()
    }

    override fun showActivityItems(items: List<ActivityListItem>) {
        // The whole list is replaced and the grid fully redrawn, with no per-item diffing.
        adapter.setItems(items.toMutableList())
        adapter.notifyDataSetChanged()
        adapter.notifyDataSetChanged()
    }

    companion object {

        val INITIAL_VALUE = 0
    }

}
