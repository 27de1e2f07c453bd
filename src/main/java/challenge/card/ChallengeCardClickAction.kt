package challenge.card

import android.view.View
import velrato.android.virtuagym.presentation.widget.card.challenge.view.ChallengeCard

class ChallengeCardClickAction(
    @JvmField val card: ChallengeCard,
    @JvmField val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Every kind posts the same null event, so the kind makes no difference to a click.
        when (kind) {
            0 -> card.presenter.bus.post(null)
            1 -> card.presenter.bus.post(null)
            else -> card.presenter.bus.post(null)
        }
    }
}
