/*
 * Finishes a like or share request on a stream item, with resultType choosing the view update, and
 * every branch ends by refreshing the likers button.
 */
package app.stream.callbacks

import velrato.android.virtuagym.presentation.widget.stream.view.viewholder.base.presenter.StreamItemBasePresenter
import rx.functions.Action1

class StreamItemResultAction(val presenter: StreamItemBasePresenter,val resultType: Int) : Action1<Any> {

    override fun call(value: Any) {
        when (resultType) {
            // Type 0 ends a failed unlike, and type 2 a failed like, each with its own message.
            0 -> {
                presenter.view.showLoading()
                presenter.view.showLikeState(presenter.streamItem)
                presenter.updateLikersButton()
            }
            1 -> presenter.updateLikersButton()
            // Type 2 hides loading before redrawing the share state, the reverse of type 0's
            // loading call.
            2 -> {
                presenter.view.hideLoading()
                presenter.view.showShareState(presenter.streamItem)
                presenter.updateLikersButton()
            }
            else -> presenter.updateLikersButton()
        }
    }
}
