/*
 * Holds the optional listeners for diary day rows and creates
 * TrainingDetailsActivityItemViewHolder instances that receive the builder itself, so each holder
 * reaches those listeners. The nested interfaces define the callbacks for long presses, thumbnail
 * taps and advancing a row's cardio or strength data.
 */
package velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list

import android.view.View
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityActionModeViewHolder
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItemViewHolderBuilder

class TrainingDetailsActivityItemViewHolderBuilder(
        val onLongPressedListener: OnLongClickedListener?,
        val onThumbnailClickedListener: OnThumbnailClickedListener?,
        val onDragListener: ActivityActionModeViewHolder.OnDragListener?,
        val onAdvanceStateClickedListener: OnAdvanceStateClickedListener?) : ActivityListItemViewHolderBuilder<ActivityDiaryDayItem>() {

    override fun createViewHolder(view: View): ActivityListItemViewHolderBuilder.IActivityListItemViewHolder {
        // Passing this hands the holder every listener held by the builder.
        return TrainingDetailsActivityItemViewHolder(view, this)
    }

    interface OnLongClickedListener {
        fun onLongClicked(item: ActivityDiaryDayItem)
    }

    interface OnThumbnailClickedListener {
        fun onThumbnailClicked(item: ActivityDiaryDayItem)
    }

    /**
     * Cardio and strength callbacks are kept apart; the ones taking setIndex identify which set of
     * the item was touched.
     */
    interface OnAdvanceStateClickedListener {

        fun onCardioAdvanced(item: ActivityDiaryDayItem)
        fun onCardioDetailsAdvanced(item: ActivityDiaryDayItem)
        fun onCardioSetAdded(item: ActivityDiaryDayItem)

        fun onStrengthAdvanced(item: ActivityDiaryDayItem)
        fun onStrengthSetChanged(item: ActivityDiaryDayItem, setIndex: Int)
        fun onStrengthSetAdded(item: ActivityDiaryDayItem)
        fun onStrengthSetRemoved(item: ActivityDiaryDayItem, setIndex: Int)
    }
}
