/*
 * Renders the trailing "more" tile of the group card list. createViewHolder sizes it to the same
 * square as a group tile. bindViewHolder makes the inner card square, shows a search icon and the
 * "more" title, and draws a dashed, rounded outline in the club's accent colour behind
 * stroke_view. A click listener is built from the holder, whose Navigator and AccentColor are
 * injected in its constructor.
 */
package velrato.android.virtuagym.presentation.screen.home.community.view.groups.view

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.clicks.ViewClickListener
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.extensions.inflate
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.common.presentation.widget.image.BrandAwareImageView
import velrato.android.common.presentation.widget.text.BrandAwareTextView
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.pro.sportgooi.R

import javax.inject.Inject

class GroupCardMoreItemDelegateAdapter : ViewTypeDelegateAdapter {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.view_holder_action_explore_item)
        val parentWidth = parent.measuredWidth
        // Uses the same 0.425 factor as GroupCardGroupItemDelegateAdapter so both tile kinds line
        // up; for example, an 800 px parent gives 340 px.
        val itemWidth = (parentWidth * 0.425f).toInt()
        val layoutParams = view.layoutParams
        layoutParams.width = itemWidth
        layoutParams.height = itemWidth

        return GroupCardMoreItemViewHolder(view)
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        (holder as GroupCardMoreItemViewHolder)

        val childLayoutParams = holder.itemView.findViewById<CardView>(R.id.card).layoutParams as ConstraintLayout.LayoutParams
        // A ConstraintLayout dimensionRatio of "1:1" keeps the card square inside the tile; it is
        // reapplied on every bind.
        childLayoutParams.dimensionRatio = "1:1"

        (holder.itemView.findViewById(R.id.card_icon) as BrandAwareImageView).setImageResource(R.drawable.ic_search_24dp)

        val titleTextView = holder.itemView.findViewById(R.id.card_text) as BrandAwareTextView
        titleTextView.text = holder.itemView.resources.getString(R.string.group_card_item_more_title)

        // A fresh GradientDrawable is built on each bind. Passing a dash width and a dash gap to
        // setStroke makes the outline dashed instead of solid.
        val drawable = GradientDrawable()
        val resources = holder.itemView.resources
        // The stroke width goes through toInt because this setStroke overload takes the width as
        // an int and the dash sizes as floats.
        drawable.setStroke(
                resources.getDimension(R.dimen.empty_state_stroke_width).toInt(),
                holder.accentColor.getColorValue(),
                resources.getDimension(R.dimen.empty_state_dash_width),
                resources.getDimension(R.dimen.empty_state_dash_gap)
        )
        drawable.cornerRadius = resources.getDimension(R.dimen.items_corner_radius)
        holder.itemView.findViewById<View>(R.id.stroke_view).background = drawable

        // The listener receives the holder, whose injected navigator is available once the
        // constructor has run.
        holder.itemView.setOnClickListener(ViewClickListener(holder))
    }

    inner class GroupCardMoreItemViewHolder : RecyclerView.ViewHolder {
        @Inject
        lateinit var navigator: Navigator

        @Inject
        lateinit var accentColor: AccentColor

        constructor(view: View) : super(view) {
            Injector.getViewComponent(view).injectGroupCardMoreItemViewHolder(this)
        }
    }
}
