/*
 * Receives a loaded club list and hands it straight to the presenter's view, so that view must be
 * set before the load finishes.
 */
package velrato.android.virtuagym.presentation.screen.coach.clubswitcher.presenter

import velrato.android.virtuagym.presentation.screen.club.switcher.model.ClubSwitcherItem

class CoachClubSwitcherLoadItemsSubscription(
        private val presenter: CoachClubSwitcherPresenter
) : (List<ClubSwitcherItem>) -> Unit {

    override fun invoke(items: List<ClubSwitcherItem>) {
        presenter.view.showItems(items)
    }
}
