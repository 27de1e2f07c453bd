/*
 * Binds the leaderboard header row. It fills a spinner with the rank options and can show a card
 * with the current user's rank. The spinner labels are built from each option's text resource, in
 * the same order as options, so a spinner position indexes options directly. The current-user card
 * is filled whenever a rank item exists. It is shown only when the selected option matches the
 * user's completion state. Spinner selections go to headerItem.listener as a rank option.
 */
package velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.view

import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.RecyclerView
import imageloading.ImageLoaderFactory
import velrato.android.common.extensions.applyTint
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.inflate
import velrato.android.common.extensions.visible
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.model.ChallengeLeaderboardHeaderItem
import velrato.android.virtuagym.pro.sportgooi.R
import velrato.android.virtuagym.domain.model.challengeranking.ChallengeLeaderboardRankOption
import kotlinx.android.synthetic.main.view_holder_leaderboard_header_item.view.*

class ChallengeLeaderboardHeaderItemDelegateAdapter :
    ViewTypeDelegateAdapter {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = ChallengeLeaderboardHeaderItemViewHolder(
        parent.inflate(R.layout.view_holder_leaderboard_header_item)
    )

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        val viewHolder = holder as ChallengeLeaderboardHeaderItemViewHolder
        val headerItem = item as ChallengeLeaderboardHeaderItem
        val sortingOptions = headerItem.options.map { viewHolder.itemView.resources.getString(it.textResId) }
        val spinnerAdapter = ArrayAdapter(
            viewHolder.itemView.context,
            R.layout.view_holder_spinner_item_challenge_ranking,
            sortingOptions
        ).apply {
            setDropDownViewResource(R.layout.view_holder_spinner_item_challenge_ranking)
        }

        viewHolder.itemView.challenge_ranks.apply {
            adapter = spinnerAdapter
            // The spinner background is tinted with the injected accent colour on every bind.
            background.applyTint(viewHolder.accentColor.getColorValue())
        }

        headerItem.currentUserRankItem?.let { userItem ->
            val rank = userItem.rank?.let { "$it." } ?: "100+"
            viewHolder.itemView.rank.apply {
                text = rank
                visible()
            }
            ImageLoaderFactory
                .loadImageWithQuality(
                    viewHolder.imageLoader,
                    userItem.imageId,
                    ImageQualityPath.ACTIVITY_STREAM_THUMB_64_64,
                    R.drawable.ic_gender_neutral
                )
                .into(viewHolder.itemView.image)

            viewHolder.itemView.username.text = userItem.userName
            // The value view is shown only when both value and unit are present, and hidden otherwise.
            if (!userItem.value.isBlank() && !userItem.unit.isBlank()) {
                viewHolder.itemView.value.apply {
                    text = "${userItem.value} ${userItem.unit}"
                    visible()
                }
            } else {
                viewHolder.itemView.value.gone()
            }
        }
        // Show/hide the current user's ranking info based on the selected sorting option

        if(headerItem.currentUserRankItem!=null){
            // The card shows for IN_PROGRESS only if the user has not completed, and for COMPLETED
            // only if they have. For example, a completed user with IN_PROGRESS selected gets no
            // card. Every other option hides it.
            val completed = when (headerItem.selectedOption) {
                ChallengeLeaderboardRankOption.RANKING_TYPE_IN_PROGRESS -> !headerItem.isCompletedByUser
                ChallengeLeaderboardRankOption.RANKING_TYPE_COMPLETED -> headerItem.isCompletedByUser
                else -> false
            }
            if (completed) {
                viewHolder.itemView.user_rank_position_header.visible()
                viewHolder.itemView.divider.visible()
            }else{
                viewHolder.itemView.user_rank_position_header.gone()
                viewHolder.itemView.divider.gone()
            }
        }else{
            viewHolder.itemView.user_rank_position_header.gone()
            viewHolder.itemView.divider.gone()
        }


        // The chosen position is turned back into an option by indexing options, which works
        // because the labels were mapped in the same order.
        val interactionListener = SpinnerInteractionListener(object : SpinnerInteractionListener.OnItemSelectedListener {
            override fun onPositionSelected(position: Int) {
                headerItem.listener?.onRankTypeChanged(headerItem.options[position])
            }
        })

        viewHolder.itemView.challenge_ranks.apply {
            // indexOf returns -1 when the selected option is not among the options, and
            // coerceAtLeast(0) then falls back to the first entry. The selection is set before the
            // interaction listener is attached.
            setSelection(headerItem.options.indexOf(headerItem.selectedOption).coerceAtLeast(0))
            setOnTouchListener(interactionListener)
            onItemSelectedListener = interactionListener
        }
    }
}
