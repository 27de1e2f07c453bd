/*
 * Event bus that broadcasts user-row clicks from userSelected to subscribers registered through
 * subscribeToItemClicks.
 */
package velrato.android.virtuagym.presentation.screen.userlist

import velrato.android.common.data.RxBus
import velrato.android.virtuagym.presentation.screen.userlist.model.UserListItem

import javax.inject.Inject

import rx.Subscription
import rx.functions.Action1
import rx.subjects.PublishSubject

class UserListBus @Inject constructor() : RxBus() {

    companion object {
        /**
         * Held in the companion, so every UserListBus instance shares one stream; a PublishSubject
         * delivers only items emitted after a subscriber joins.
         */
        val sUserListItemClickedObservable: PublishSubject<UserListItem> = PublishSubject.create()
    }

    /**
     * Reports a click on a user row to every subscriber of the click stream.
     */
    fun userSelected(item: UserListItem) {
        sUserListItemClickedObservable.onNext(item)
    }

    /**
     * The caller owns the returned Subscription and must unsubscribe it to stop receiving clicks.
     */
    fun subscribeToItemClicks(action: Action1<in UserListItem>): Subscription {
        return subscribeOnMainThread(sUserListItemClickedObservable, action)
    }

}
