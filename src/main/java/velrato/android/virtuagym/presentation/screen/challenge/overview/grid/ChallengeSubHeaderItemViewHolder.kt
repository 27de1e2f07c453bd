/*
 * Holds a sub-header row's view and nothing else.
 */
package velrato.android.virtuagym.presentation.screen.challenge.overview.grid

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class ChallengeSubHeaderItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
