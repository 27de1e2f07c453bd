/*
 * A leaderboard row holder that receives an image loader, a navigator and the current user details
 * from the view component reached through its item view, and holds no binding logic of its own.
 */
package velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.navigation.Navigator
import javax.inject.Inject

class ChallengeLeaderboardUserItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var userDetails: UserDetails

    init {
        // Injection runs in init, so the three lateinit fields are set before anyone can read
        // them.
        Injector.getViewComponent(itemView).injectChallengeLeaderboardUserItemViewHolder(this)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
