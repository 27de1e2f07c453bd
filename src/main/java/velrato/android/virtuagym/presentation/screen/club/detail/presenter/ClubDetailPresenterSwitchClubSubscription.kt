/*
 * On a successful switch, hides the loading state and shows the current-club label.
 */
package velrato.android.virtuagym.presentation.screen.club.detail.presenter

import velrato.android.common.domain.model.club.Club

class ClubDetailPresenterSwitchClubSubscription(private val presenter: ClubDetailPresenter) : (Club) -> Unit {

    override fun invoke(club : Club) {
        presenter.view.hideLoading()

        presenter.view.showCurrentClubLabel()
    }
}
