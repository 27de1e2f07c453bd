package velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list

import velrato.android.ui.activity.presentation.screen.activity.detail.view.StrengthSetCollectionView

/**
 * Forwards taps on a row's strength set view to the holder's advance-state listener; set and rest
 * taps also pass the tapped index, and a null listener ignores the tap.
 */
class TrainingDetailsActivityItemViewHolderBindStrengthDataClosure1x1(val holder: TrainingDetailsActivityItemViewHolder) : StrengthSetCollectionView.Listener {

    override fun onAddClick() {
        holder.advanceStateClickListener?.onStrengthAdvanced(holder.item)
    }

    override fun onSetClick(index: Int) {
        holder.advanceStateClickListener?.onStrengthSetChanged(holder.item, index)
    }

    override fun onRestClick(index: Int) {
        holder.advanceStateClickListener?.onStrengthSetRemoved(holder.item, index)
    }
}
