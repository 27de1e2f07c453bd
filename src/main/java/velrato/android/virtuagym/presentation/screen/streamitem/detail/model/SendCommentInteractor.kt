/*
 * Holds the injected comment requester that the presenter uses to post a new comment.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.model

import velrato.android.common.domain.api.comment.requester.CommentRequester
import javax.inject.Inject

class SendCommentInteractor @Inject constructor() {

    @Inject
    lateinit var commentRequester: CommentRequester
}
