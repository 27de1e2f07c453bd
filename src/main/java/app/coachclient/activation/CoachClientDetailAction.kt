/*
 * The actionType picks a reaction on the coach client detail screen. Types 0, 1 and 2 all hide the
 * loader and refresh; any other type shows the navigation. The emitted data is never read.
 */
package app.coachclient.activation

import velrato.android.virtuagym.presentation.screen.coach.client.detail.presenter.CoachClientDetailPresenter

import rx.functions.Action1

class CoachClientDetailAction(
    val presenter: CoachClientDetailPresenter,
    // Selects which presenter reaction this action performs
    val actionType: Int
) : Action1<Any> {

    override fun call(data: Any?) {
        when (actionType) {
            0 -> {
                presenter.hideLoaderAndRefresh()
            }

            1 -> {
                presenter.hideLoaderAndRefresh()
            }

            2 -> {
                presenter.hideLoaderAndRefresh()
            }

            else -> {
                presenter.showNavigation()
            }
        }
    }

}
