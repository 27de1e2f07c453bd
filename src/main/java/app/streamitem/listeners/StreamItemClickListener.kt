/*
 * Routes clicks on a stream item view holder by selector. Selector 0 toggles the like state: it
 * updates the social update's flag and count and redraws the like state before sending the
 * request. It then subscribes to the interactor's prepared result, with StreamItemResultAction
 * codes for success and failure. Selectors 1 and 2 open the item detail, 3 and 4 open the profile,
 * and any other value opens the likers screen. Each branch reads its data through
 * viewHolder.presenter at click time.
 */
package app.streamitem.listeners

import rx.functions.Action1
import android.content.Intent
import android.view.View
import app.stream.callbacks.StreamItemResultAction
import velrato.android.common.domain.api.message.request.MessageLikeApiRequestPut
import velrato.android.common.domain.api.socialupdate.request.SocialUpdateLikeApiRequestPut
import velrato.android.common.presentation.navigation.ActivityTransition
import velrato.android.virtuagym.presentation.screen.likers.stream.view.StreamItemLikersActivity
import velrato.android.virtuagym.presentation.widget.stream.view.viewholder.base.model.StreamItemLikeInteractorLikeClosure
import velrato.android.virtuagym.presentation.widget.stream.view.viewholder.base.model.StreamItemLikeInteractorUnlikeClosure
import velrato.android.virtuagym.presentation.widget.stream.view.viewholder.base.view.StreamItemBaseViewHolder

class StreamItemClickListener(
    private val viewHolder: StreamItemBaseViewHolder,
    private val selector: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (selector) {
            0 -> {
                val presenter = viewHolder.presenter
                val streamItem = presenter.streamItem
                val socialUpdate = streamItem.socialUpdate
                // The branch follows the current flag, so each click flips it: an item liked with
                // 5 likes becomes unliked with 4, and this shows before the server replies.
                if (socialUpdate.userLiked) {
                    socialUpdate.userLiked = false
                    socialUpdate.nrLikes--
                    presenter.view.showLikeState(streamItem)
                    // The unchecked cast lets the same action class act as the error handler;
                    // codes 0 and 1 belong to the unlike path, and 2 and 3 to the like path.
                    @Suppress("UNCHECKED_CAST")
                    val errorAction = StreamItemResultAction(presenter, 0) as Action1<Throwable>
                    val subscriptions = presenter.subscriptions
                    val likeInteractor = presenter.likeInteractor
                    val updateToUnlike = presenter.streamItem.socialUpdate
                    val id = updateToUnlike.remoteId
                    // Both possible requests carry the same remoteId with liked set to false; for
                    // message-derived updates the variable is reassigned.
                    var single = likeInteractor.socialUpdateRequester.sendRequest(SocialUpdateLikeApiRequestPut(id, false))
                    // Messages are unliked through the message endpoint instead
                    if (updateToUnlike.isDerivedFromMessage) {
                        single = likeInteractor.messageRequester.sendRequest(MessageLikeApiRequestPut(id, false))
                    }
                    // The new subscription is added to the presenter's subscriptions, and nothing
                    // in this path clears earlier ones first.
                    subscriptions.add(
                        likeInteractor.prepareLike(single, StreamItemLikeInteractorUnlikeClosure(updateToUnlike))
                            .subscribe(StreamItemResultAction(presenter, 1), errorAction)
                    )
                } else {
                    // Mirror of the unlike path: the flag is set and the count goes up, for
                    // example from 5 to 6, before a request with true is built.
                    socialUpdate.userLiked = true
                    socialUpdate.nrLikes++
                    presenter.view.showLikeState(streamItem)
                    @Suppress("UNCHECKED_CAST")
                    val errorAction = StreamItemResultAction(presenter, 2) as Action1<Throwable>
                    val subscriptions = presenter.subscriptions
                    val likeInteractor = presenter.likeInteractor
                    val updateToLike = presenter.streamItem.socialUpdate
                    val id = updateToLike.remoteId
                    var single = likeInteractor.socialUpdateRequester.sendRequest(SocialUpdateLikeApiRequestPut(id, true))
                    // Messages are liked through the message endpoint instead
                    if (updateToLike.isDerivedFromMessage) {
                        single = likeInteractor.messageRequester.sendRequest(MessageLikeApiRequestPut(id, true))
                    }
                    subscriptions.add(
                        likeInteractor.prepareLike(single, StreamItemLikeInteractorLikeClosure(updateToLike))
                            .subscribe(StreamItemResultAction(presenter, 3), errorAction)
                    )
                }
            }
            // Selectors 1 and 2 run the same code, so either value opens the detail for the
            // presenter's current streamItem.
            1 -> {
                val presenter = viewHolder.presenter
                presenter.navigator.openStreamItemDetail(presenter.streamItem)
            }
            2 -> {
                val presenter = viewHolder.presenter
                presenter.navigator.openStreamItemDetail(presenter.streamItem)
            }
            // Selectors 3 and 4 both delegate to the presenter's openProfile.
            3 -> {
                viewHolder.presenter.openProfile()
            }
            4 -> {
                viewHolder.presenter.openProfile()
            }
            else -> {
                // Any selector other than 0 to 4 lands here, including negative values.
                val presenter = viewHolder.presenter
                val navigator = presenter.navigator
                val socialUpdate = presenter.streamItem.socialUpdate
                val id = socialUpdate.remoteId
                val intent: Intent
                // Both branches build the same intent and differ only in the entity type extra;
                // the id extra is the remoteId either way.
                if (socialUpdate.isDerivedFromMessage) {
                    intent = Intent(navigator.activity, StreamItemLikersActivity::class.java)
                    intent.putExtra("extra_entity_type", StreamItemLikersActivity.Type.MESSAGE)
                    intent.putExtra("extra_entity_id", id)
                } else {
                    intent = Intent(navigator.activity, StreamItemLikersActivity::class.java)
                    intent.putExtra("extra_entity_type", StreamItemLikersActivity.Type.SOCIAL_UPDATE)
                    intent.putExtra("extra_entity_id", id)
                }
                // Started through the navigator with a push-in-from-right transition rather than
                // directly.
                navigator.startTransitionActivity(intent, ActivityTransition.PUSH_IN_FROM_RIGHT)
            }
        }
    }
}
