/*
 * Binds SearchGroupsItem rows into a RecyclerView. Each row shows a thumbnail or placeholder, the
 * name and a joined marker, and gets a click listener built from its holder. The list is either
 * replaced by createList without any notification or grown by addListItems, which notifies only
 * the inserted range.
 */
package velrato.android.virtuagym.presentation.screen.socialsearch._page.group.view

import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import velrato.android.common.extensions.inflate
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.socialsearch._page.group.SearchGroupsBus
import velrato.android.virtuagym.presentation.screen.socialsearch._page.group.model.SearchGroupsItem
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.android.synthetic.main.view_holder_search_group_item.view.*
import listeners.ViewFinderHideUtils
import listeners.ViewFinderShowUtils
import app.clicks.ViewClickListener

import javax.inject.Inject

class SearchGroupsItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: MutableList<SearchGroupsItem> = mutableListOf()

    /**
     * Each holder injects its own ImageLoader and SearchGroupsBus at construction, before any bind
     * uses them.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        @Inject
        lateinit var imageLoader: ImageLoader

        @Inject
        lateinit var groupsBus: SearchGroupsBus

        init {
            Injector.getViewComponent(view).injectSearchGroupsItemViewHolder(this)
        }

        // Reassigned on each bind, so it names the row that this recycled holder now shows.
        lateinit var item: SearchGroupsItem

        companion object {
            const val defaultViewType: Int = 0
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        val item = items[position]
        holder.item = item

        // A null or empty id skips the load and sets the placeholder directly; otherwise a failed
        // load falls back to the same placeholder through error().
        if (!item.thumbImageId.isNullOrEmpty()) {
            val thumbLoadRequest = holder.imageLoader.loadThumb(
                url = item.thumbImageId,
                imageQualityPath = ImageQualityPath.SEARCH_GROUPS_ITEM_120_120
            )
            thumbLoadRequest.centerCrop()
            thumbLoadRequest.error(holder.item.placeholderResId)

            thumbLoadRequest.into(holder.itemView.image)
        } else {
            val drawable = ContextCompat.getDrawable(holder.itemView.context, holder.item.placeholderResId)
            holder.itemView.image.setImageDrawable(drawable)
        }

        // Both branches are needed because a recycled holder may still show the marker from a
        // previous row.
        if (holder.item.isJoined) {
            ViewFinderShowUtils.findAndShow(holder.itemView, R.id.joined_view, "itemView.joined_view")
        } else {
            ViewFinderHideUtils.findAndHide(holder.itemView, R.id.joined_view, "itemView.joined_view")
        }

        holder.itemView.title.text = holder.item.name

        // The listener is rebuilt on each bind and wraps the holder rather than the item.
        holder.itemView.setOnClickListener(ViewClickListener(holder))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            parent.inflate(
                R.layout.view_holder_search_group_item
            )
        )
    }

    override fun getItemCount(): Int = items.size

    /**
     * Copies the input into a new mutable list, so later appends leave the caller's list
     * untouched; the caller must notify.
     */
    fun createList(items: List<SearchGroupsItem>) {
        this.items = items.toMutableList()
    }

    fun addListItems(items: List<SearchGroupsItem>) {
        this.items.addAll(items)
        // The start is the old size: with 30 rows and 30 appended, the size becomes 60 and rows 30
        // to 59 are reported, while an empty append reports a range of zero.
        notifyItemRangeInserted(this.items.size - items.size, items.size)
    }
}
