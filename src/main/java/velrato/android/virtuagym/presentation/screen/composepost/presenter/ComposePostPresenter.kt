/*
 * Drives the compose-post screen by reading the draft text, the chosen audience and any image
 * address, then sending the post through the message API. postMessage works out the real target
 * from the view's selected index and the presenter's type, and picks the group or user endpoint.
 * On success it navigates and closes the screen. On a failed response or any exception it shows an
 * error and hides progress. onImageUploaded stores the uploaded image's address in imageUrl before
 * posting, so a post with an image is sent only from that callback. view, type and targetId must
 * be set from outside before any method runs.
 */
package velrato.android.virtuagym.presentation.screen.composepost.presenter

import velrato.android.common.data.api.response.ApiResponse
import android.graphics.Bitmap

import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.image.ImageUploadRequester
import velrato.android.common.domain.api.message.requestbody.MessagePutRequestBody
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.logging.Logger
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.composepost.model.MessageInteractor
import velrato.android.virtuagym.presentation.screen.composepost.view.ComposePostActivity.Type
import velrato.android.virtuagym.pro.sportgooi.R

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ComposePostPresenter @Inject constructor() : ScreenPresenter() {

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var imageUploadRequester: ImageUploadRequester

    @Inject
    lateinit var messageInteractor: MessageInteractor

    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    @Inject
    lateinit var firebaseAnalyticsInteractor: FirebaseAnalyticsInteractor

    /**
     * Chooses the endpoint in postMessage and the screen that opens after a successful post.
     */
    var type: Type = Type.OWN_USER
    /**
     * A group id when type is GROUP and a user id otherwise.
     */
    var targetId = 0
    /**
     * Only used to fill the input and the target text. postMessage sends view.getMessage()
     * instead.
     */
    var message = ""
    /**
     * Stays null until onImageUploaded runs, and is passed as is into the request body.
     */
    var imageUrl: String? = null

    /**
     * Accessing this before it is assigned throws, so the screen must set it before calling any
     * method.
     */
    lateinit var view: View

    interface View {
        fun getType(): Type
        fun getMessage(): String
        fun getImage(): Bitmap?
        fun getSelectedTypeIndex(): Int
        fun getCoroutineScope(): CoroutineScope
        fun getSubtitle(): String
        fun getAttachmentCount(): Int

        fun showImagePicker()
        fun showImageUrl(url: String)
        fun hideImageButton()
        fun hideImage()
        fun setTargetMessageText(text: String)
        fun updateTargetView()
        fun showKeyboard()
        fun showProgress()
        fun hideKeyboard()
        fun hideProgress()
        fun finish()
        fun isInputValid(): Boolean
        fun openTargetScreen(type: Type, targetId: Int)
        fun showError(message: String?)
        fun refreshMessageView()
        fun setMessageText(text: String)
        fun clearMessage()
    }

    /**
     * Restores the stored message into the input field, then redraws the message view.
     */
    fun showDraftMessage() {
        with(view) {
            setMessageText(this@ComposePostPresenter.message)
            refreshMessageView()
        }
    }

    /**
     * Only GROUP and ANOTHER_USER have a recipient area, so OWN_USER leaves the view untouched.
     */
    fun showRecipientMessage() {
        if (type != Type.OWN_USER) {
            view.setTargetMessageText(message)
            view.updateTargetView()
        }
    }

    fun postMessage() {
        // The request runs inside the view's coroutine scope, so its lifetime follows that scope.
        view.getCoroutineScope().launch {
            try {
                val selectedTypeIndex = view.getSelectedTypeIndex()
                // Selecting index 1 while the presenter targets others, or index 0 while it
                // targets the own user, sends to the own user instead. For example, type GROUP
                // with index 1 posts to the own user's stream rather than the group.
                val type =
                    if ((selectedTypeIndex == 1 && isSendingToOthers())
                        || (selectedTypeIndex == 0 && !isSendingToOthers())
                    ) {
                        Type.OWN_USER
                    } else {
                        this@ComposePostPresenter.type
                    }

                // Send the message to the target
                val response = when (type) {
                    // A group post also carries the club id. Both user cases share one endpoint:
                    // another user's stream is targetId, the own stream userDetails.userId (targetId
                    // may still hold a picked group or member).
                    Type.GROUP -> messageInteractor.apiClient.messageApi.postMessageToGroup(
                        MessagePutRequestBody(view.getMessage(), imageUrl), targetId, userDetails.clubId
                    )
                    Type.ANOTHER_USER,
                    Type.OWN_USER -> messageInteractor.apiClient.messageApi.postMessageToUser(
                        MessagePutRequestBody(view.getMessage(), imageUrl), if (type == Type.OWN_USER) userDetails.userId else targetId
                    )
                }

                // Figure out what to do next
                if (response.isSuccessful) {
                    // Reached only for a successful response. The closing steps are left to
                    // navigateAfterPost.
                    navigateAfterPost(this@ComposePostPresenter)
                } else {
                    showSendError(this@ComposePostPresenter, response.message())
                }
            } catch (e: Throwable) {
                // Any exception, from the network or from a view call, ends here with a generic
                // message instead of the server's.
                showSendError(this@ComposePostPresenter, resourceRetriever.getString(R.string.social_sending_post_error))
            }
        }
    }

    /**
     * The uploaded image's address from the upload response goes with the post.
     */
    fun onImageUploaded(response: ApiResponse) {
        imageUrl = response.responseBody
        postMessage()
    }

    /**
     * The post is never sent in this case. The user sees the same generic error as a failed send.
     */
    fun onImageUploadFailed(error: Throwable) {
        Logger.recordThrowable(error)
        showSendError(this, resourceRetriever.getString(R.string.social_sending_post_error))
    }

    /**
     * True for GROUP and ANOTHER_USER, and false for OWN_USER.
     */
    fun isSendingToOthers(): Boolean = when (type) {
        Type.ANOTHER_USER, Type.GROUP -> true
        else -> false
    }

    companion object {
        /**
         * Leaves the screen open, with progress hidden, so the user can try sending again.
         */
        private fun showSendError(presenter: ComposePostPresenter, message: String?) {
            Logger.logMessage("Sending post error: $message")
            presenter.view.showError(message)
            presenter.view.hideProgress()
        }

        private fun navigateAfterPost(presenter: ComposePostPresenter) {
            // Reads presenter.type, not the local type chosen in postMessage. A post redirected to
            // the own user therefore still opens the original target.
            if (presenter.view.isInputValid()) {
                when (presenter.type) {
                    Type.ANOTHER_USER, Type.OWN_USER -> presenter.navigator.openUserProfile(presenter.targetId)
                    Type.GROUP -> presenter.navigator.openGroupDetail(presenter.targetId)
                }
            } else {
                // For invalid input, the view decides how to open the target, using the same type
                // and targetId.
                presenter.view.openTargetScreen(type = presenter.type, targetId = presenter.targetId)
            }
            // Progress is hidden and the screen finishes on both branches.
            presenter.view.hideProgress()
            presenter.view.finish()
        }
    }
}
