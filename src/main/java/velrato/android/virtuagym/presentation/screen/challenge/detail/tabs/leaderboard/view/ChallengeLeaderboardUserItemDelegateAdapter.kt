/*
 * Binds one ranked user row. It sets the rank with a trailing period, loads the avatar at 64x64
 * thumbnail quality with a gender-neutral placeholder, and fills in the name and the value with
 * its unit. A click action on the row is wired only for users without coaching features, through
 * ClickActionListener built from the holder and the item.
 */
package velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.clicks.ClickActionListener
import imageloading.ImageLoaderFactory
import velrato.android.common.extensions.inflate
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.model.ChallengeLeaderboardUserItem
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.android.synthetic.main.view_holder_leaderboard_user_item.view.*

class ChallengeLeaderboardUserItemDelegateAdapter : ViewTypeDelegateAdapter {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = ChallengeLeaderboardUserItemViewHolder(
        parent.inflate(R.layout.view_holder_leaderboard_user_item)
    )

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        val viewHolder = holder as ChallengeLeaderboardUserItemViewHolder
        val userItem = item as ChallengeLeaderboardUserItem
        // The click listener is attached only when userDetails reports no coaching features.
        // Otherwise the listener is left as it was.
        if(!viewHolder.userDetails.hasCoachingFeatures())viewHolder.itemView.setOnClickListener(ClickActionListener(viewHolder, userItem))
        // A rank of 12 is shown as "12.". Unlike the header row, there is no fallback text here.
        viewHolder.itemView.rank.text = "${userItem.rank}."
        ImageLoaderFactory
            .loadImageWithQuality(
                viewHolder.imageLoader,
                userItem.imageId,
                ImageQualityPath.ACTIVITY_STREAM_THUMB_64_64,
                R.drawable.ic_gender_neutral
            )
            .into(viewHolder.itemView.image)
        viewHolder.itemView.username.text = userItem.userName
        // Value and unit are always joined with a space and shown, with no blank check as in the
        // header row.
        viewHolder.itemView.value.text = "${userItem.value} ${userItem.unit}"
    }
}
