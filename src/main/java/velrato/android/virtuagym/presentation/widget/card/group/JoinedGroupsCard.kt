/*
 * Shows a card with a horizontal, spaced list of groups, a show-all action and a title.
 * Dependencies are injected in initViews. Each onVisible then builds the content: it inflates the
 * collection layout, sets up the list, attaches a fresh GroupCardItemAdapter and wires the top
 * action to a click handler built on this card.
 */
package velrato.android.virtuagym.presentation.widget.card.group

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.click.ViewClickHandler
import velrato.android.common.presentation.widget.contentwidget.ContentBaseWidget
import velrato.android.common.presentation.widget.recyclerviewdecoration.HorizontalSpaceItemDecoration
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.home.community.view.groups.view.GroupCardItemAdapter
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

class JoinedGroupsCard(context: Context, attrs: AttributeSet) : ContentBaseWidget(context, attrs) {

    /**
     * The card is shown in every case; nothing here depends on data.
     */
    override fun shouldShow() = true

    override fun initViews() {
        Injector.getViewComponent(this).injectJoinedGroupsCard(this)
    }

    override fun onVisible() {
        val collectionView = View.inflate(context, R.layout.widget_collection_view, null)
        setContentView(collectionView)
        clearContentPadding()

        findViewById<RecyclerView>(R.id.list).layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Adds the spacing decoration only when the list has none, so a repeated call does not
        // stack extra gaps between items.
        if (findViewById<RecyclerView>(R.id.list).itemDecorationCount <= 0) {
            val space = resources.getDimensionPixelSize(R.dimen.content_spacing)
            findViewById<RecyclerView>(R.id.list).addItemDecoration(HorizontalSpaceItemDecoration(space))
        }
        // A new adapter is created on each call, kept in the field and set on the list.
        adapter = GroupCardItemAdapter()
        findViewById<RecyclerView>(R.id.list).adapter = adapter

        setTopActionResource(R.string.show_all, ViewClickHandler(this))

        setTitle(resources.getString(R.string.card_group_title))
    }

    override fun onContentShown() {}

    companion object {
        const val INITIAL_POSITION = 0
    }

    @Inject lateinit var navigator: Navigator
    private lateinit var adapter: GroupCardItemAdapter
}
