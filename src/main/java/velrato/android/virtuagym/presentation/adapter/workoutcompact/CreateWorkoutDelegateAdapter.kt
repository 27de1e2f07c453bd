/*
 * Renders a create-workout action card. createViewHolder inflates the action layout at 72.5% of
 * the parent's measured width, and each bind sets the plus icon, the create-workout text, a dashed
 * rounded outline and a card click handler. The holder is an inner class whose init asks Injector
 * for the view component to inject a WorkoutBus before the holder is returned.
 */
package velrato.android.virtuagym.presentation.adapter.workoutcompact

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.ClickDispatcher
import velrato.android.common.extensions.inflate
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.common.presentation.widget.image.BrandAwareImageView
import velrato.android.common.presentation.widget.text.BrandAwareTextView
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.workout.browser.main.model.WorkoutBus
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

class CreateWorkoutDelegateAdapter : ViewTypeDelegateAdapter {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.view_holder_action_explore_item)
        view.layoutParams.width = (parent.measuredWidth * 0.725f).toInt()
        return CompactWorkoutActionViewHolder(view)
    }

    /**
     * Nothing is read from item, so every position bound here looks the same.
     */
    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        holder as CompactWorkoutActionViewHolder
        holder.itemView.findViewById<BrandAwareImageView>(R.id.card_icon)
            .setImageResource(R.drawable.ic_plus_circle)
        holder.itemView.findViewById<BrandAwareTextView>(R.id.card_text).text =
            holder.itemView.resources.getString(R.string.create_workout)
        // A new GradientDrawable is built on each bind. setStroke takes the stroke width in whole
        // pixels, the grey outline colour, then the dash length and dash gap in pixels, which
        // makes the border dashed rather than solid.
        val gd = GradientDrawable()
        gd.setStroke(
            holder.itemView.resources.getDimension(R.dimen.empty_state_stroke_width)
                .toInt(),
            holder.itemView.resources.getColor(R.color.grey_outline),
            holder.itemView.resources.getDimension(R.dimen.empty_state_dash_width),
            holder.itemView.resources.getDimension(R.dimen.empty_state_dash_gap)
        )
        gd.cornerRadius = holder.itemView.resources.getDimension(R.dimen.items_corner_radius)
        holder.itemView.findViewById<View>(R.id.stroke_view).background = gd
        val card = holder.itemView.findViewById<CardView>(R.id.card)
        // Click handling goes to a ClickDispatcher built from this holder, and it replaces the
        // previous listener on each rebind.
        card.setOnClickListener(ClickDispatcher(holder))
    }

    /**
     * Because the class is inner, each holder keeps a reference to the adapter that created it.
     */
    inner class CompactWorkoutActionViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        @Inject
        lateinit var workoutBus: WorkoutBus

        init {
            // This runs during construction, so workoutBus is set before createViewHolder returns;
            // reading it without this injection throws UninitializedPropertyAccessException.
            Injector.getViewComponent(itemView).injectCompactWorkoutActionViewHolder(this)
        }
    }
}
