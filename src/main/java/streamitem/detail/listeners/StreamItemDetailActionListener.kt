/*
 * Maps an integer action code to one reaction to an Rx emission: codes 0 and 1 open a user
 * profile, codes 2 to 4 reload items and then render a result, and any other code ends the send
 * progress and shows an error.
 */
package streamitem.detail.listeners

import velrato.android.common.presentation.adapter.ListItem
import velrato.android.virtuagym.presentation.screen.streamitem.detail.presenter.StreamItemDetailPresenter
import rx.functions.Action1

/**
 * Rx callbacks of the stream item detail screen; [action] selects which one runs.
 */
class StreamItemDetailActionListener(val presenter: StreamItemDetailPresenter, val action: Int) : Action1<Any> {
    override fun call(input: Any) {
        when (action) {
            // Codes 0 and 1 cast the emitted value to Int, so any other payload type throws
            // ClassCastException here.
            0 -> presenter.navigator.openUserProfile(input as Int)
            1 -> presenter.navigator.openUserProfile(input as Int)
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val items = input as List<ListItem>
                presenter.loadItems()
                presenter.view.showItems(items.toMutableList())
            }
            3 -> {
                presenter.loadItems()
                presenter.view.showEmptyState()
            }
            4 -> {
                presenter.loadItems()
                presenter.view.showEmptyState()
            }
            else -> {
                presenter.view.hideSendProgress()
                presenter.view.showSendError()
            }
        }
    }
}
