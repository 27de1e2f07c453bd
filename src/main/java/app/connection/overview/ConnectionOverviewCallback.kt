/*
 * An RxJava Action1 that asks the presenter to refresh its items each time it is called. Neither
 * the selector nor the incoming value changes what happens.
 */
package app.connection.overview

import velrato.android.virtuagym.presentation.screen.connectionoverview.base.presenter.ConnectionOverviewPresenter

class ConnectionOverviewCallback(
    val presenter: ConnectionOverviewPresenter,
    val selector: Int
) : rx.functions.Action1<Any?> {
    override fun call(o: Any?) {
        when (selector) {
            0 -> {
                presenter.refreshItems()
            }
            else -> {
                presenter.refreshItems()
            }
        }
    }
}
