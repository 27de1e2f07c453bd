/*
 * Holds the user rows for a RecyclerView and binds each one to a single row layout. The activity
 * replaces the whole list for page 1 and appends later pages through addItems. Each bound row
 * shows a thumbnail, the name and an online dot, and sends its user to the bus when tapped.
 */
package velrato.android.virtuagym.presentation.screen.userlist.view

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.common.presentation.widget.image.RoundedImageView
import velrato.android.virtuagym.presentation.screen.userlist.model.UserListItem
import velrato.android.virtuagym.pro.sportgooi.R

class UserListItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items = mutableListOf<UserListItem>()

    /**
     * Only the new range is announced: with 30 rows shown and 30 arriving, positionStart is 30 and
     * itemCount is 30, which covers positions 30 to 59.
     */
    fun addItems(newItems: List<UserListItem>) {
        val positionStart = items.size
        val itemCount = newItems.size
        items.addAll(newItems)
        notifyItemRangeInserted(positionStart, itemCount)
    }

    /**
     * viewType is ignored, so every row uses the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutID = R.layout.view_holder_user_search_item
        val listItemView: View = inflateItemView(parent, layoutID)
        return UserListItemViewHolder(listItemView)
    }

    private fun inflateItemView(parent: ViewGroup, layoutId: Int): View {
        return LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val listItemHolder = holder as UserListItemViewHolder
        val item = items[position]

        // The click listener reads the holder's item when the click happens, so a recycled holder
        // reports the user it is bound to at that moment.
        listItemHolder.item = item
        listItemHolder.itemView.findViewById<RelativeLayout>(R.id.root).setOnClickListener { listItemHolder.userListBus.userSelected(listItemHolder.item) }

        if (!TextUtils.isEmpty(item.imageId)) {
            val imageBuilder = listItemHolder.imageLoader.loadThumb(item.imageId, ImageQualityPath.SEARCH_GROUPS_ITEM_120_120)
            imageBuilder.centerCrop()
            imageBuilder.into(listItemHolder.itemView.findViewById<RoundedImageView>(R.id.image))
        } else {
            // Clearing the drawable keeps a recycled row from showing the previous user's picture
            // when this user has no image id.
            listItemHolder.itemView.findViewById<RoundedImageView>(R.id.image).setImageDrawable(null)
        }

        listItemHolder.itemView.findViewById<TextView>(R.id.username).text = item.name

        listItemHolder.itemView.findViewById<View>(R.id.online_circle).visibility = if (item.isOnline) View.VISIBLE else View.GONE
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
