/*
 * Handles the result of an image upload that comes before a post. Selector 0 takes an ApiResponse,
 * reads result.filename from its JSON body into presenter.imageUrl, and then posts the message.
 * Any other selector treats the input as a Throwable, records it, and calls the view's
 * showProgress.
 */
package app.compose.post

import velrato.android.common.data.api.response.ApiResponse
import velrato.android.logging.Logger
import velrato.android.virtuagym.presentation.screen.composepost.presenter.ComposePostPresenter
import org.json.JSONException
import org.json.JSONObject
import rx.functions.Action1

class ComposePostCallback(
    private val presenter: ComposePostPresenter,
    private val selector: Int
) : Action1<Any> {

    override fun call(response: Any) {
        when (selector) {
            0 -> {
                // An input that is not an ApiResponse throws ClassCastException here, outside the
                // try.
                response as ApiResponse
                try {
                    val imageLocationResponse = JSONObject(response.responseBody)
                    presenter.imageUrl = imageLocationResponse
                            .getJSONObject("result").getString("filename")
                    presenter.postMessage()
                } catch (e: JSONException) {
                    Logger.recordThrowable(e)
                    presenter.view.showProgress()
                }
            }
            else -> {
                Logger.recordThrowable(response as Throwable)
                presenter.view.showProgress()
            }
        }
    }
}
