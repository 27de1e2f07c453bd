package velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list

import velrato.android.ui.activity.presentation.screen.activity.detail.view.CardioDataCollectionView

/**
 * Forwards taps on a row's cardio data view to the holder's advance-state listener with the
 * holder's item; a null listener makes each tap do nothing.
 */
class TrainingDetailsActivityItemViewHolderBindCardioDataClosure1x1(val holder: TrainingDetailsActivityItemViewHolder) : CardioDataCollectionView.Listener {

    override fun onDurationClick() {
        // holder.item is read at tap time, so a holder rebound to another item reports the new
        // one.
        holder.advanceStateClickListener?.onCardioAdvanced(holder.item)
    }

    override fun onDistanceClick() {
        holder.advanceStateClickListener?.onStrengthSetAdded(holder.item)
    }

    override fun onSpeedClick() {
        holder.advanceStateClickListener?.onCardioSetAdded(holder.item)
    }

    override fun onRestClick() {
        holder.advanceStateClickListener?.onCardioDetailsAdvanced(holder.item)
    }
}
