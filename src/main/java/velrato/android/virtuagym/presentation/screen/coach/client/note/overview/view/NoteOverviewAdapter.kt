/*
 * Shows note items in a RecyclerView with one row layout. ListAdapter diffs submitted lists with
 * NoteOverviewItemDiffCallback. onCreateViewHolder inflates view_holder_member_note into a
 * ViewHolder that injects its own image loader, user details and date formatter on construction.
 * onBindViewHolder fills avatar, name, category, text and time, then forwards row clicks to the
 * listener.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.note.overview.view

import android.text.format.DateUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.extensions.inflate
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.common.presentation.widget.image.RoundedImageView
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.coach.client.note.overview.model.NoteOverViewNoteItem
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

class NoteOverviewAdapter(
    val clickListener: OnNoteOverviewItemClickedListener
) : ListAdapter<NoteOverViewNoteItem, RecyclerView.ViewHolder>(
    NoteOverviewItemDiffCallback()
) {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            // Runs at construction, so the lateinit fields below are set before any bind reads
            // them.
            Injector.getViewComponent(itemView).injectNoteOverviewViewHolder(this)
        }

        @Inject
        lateinit var imageLoader: ImageLoader

        @Inject
        lateinit var userDetails: UserDetails

        @Inject
        lateinit var dateFormatter: DateFormatter
    }

    interface OnNoteOverviewItemClickedListener {

        fun onItemClicked(item: NoteOverViewNoteItem)
    }


    /**
     * Only one view type exists, so viewType is ignored; every holder is a ViewHolder, which is
     * why the cast in onBindViewHolder holds.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.view_holder_member_note)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).apply {
            val item = getItem(position)

            val clickListener = clickListener

            // A null or empty imageId falls back to userDetails.avatar.
            val imageId = if (item.imageId.isNullOrEmpty()) {
                holder.userDetails.avatar
            } else {
                item.imageId
            }
            imageLoader.loadThumb(
                imageId,
                ImageQualityPath.NOTE_THUMB_220_220
            ).centerCrop()
                .into(itemView.findViewById<RoundedImageView>(R.id.user_profileimg))
            itemView.findViewById<TextView>(R.id.username).text = item.name
            val category: String =
                if (item.type != null) itemView.resources.getString(item.type.nameResId) else ""
            itemView.findViewById<TextView>(R.id.category).text = category
            itemView.findViewById<TextView>(R.id.main_text).text = item.text
            // Today's notes get a relative span: minimum resolution 0 lets spans under a minute
            // show in seconds, abbreviated by FORMAT_ABBREV_ALL. Older notes get
            // relativeTimeString, a comma, then the time formatted as _TIME.
            itemView.findViewById<TextView>(R.id.time).text = if (item.createdAt.isToday) {
                DateUtils.getRelativeTimeSpanString(
                    item.createdAt.timeInMillis,
                    System.currentTimeMillis(),
                    0,
                    DateUtils.FORMAT_ABBREV_ALL
                ).toString()
            } else {
                item.createdAt.relativeTimeString + ", " +
                    dateFormatter.formatLocalDate(
                        DateFormatter.DateFormat._TIME,
                        item.createdAt
                    )
            }
            // Set on every bind so the listener captures the item now shown, not one from an
            // earlier position.
            itemView.setOnClickListener { clickListener.onItemClicked(item) }
        }
    }
}
