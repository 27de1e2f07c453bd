/*
 * Holds a header row's view and fills its accent colour and image loader from the view's injection
 * component when it is created. The header delegate uses these to tint the spinner and load the
 * current user's avatar. The holder also declares the callback for a change of rank type.
 */
package velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.domain.model.challengeranking.ChallengeLeaderboardRankOption
import javax.inject.Inject

class ChallengeLeaderboardHeaderItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    @Inject
    lateinit var accentColor: AccentColor

    @Inject
    lateinit var imageLoader: ImageLoader

    init {
        // Injection runs in the constructor, so both lateinit fields are set before any bind reads
        // them.
        Injector.getViewComponent(itemView).injectChallengeLeaderboardHeaderItemViewHolder(this)
    }

    interface OnLeaderboardRankTypeChangedListener {
        fun onRankTypeChanged(option: ChallengeLeaderboardRankOption)
    }
}
