/*
 * Drives the detail screen of one message or social update. loadItems pairs the fetched or held
 * update with its comments, and OnResultLoaded stores the merged rows and chooses between showing
 * comments and a blocked message. Likes change the row before the request is sent, and the closure
 * classes revert them if it fails. Comments are posted through the send interactor's requester.
 * init must run first because every path reads the lateinit view, and all requests share one
 * CompositeSubscription that pause clears.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.presenter

import android.os.Handler
import rxfuncs.ApiResultMapper
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.data.api.jsonModel.MapJsonModelsToEntities
import velrato.android.common.data.api.response.ApiResponse
import velrato.android.common.data.json.ParseApiResponseToJsonModels
import velrato.android.common.data.rxjava.GetOne
import velrato.android.common.data.rxjava.OnErrorLogException
import velrato.android.common.domain.api.comment.request.CommentLikeApiRequestPut
import velrato.android.common.domain.api.comment.request.MessageCommentsApiRequestGet
import velrato.android.common.domain.api.comment.request.MessageCommentsApiRequestPut
import velrato.android.common.domain.api.comment.request.SocialUpdateCommentsApiRequestPut
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.domain.api.comment.request.SocialUpdateCommentsApiRequestGet
import velrato.android.common.domain.api.message.request.MessageDetailApiRequestGet
import velrato.android.common.domain.api.socialupdate.request.SocialUpdateApiRequestGet
import velrato.android.common.domain.model.comment.Comment
import velrato.android.common.domain.model.socialupdate.SocialUpdate
import velrato.android.common.extensions.RxJavaExtensionsUtils
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.logging.Logger
import velrato.android.virtuagym.domain.reporting.BlockUserInteractor
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.streamitem.detail.StreamItemDetailBus
import velrato.android.virtuagym.presentation.screen.streamitem.detail.model.CommentItemLikeInteractor
import velrato.android.virtuagym.presentation.screen.streamitem.detail.model.CommentItemLikeInteractorLikeClosure
import velrato.android.virtuagym.presentation.screen.streamitem.detail.model.CommentItemLikeInteractorUnlikeClosure
import velrato.android.virtuagym.presentation.screen.streamitem.detail.model.StreamItemDetailCommentItem
import velrato.android.virtuagym.presentation.screen.streamitem.detail.model.SendCommentInteractor
import velrato.android.virtuagym.presentation.screen.streamitem.detail.model.StreamItemDetailRetrieveInteractor
import velrato.android.virtuagym.presentation.widget.stream.model.StreamItem
import app.message.MessageByRemoteIdOnSubscribe
import rx.Single
import rx.functions.Action1
import rx.subscriptions.CompositeSubscription
import app.data.rxmap.CursorResultMapper
import app.streamitem.detail.StreamItemDetailCallback
import app.map.ViewActionRunnable
import javax.inject.Inject
import actions.SubscriptionErrorAction

class StreamItemDetailPresenter @Inject constructor() : ScreenPresenter() {

    /**
     * Contract the screen implements. Type, id, typed text and the held stream item are read from
     * it on each use, not cached here.
     */
    interface View {
        fun showItems(items: List<ListItem>)
        fun showStreamItem(item: StreamItem?)
        fun showComments()

        val commentText: String
        fun clearCommentInput()
        fun showSendError()
        fun showCommentSent()
        fun hideSendProgress()

        val itemType: StreamItem.Type
        val socialUpdateId: Int

        fun showBlockedMessage()
        fun showLoading()
        fun hideLoading()

        fun showEmptyState()
        fun showRetry()

        val streamItem: StreamItem?
    }

    @Inject
    lateinit var retrieveInteractor: StreamItemDetailRetrieveInteractor
    @Inject
    lateinit var bus: StreamItemDetailBus
    @Inject
    lateinit var navigator: Navigator
    @Inject
    lateinit var sendCommentInteractor: SendCommentInteractor
    @Inject
    lateinit var commentItemLikeInteractor: CommentItemLikeInteractor
    @Inject
    lateinit var firebaseAnalyticsInteractor: FirebaseAnalyticsInteractor
    @Inject
    lateinit var blockUserInteractor: BlockUserInteractor

    /**
     * Set by init; reading it before then throws, as with any lateinit property.
     */
    lateinit var view: View
    /**
     * Holds every running request; pause clears it, cancelling pending loads, likes and sends.
     */
    val subscriptions = CompositeSubscription()
    /**
     * When true, a result whose author is blocked skips the list and only passes the stream item
     * back through updateView.
     */
    var filterBlockedComments = false
    /**
     * Rows currently shown, replaced by each loaded Result; the like handlers redraw from it after
     * changing an item in place.
     */
    var items: MutableList<ListItem> = mutableListOf()

    /**
     * The cast relies on MergeIntoResult always putting the StreamItem first; an empty list passes
     * null.
     */
    public fun updateView() {
        if (items.isNotEmpty()) {
            view.showStreamItem(items.first() as StreamItem)
        } else {
            view.showStreamItem(null)
        }
    }

    fun init(view: View) {
        this.view = view
    }

    /**
     * Copies the view's stream item into the interactor before loading, since loadItems picks its
     * fetch path from it.
     */
    fun loadStreamItem() {
        retrieveInteractor.streamItem = view.streamItem
        view.showLoading()
        loadItems()
    }

    /**
     * Reloads without showing the loading state and keeps the stream item set by the first load.
     */
    fun onRefresh() {
        loadItems()
    }

    fun resume() {
        firebaseAnalyticsInteractor.trackScreen(AnalyticsScreen.STREAM_ITEM_DETAIL)
    }

    fun pause() {
        subscriptions.clear()
    }

    /**
     * Leaving hands the (possibly updated) stream item back through the view, which finishes.
     */
    fun goBack() {
        updateView()
    }

    /**
     * The like shows at once; a failed request reverts it through the like closure.
     */
    fun setCommentToLike(item: StreamItemDetailCommentItem) {
        // With 4 likes the row shows 5 at once; a failed request brings it back to 4.
        item.userLiked = true
        item.numberOfLikes++
        view.showItems(items)
        subscriptions.add(RxJavaExtensionsUtils.ioToMainSingle(
            commentItemLikeInteractor.commentRequester.sendRequest(CommentLikeApiRequestPut(item.remoteId, true))
        ).subscribe({ }, {
            // The like closure clears userLiked and decrements the count, floored at zero.
            CommentItemLikeInteractorLikeClosure(item).invoke()
            view.showItems(items)
        }))
    }

    /**
     * The unlike shows at once; a failed request reverts it through the unlike closure.
     */
    fun setCommentToUnlike(item: StreamItemDetailCommentItem) {
        item.userLiked = false
        // The count is not lowered below zero: 3 likes show as 2, and a failure restores 3 through
        // the unlike closure.
        if (item.numberOfLikes > 0) {
            item.numberOfLikes--
        }
        view.showItems(items)
        subscriptions.add(RxJavaExtensionsUtils.ioToMainSingle(
            commentItemLikeInteractor.commentRequester.sendRequest(CommentLikeApiRequestPut(item.remoteId, false))
        ).subscribe({ }, {
            CommentItemLikeInteractorUnlikeClosure(item).invoke()
            view.showItems(items)
        }))
    }

    /**
     * Posts the typed comment on the message or social update shown here.
     */
    fun sendModelComment() {
        // The when is exhaustive over both types. Message comments take the Int id, and social
        // update comments take the same id widened to Long.
        val request = when (view.itemType) {
            StreamItem.Type.MESSAGE -> MessageCommentsApiRequestPut(view.socialUpdateId, view.commentText)
            StreamItem.Type.SOCIAL_UPDATE -> SocialUpdateCommentsApiRequestPut(view.socialUpdateId.toLong(), view.commentText)
        }
        // OnCommentSendSuccessful also checks the response's success flag; errors go to
        // SubscriptionErrorAction with this presenter.
        subscriptions.add(RxJavaExtensionsUtils.ioToMainSingle(sendCommentInteractor.commentRequester.sendRequest(request))
            .subscribe(OnCommentSendSuccessful(), SubscriptionErrorAction(this, 5)))
    }

    @Suppress("UNCHECKED_CAST")
    fun loadItems() {
        val interactor = retrieveInteractor
        val type = view.itemType
        val id = view.socialUpdateId

        var socialUpdateSingle: Single<SocialUpdate> = Single.just<SocialUpdate>(null)
        if (type == StreamItem.Type.MESSAGE) {
            // Messages are fetched by remote id through MessageByRemoteIdOnSubscribe and mapped
            // with MESSAGE_WITH_FLAG.
            socialUpdateSingle = Single.create(MessageByRemoteIdOnSubscribe(interactor.messageRequester, id))
                .map(ApiResultMapper.MESSAGE_WITH_FLAG) as Single<SocialUpdate>
        } else if (type == StreamItem.Type.SOCIAL_UPDATE && interactor.hasMessageId()) {
            val messageRequester = interactor.messageRequester
            // A social update with a positive message id is loaded as that message's detail, then
            // converted through StreamItemDetailCallback with the interactor.
            socialUpdateSingle = (messageRequester.sendRequest(MessageDetailApiRequestGet(interactor.streamItem!!.socialUpdate.messageId!!))
                .map(CursorResultMapper.apiResponseMessage) as Single<Any>)
                .map(StreamItemDetailCallback(interactor, 0)) as Single<SocialUpdate>
        } else if (type == StreamItem.Type.SOCIAL_UPDATE) {
            val socialUpdateRequester = interactor.socialUpdateRequester
            // Otherwise the social update is fetched by id, parsed into JSON models, mapped to
            // entities and reduced to one by GetOne.
            socialUpdateSingle = socialUpdateRequester
                .sendRequest(SocialUpdateApiRequestGet(id.toLong()))
                .map(ParseApiResponseToJsonModels(socialUpdateRequester.detailApiResponseParser))
                .map(MapJsonModelsToEntities(socialUpdateRequester.socialUpdateMapper))
                .map(GetOne()) as Single<SocialUpdate>
        }

        // A fetched update is written locally before it is merged.
        var streamItemSingle: Single<SocialUpdate> = socialUpdateSingle.flatMap(interactor.UpdateSocialUpdateLocally())
        // With a held stream item and no message id, the held update is used as is. The fetch
        // built above is not subscribed and nothing is written locally.
        if (interactor.streamItem != null && !interactor.hasMessageId()) {
            streamItemSingle = Single.just(interactor.streamItem!!.socialUpdate)
        }

        // Comments are requested with the same view id, by message or by social update.
        val commentsSingle = when (type) {
            StreamItem.Type.MESSAGE -> interactor.commentRequester.requestComments(
                MessageCommentsApiRequestGet(id)
            )
            StreamItem.Type.SOCIAL_UPDATE -> interactor.commentRequester.requestComments(
                SocialUpdateCommentsApiRequestGet(id.toLong())
            )
        }

        // A failed comment request becomes an empty list, so only a failure of the update itself
        // reaches OnError. zip emits once both Singles have succeeded.
        val subscription = RxJavaExtensionsUtils.ioToMainSingle(
            Single.zip(
                streamItemSingle,
                commentsSingle.onErrorResumeNext(Single.just(mutableListOf<Comment>())),
                interactor.MergeIntoResult()
            )
        ).subscribe(OnResultLoaded(), OnError())

        subscriptions.add(subscription)
    }

    inner class OnCommentSendSuccessful : Action1<ApiResponse> {
        override fun call(response: ApiResponse) {
            // Progress is hidden before the success flag is checked, so it ends on both outcomes.
            view.hideSendProgress()
            if (response.isSuccess) {
                // Reloads so the new comment appears.
                loadItems()
                view.clearCommentInput()
                view.showCommentSent()

                // Runs ViewActionRunnable with this presenter after 500 ms, through a Handler
                // bound to the current thread's Looper.
                Handler().postDelayed(ViewActionRunnable(this@StreamItemDetailPresenter), 500L)
            } else {
                view.showSendError()
            }
        }
    }

    inner class OnResultLoaded : Action1<StreamItemDetailRetrieveInteractor.Result> {
        override fun call(result: StreamItemDetailRetrieveInteractor.Result) {
            // Stored before branching, so updateView and the like handlers use the new rows even
            // when the list is not shown.
            items = result.items
            val socialUpdateUserId = result.socialUpdate.userId

            // With filtering on and the update's author blocked, only the stream item is passed
            // back; showItems and hideLoading are not called on this path.
            if (filterBlockedComments && blockUserInteractor.isUserBlocked(socialUpdateUserId)) {
                updateView()
                return

            } else {
                view.showItems(result.items)
                // Comments show only when the update allows them and the retrieve interactor's
                // BlockUserInteractor does not block its author; otherwise the blocked message
                // appears.
                if (result.socialUpdate.isCommentSectionAllowed
                    && !retrieveInteractor.blockUserInteractor.isUserBlocked(result.socialUpdate.userId)
                ) {
                    view.showComments()
                } else {
                    view.showBlockedMessage()
                }
                view.hideLoading()
            }
        }
    }

    /**
     * Records the failure and hides loading; items and the rows already shown stay as they were.
     */
    inner class OnError : OnErrorLogException() {
        override fun call(throwable: Throwable) {
            Logger.recordThrowable(throwable)
            view.hideLoading()
        }
    }
}
