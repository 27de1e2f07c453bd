/*
 * Shows a fixed-text flat button row that passes taps to a WeekEndItemListener. The listener comes
 * in through the adapter, is stored on each ViewHolder at creation and is read back at bind time.
 * The ListItem is ignored, so every row of this type looks and acts the same.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.view

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.extensions.inflate
import velrato.android.common.extensions.onClickThrottled
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.common.presentation.widget.image.RoundedCornersImageView
import velrato.android.common.presentation.widget.text.BrandAwareTextView
import velrato.android.virtuagym.pro.sportgooi.R

class ScheduleWeekEndItemDeletegateAdapter(private val listener: ViewHolder.WeekEndItemListener) : ViewTypeDelegateAdapter {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val v = parent.inflate(R.layout.view_holder_flat_button)
        return ViewHolder(v, listener)
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        val weekEndItemViewHolder = holder as ViewHolder
        val buttonText: BrandAwareTextView = weekEndItemViewHolder.itemView.findViewById(R.id.button_text)
        val button: RoundedCornersImageView = weekEndItemViewHolder.itemView.findViewById(R.id.button)

        // The text comes from a resource, not from the item, so every bind sets the same label.
        buttonText.setText(R.string.schedule_week_end_info)

        // The handler goes on the inner button view, not the whole row, and uses onClickThrottled
        // with 1500 as its second argument rather than a plain click handler.
        button.onClickThrottled({
            weekEndItemViewHolder.listener.onClick()
        }, 1500)
    }

    /**
     * Carries only the listener; its views are looked up on each bind.
     */
    class ViewHolder(itemView: View, val listener: WeekEndItemListener) : RecyclerView.ViewHolder(itemView) {
        interface WeekEndItemListener {
            fun onClick()
        }
    }
}
