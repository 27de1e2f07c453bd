/*
 * Feeds an Rx result into ChallengeOverviewPresenter's shared mutable items list and then asks the
 * presenter to display that list. The kind given at construction fixes which branch every call
 * takes.
 */
package app.challenge

import velrato.android.virtuagym.presentation.screen.challenge.overview.model.ChallengeItem
import velrato.android.virtuagym.presentation.screen.challenge.overview.presenter.ChallengeOverviewPresenter

import rx.functions.Action1

class ChallengeOverviewAction(
    private val presenter: ChallengeOverviewPresenter,
    private val kind: Int
) : Action1<Any> {

    // kind selects the callback: 0 and 2 handle loaded challenges, any other value handles an error
    override fun call(t: Any?) {
        when (kind) {
            0 -> {
                val challenges = t as List<ChallengeItem>
                presenter.view.hideLoader()
                if (!challenges.isEmpty()) {
                    val newChallenges = ArrayList<ChallengeItem>()

                    for (challenge in challenges) {
                        // Joined challenges are skipped, and items already in the list (by equals)
                        // are not added again, so repeated emissions only append new entries.
                        if (!challenge.challenge.joined && !presenter.items.contains(challenge)) {
                            newChallenges.add(challenge)
                        }
                    }

                    presenter.items.addAll(newChallenges)
                }

                // This runs even for an empty result, so the current list is redrawn.
                presenter.showItems(presenter.items)
            }
            2 -> {
                val challengeLists = t as List<List<ChallengeItem>>
                // Replaces the list: nested lists are flattened and the first item per remoteId is
                // kept, e.g. remoteIds [[1,2],[1]] become [1,2].
                presenter.items = challengeLists.flatten().distinctBy { it.challenge.remoteId }.toMutableList()
                presenter.showItems(presenter.items)
            }
            else -> {
                presenter.view.showEmptyState()
            }
        }
    }
}
