/*
 * Drives the shared part of a stream item view holder: opening the poster's profile and filling
 * the likers line. updateLikersButton chooses the message or social-update requester, turns the
 * likers into comma-separated text with the current user first, and hands the text to the View on
 * the main thread. The subscriptions field holds the running request so that a later call can
 * cancel it.
 */
package velrato.android.virtuagym.presentation.widget.stream.view.viewholder.base.presenter

import velrato.android.common.domain.model.usercompact.UserCompact
import velrato.android.common.extensions.RxJavaExtensionsUtils
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.widget.stream.model.StreamItem
import velrato.android.virtuagym.presentation.widget.stream.view.adapter.StreamAdapterViewType
import velrato.android.virtuagym.presentation.widget.stream.view.viewholder.base.model.StreamItemLikeInteractor
import velrato.android.virtuagym.presentation.widget.stream.view.viewholder.base.model.StreamItemLikersInteractor
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.internal.util.ScalarSynchronousSingle
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

class StreamItemBasePresenter @Inject constructor() {

    @Inject lateinit var navigator: Navigator
    @Inject lateinit var likeInteractor: StreamItemLikeInteractor
    @Inject lateinit var likersInteractor: StreamItemLikersInteractor

    /**
     * Must be assigned, together with view, before openProfile or updateLikersButton is called.
     * Reading either one earlier throws UninitializedPropertyAccessException.
     */
    lateinit var streamItem: StreamItem
    lateinit var view: StreamItemBasePresenter.View
    val subscriptions = CompositeSubscription()

    fun openProfile() {
        navigator.openUserProfile(streamItem.socialUpdate.userId)
    }

    fun updateLikersButton() {
        // A request still running for this holder's earlier item, or an earlier like, is dropped.
        subscriptions.clear()
        // The likers line is shown only when likers are enabled, there is at least one like and
        // the item is not blocked. Otherwise the line is hidden and no request is made.
        if (streamItem.showLikers && streamItem.socialUpdate.nrLikes > 0 && streamItem.getViewType() != StreamAdapterViewType.VIEW_TYPE_BLOCKED_STREAM_ITEM) {

            val remoteId = streamItem.socialUpdate.remoteId

            val likersSingle: Single<List<UserCompact>>
            if (streamItem.socialUpdate.isDerivedFromMessage) {
                // Updates derived from messages get their likers from the message requester. Both
                // branches ask for page 1 with MAX_USERS entries.
                likersSingle = likersInteractor.messageRequester.getLikers(remoteId, 1, StreamItemLikersInteractor.MAX_USERS)
            } else {
                likersSingle = likersInteractor.socialUpdateRequester.getLikers(remoteId, 1, StreamItemLikersInteractor.MAX_USERS)
            }

            // On failure an empty likers list is used
            subscriptions.add(RxJavaExtensionsUtils.subscribeOnSuccess(likersSingle
                    .onErrorResumeNext(ScalarSynchronousSingle.create(ArrayList<UserCompact>()))
                    .map(likersInteractor.SortUserFirst())
                    .map { likers: List<UserCompact> -> likers.joinToString(", ") { likersInteractor.getDisplayName(it) } }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())) { likersText ->
                view.clearLikers()
                // clearLikers runs first, so earlier likers are removed. An empty list, such as
                // after a failure, gives an empty string, and that string is still set.
                view.setLikersText(likersText)
            })

        } else {
            view.hideLikersButton()
        }
    }

    interface View {
        fun setLikersText(likersText: String)

        fun clearLikers()

        fun showLikeState(streamItem: StreamItem)

        fun showCommentState(streamItem: StreamItem)

        fun showLoading()

        fun showShareState(streamItem: StreamItem)

        fun hideLikersButton()

        fun showDeleteState(streamItem: StreamItem)

        fun hideLoading()

        fun showError(error: String)
    }
}
