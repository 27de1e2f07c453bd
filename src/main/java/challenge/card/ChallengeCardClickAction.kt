package challenge.card

import android.view.View
import velrato.android.virtuagym.presentation.widget.card.challenge.view.ChallengeCard

class ChallengeCardClickAction(
    @JvmField val card: ChallengeCard,
    @JvmField val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Kind 0 is the no-network state (reload), 1 the show-all action, any other the promotion.
        when (kind) {
            0 -> card.presenter.onNoNetworkClicked()
            1 -> card.presenter.onShowAllClicked()
            else -> card.presenter.onPromotionClicked()
        }
    }
}
