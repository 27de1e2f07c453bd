/*
 * Holds one challenge tile together with the state ChallengeItemDelegateAdapter keeps across
 * binds: the bound challenge and its running countdown subscription. The image loader and duration
 * formatter are injected in the constructor, so they are ready before the first bind.
 * unsubscribeCountdown runs at the start of every bind to stop the previous timer.
 */
package velrato.android.virtuagym.presentation.screen.challenge.overview.grid

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import velrato.android.common.domain.conversion.DurationFormatter
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.domain.model.challenge.Challenge

import javax.inject.Inject

import rx.Subscription

class ChallengeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var durationFormatter: DurationFormatter

    var challenge: Challenge? = null

    var countdownSubscription: Subscription? = null

    init {
        Injector.getViewComponent(itemView).injectChallengeViewHolder(this)
    }

    fun unsubscribeCountdown() {
        if (countdownSubscription?.isUnsubscribed == false) {
            countdownSubscription?.unsubscribe()
        }
        // Cleared even when the subscription had already finished, so the adapter's null check
        // lets a new countdown start.
        countdownSubscription = null
    }

    companion object {
        const val viewType = 0
    }
}
