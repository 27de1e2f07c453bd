/*
 * Passes a click on a training-details row to the holder's thumbnail or item callback, chosen by
 * the type given at construction. 0 means the thumbnail, and any other value means the whole item.
 * If the matching callback is missing, the click does nothing.
 */
package listeners

import android.view.View
import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.TrainingDetailsActivityItemViewHolder

class TrainingDetailsClickListener : View.OnClickListener {
    val holder: TrainingDetailsActivityItemViewHolder
    val type: Int

    @Override
    override fun onClick(v: View) {
        var currentType = type
        when (currentType) {
            0 -> {
                holder.thumbnailClickListener?.onThumbnailClicked(holder.item)
            }
            else -> {
                holder.itemClickListener?.onItemClicked(holder.item)
            }
        }

    }

    constructor(holder: TrainingDetailsActivityItemViewHolder, type: Int) {
        this.type = type
        this.holder = holder
    }
}
