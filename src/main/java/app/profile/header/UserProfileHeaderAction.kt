/*
 * Reacts to profile header events by a mode fixed at construction. Mode 0 rebinds, refreshes and
 * publishes the item on the header bus. Modes 1 and 3 set the following flag true or false and
 * rebind, and mode 5 only rebinds. Modes 2, 4 and any unlisted mode cast data to Throwable for
 * handleError.
 */
package app.profile.header

import velrato.android.virtuagym.presentation.screen.profile.UserProfileBus
import velrato.android.virtuagym.presentation.screen.profile.view.header.presenter.UserProfileHeaderItemPresenter
import rx.functions.Action1

class UserProfileHeaderAction(val presenter: UserProfileHeaderItemPresenter, val mode: Int)
    : Action1<Any?> {
    override fun call(data: Any?) {
        when (mode) {
            0 -> {
                presenter.bind(presenter.item)
                presenter.refresh()
                // Published after bind and refresh are called, so subscribers receive the item
                // only once both calls have returned.
                UserProfileBus.headerItemUpdateBus.onNext(presenter.item)
            }
            1 -> {
                // The flag is changed before bind so the rebind reflects the new following state.
                presenter.item.userProfile.isUserFollowing = true
                presenter.bind(presenter.item)
            }
            2 -> {
                // In error modes data must be a Throwable, or the cast throws.
                val throwable = data as Throwable

                presenter.handleError(throwable)
            }
            3 -> {
                presenter.item.userProfile.isUserFollowing = false
                presenter.bind(presenter.item)
            }
            4 -> {
                val throwable = data as Throwable

                presenter.handleError(throwable)
            }
            5 -> {
                presenter.bind(presenter.item)
            }
            else -> {
                val throwable = data as Throwable

                presenter.handleError(throwable)
            }
        }
    }
}
