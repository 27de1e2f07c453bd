package actions

import velrato.android.logging.Logger
import velrato.android.virtuagym.presentation.screen.streamitem.detail.presenter.StreamItemDetailPresenter
import rx.functions.Action1

/**
 * Error consumer for the stream item detail requests; [kind] tells which request failed. Kind 5 is
 * the comment send: the send progress is hidden and the send error shown, so the user can retry.
 */
class SubscriptionErrorAction(private val presenter: StreamItemDetailPresenter, private val kind: Int) : Action1<Throwable> {

    override fun call(throwable: Throwable) {
        Logger.recordThrowable(throwable)
        when (kind) {
            5 -> {
                presenter.view.hideSendProgress()
                presenter.view.showSendError()
            }
            else -> presenter.view.hideLoading()
        }
    }
}
