/*
 * Supplies the detail presenter with the requesters and the steps it chains. hasMessageId picks
 * the fetch path, UpdateSocialUpdateLocally stores a fetched update, and MergeIntoResult joins the
 * update and its comments into a Result. The presenter sets streamItem before loading.
 * hasMessageId and the presenter's fetch shortcut both read it.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.model

import app.rx.dispatch.TaskDispatchFunc
import velrato.android.common.domain.api.comment.requester.CommentRequester
import velrato.android.common.domain.api.message.requester.MessageRequester
import velrato.android.common.domain.api.socialupdate.requester.SocialUpdateRequester
import velrato.android.common.domain.db.socialupdate.SocialUpdateRepository
import velrato.android.common.domain.model.comment.Comment
import velrato.android.common.domain.model.socialupdate.SocialUpdate
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.virtuagym.domain.db.socialupdate.SocialUpdateDataMapper
import velrato.android.virtuagym.domain.db.socialupdate.operation.ReplaceSocialUpdates
import velrato.android.virtuagym.domain.reporting.BlockUserInteractor
import velrato.android.virtuagym.presentation.widget.stream.model.StreamItem
import rx.Single
import rx.functions.Func1
import rx.functions.Func2
import javax.inject.Inject

class StreamItemDetailRetrieveInteractor @Inject constructor() {

    @Inject
    lateinit var socialUpdateRepository: SocialUpdateRepository
    @Inject
    lateinit var socialUpdateDataMapper: SocialUpdateDataMapper
    @Inject
    lateinit var socialUpdateRequester: SocialUpdateRequester
    @Inject
    lateinit var messageRequester: MessageRequester
    @Inject
    lateinit var commentRequester: CommentRequester
    @Inject
    lateinit var blockUserInteractor: BlockUserInteractor

    /**
     * Stream item handed over by the screen; while it is null, hasMessageId is false.
     */
    var streamItem: StreamItem? = null

    /**
     * Writes the update through ReplaceSocialUpdates and maps that task's result with
     * TaskDispatchFunc built on the same update. It is used in a flatMap, so the update is stored
     * before it is merged. The cast is unchecked.
     */
    inner class UpdateSocialUpdateLocally : Func1<SocialUpdate, Single<SocialUpdate>> {
        @Suppress("UNCHECKED_CAST")
        override fun call(update: SocialUpdate) = ReplaceSocialUpdates(listOf(update))
            .asSingle().map(TaskDispatchFunc(socialUpdate = update)) as Single<SocialUpdate>
    }

    /**
     * True only when a stream item is held and its messageId is non-null and above zero; a
     * messageId of 0 or null gives false.
     */
    fun hasMessageId(): Boolean {
        if (streamItem != null) {
            if (streamItem!!.socialUpdate.messageId != null) {
                val messageId = streamItem!!.socialUpdate.messageId!!
                return messageId > 0
            }
            return false
        }
        return false
    }

    /**
     * Wraps the update in a StreamItem with fixed flag values; it becomes the first row of every
     * result.
     */
    fun createStreamItem(
        socialUpdate: SocialUpdate
    ) = StreamItem(socialUpdate, false, true, true, true)

    inner class MergeIntoResult : Func2<SocialUpdate, List<Comment>, Result> {
        // The stream item always comes first, then one row per comment in the order received,
        // added only when the update allows comments. Three comments give four items and set
        // nrComments to 3. With comments disallowed there is one item and nrComments is left
        // untouched.
        override fun call(update: SocialUpdate, comments: List<Comment>): Result {
            val items = mutableListOf<ListItem>()

            val streamItem = createStreamItem(update)

            items.add(streamItem)

            if (update.isCommentSectionAllowed) {
                // Overwrites the update's comment count with the number fetched, changing the same
                // update that goes into Result.
                update.nrComments = comments.size

                comments.forEach {
                    val remoteId = it.remoteId
                    val text = it.text
                    val userId = it.userId
                    val userName = it.userName
                    val userImageId = it.userImageId
                    val nrLikes = it.numberOfLikes
                    val userLiked = it.userLiked
                    val timestamp = it.timestamp
                    val isPostedByEmployee = it.isPostedByEmployee
                    // Block state is read per author at merge time, so a later block shows only
                    // after the next load.
                    val isBlockedByUser = blockUserInteractor.isUserBlocked(userId)

                    items.add(
                        StreamItemDetailCommentItem(
                            remoteId,
                            text,
                            userId,
                            userName,
                            userImageId,
                            nrLikes,
                            userLiked,
                            timestamp,
                            isPostedByEmployee,
                            isBlockedByUser
                        )
                    ) }
            }

            return Result(items, update)
        }
    }

    /**
     * Carries the merged rows and their update; items becomes the presenter's items list.
     */
    inner class Result(
        val items: MutableList<ListItem>,
        val socialUpdate: SocialUpdate
    )
}
