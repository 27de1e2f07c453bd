/*
 * Mapping step over the interactor's challenge lists. Modes 1 and 3 store the incoming list as the
 * interactor's challenges and pass the same list on. Any other mode turns the list into items with
 * toItems.
 */
package app.challengeoverview

import velrato.android.virtuagym.presentation.screen.challenge.overview.model.ChallengeOverviewRetrieveInteractor
import rx.functions.Func1

class ChallengeOverviewFunc(private val challengeOverviewInteractor: ChallengeOverviewRetrieveInteractor, private val mode: Int) : Func1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun call(value: Any?): Any? {
        return when (mode) {
            1, 3 -> {
                val challenges = value as List<Nothing>
                challengeOverviewInteractor.challenges = challenges
                challenges
            }
            else -> challengeOverviewInteractor.toItems(value as List<Nothing>)
        }
    }
}
