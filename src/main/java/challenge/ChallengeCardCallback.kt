/*
 * Dispatches an RxJava emission to the challenge card presenter, choosing the action by the kind
 * fixed at construction.
 */
package challenge

import velrato.android.virtuagym.presentation.widget.card.challenge.presenter.ChallengeCardPresenter
import rx.functions.Action1
import velrato.android.virtuagym.domain.model.challenge.Challenge

class ChallengeCardCallback(private val presenter: ChallengeCardPresenter, private val kind: Int) : Action1<Any?> {

    override fun call(o: Any?) {
        when (kind) {
            // Kinds 0 and 2 require the emitted value to be a list of challenges.
            0, 2 -> {
                @Suppress("UNCHECKED_CAST")
                presenter.showChallenges(o as List<Challenge>)
            }
            else -> {
                // Every other kind ignores the emitted value.
                presenter.showTitle()
            }
        }
    }
}
