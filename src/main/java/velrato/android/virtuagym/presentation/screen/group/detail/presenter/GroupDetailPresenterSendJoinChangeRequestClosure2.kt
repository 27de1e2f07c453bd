/*
 * Suspend callable that sends a join-change request for the view's group id through the supplied
 * block. On success it runs onSuccess and then reloads data from remote. A non-successful response
 * and a thrown error both restore the action buttons and hide the loader. They differ only in how
 * the error is shown.
 */
package velrato.android.virtuagym.presentation.screen.group.detail.presenter

import velrato.android.logging.Logger
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

class GroupDetailPresenterSendJoinChangeRequestClosure2(private val presenter: GroupDetailPresenter, private val block: suspend (Long) -> Response<Void>, private val onSuccess: suspend () -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The view must be non-null here, and groupId is converted to Long before the block is
            // called.
            val response = block(presenter.view!!.groupId.toLong())
            if (!response.isSuccessful) {
                val message = response.message()
                presenter.run {
                    updateActionButtons()
                    view!!.hideLoader()
                    // An empty status message shows no error text, so the user only sees the
                    // loader disappear.
                    if (message.isNotEmpty()) {
                        view!!.showErrorMessage(message)
                    }
                }
                return
            }
            // onSuccess finishes before reloadDataFromRemote is called.
            onSuccess()
            presenter.reloadDataFromRemote()
        } catch (e: Throwable) {
            fail(e)
        }
    }

    private fun fail(e: Throwable) {
        Logger.recordThrowable(e)
        presenter.run {
            updateActionButtons()
            view!!.hideLoader()
            view!!.showError()
        }
    }
}
