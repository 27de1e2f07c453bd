/*
 * Tells DiffUtil that two challenges are the same row when their remoteId matches, and that the
 * row needs no rebind only when the whole objects are equal.
 */
package velrato.android.virtuagym.presentation.screen.challenge.overview.grid

import androidx.recyclerview.widget.DiffUtil

import velrato.android.virtuagym.domain.model.challenge.Challenge

/**
 * Implementation of DiffUtil.ItemCallback that compares [Challenge]s.
 */
class ChallengeDifCallback : DiffUtil.ItemCallback<Challenge>() {

    override fun areItemsTheSame(oldItem: Challenge, newItem: Challenge) = oldItem.remoteId == newItem.remoteId

    override fun areContentsTheSame(oldItem: Challenge, newItem: Challenge) = oldItem == newItem
}
