/*
 * Binds a diary entry for daily steps into a card in the diary list. createViewHolder inflates the
 * layout and injects primaryColor into this adapter, so it must run before any bindViewHolder call
 * that reads the colour. bindViewHolder shows or hides the done icon, writes the step count and
 * the icon for the external origin, and shows a goal line and progress bar only when a goal
 * exists. A tap on the card passes the holder's current item to the listener.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.view.list

import android.content.res.ColorStateList
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.inflate
import velrato.android.common.extensions.setOnClick
import velrato.android.common.extensions.visible
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.ui.activity.domain.model.activity.ExternalOriginResources
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryStepsItem
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.android.synthetic.main.view_holder_diary_steps.view.*

class DiaryDayStepsDelegateAdapter(
    private val listener: DiaryAdapter.Listener
) : ViewTypeDelegateAdapter {
    // Set by injection in createViewHolder; reading it before any holder has been created throws
    // UninitializedPropertyAccessException.
    @Inject
    lateinit var primaryColor: PrimaryColor

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.view_holder_diary_steps)
        // Runs once per created holder, so the field is reassigned each time a new view is
        // inflated.
        Injector.getViewComponent(view).injectDiaryDayStepsDelegateAdapter(this)
        return ViewHolder(view)
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        // Both casts throw ClassCastException if this delegate is handed another holder or item
        // type.
        holder as ViewHolder
        item as DiaryStepsItem
        // The click lambda reads holder.item when the tap happens, so a recycled holder reports
        // the item it is bound to now.
        holder.item = item

        if (item.allStepsDone) {
            holder.itemView.done_icon.visible()
        } else {
            holder.itemView.done_icon.gone()
        }

        // A full-grid item gets the keyline2 left margin, otherwise keyline1.
        holder.setKeyline(holder.itemView.card, item.isFullGrid)

        holder.itemView.title.text = holder.itemView.resources.getString(R.string.steps, item.steps)

        val iconResource = ExternalOriginResources.getIconResource(item.externalOrigin)
        holder.itemView.icon.setImageResource(iconResource)

        // A goal of zero or less hides the subtitle and bar, which also keeps the division below
        // from dividing by zero.
        if (item.stepsGoal > 0) {
            holder.itemView.subtitle.visible()
            holder.itemView.subtitle.text = holder.itemView.resources.getString(R.string.goal_value, item.stepsGoal.toString())

            // Example: 2500 of 10000 gives 25; 300 of 10000 gives 3, raised to 8 so a sliver stays
            // visible; 15000 of 10000 gives 150, capped at 100.
            val percentage = ((item.steps.toFloat() / item.stepsGoal.toFloat()) * 100).roundToInt().coerceIn(8, 100)
            holder.itemView.progress_bar.visible()
            // The two-argument setProgress with animate set to false exists only from API 24, so
            // older devices set the property directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.itemView.progress_bar.setProgress(percentage, false)
            } else {
                holder.itemView.progress_bar.progress = percentage
            }

            // Both tints are set on every bind, so a recycled bar always takes the brand colour
            // and the secondary background colour.
            holder.itemView.progress_bar.progressTintList = ColorStateList.valueOf(primaryColor.colorValue)
            holder.itemView.progress_bar.progressBackgroundTintList =
                ColorStateList.valueOf(ResourcesCompat.getColor(holder.itemView.resources, R.color.bg_screen_secondary, null))
        } else {
            holder.itemView.subtitle.gone()
            holder.itemView.progress_bar.gone()
        }

        holder.itemView.card.setOnClick {
            listener.onItemClick(holder.item)
        }
    }

    inner class ViewHolder(view: View) : DiaryDayViewHolder(view) {
        lateinit var item: DiaryStepsItem
    }
}
