package velrato.android.virtuagym.presentation.screen.notificationcenter.view.listitem.presenter

import velrato.android.virtuagym.domain.db.notification.NotificationDataMapper
import velrato.android.virtuagym.domain.model.notification.Notification
import velrato.android.virtuagym.presentation.navigation.DeeplinkHandler
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription

class NotificationItemPresenter @Inject constructor() {

    interface View {
        fun markAsRead()
    }

    @Inject lateinit var deeplinkHandler: DeeplinkHandler
    @Inject lateinit var notificationDataMapper: NotificationDataMapper

    // Keeps track of open subscriptions, so they can be unsubscribed when the bound view holder is recycled.
    val subscriptions = CompositeSubscription()

    lateinit var view: View

    lateinit var notification: Notification
}
