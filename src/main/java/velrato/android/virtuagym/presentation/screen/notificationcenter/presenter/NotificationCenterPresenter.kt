/*
 * Loads up to 50 notifications whose deleted column is 0, newest first, from the notification
 * table and passes them to the attached View. The query is built with SqlQueryBuilder and run
 * through CursorQueryRunner. Cursor rows become Notification objects via the repository's
 * NotificationMapper. Each load's subscription joins one CompositeSubscription owned by the
 * presenter. The view must be assigned before onResume or loadNotifications runs, since both read
 * it.
 */
package velrato.android.virtuagym.presentation.screen.notificationcenter.presenter

import velrato.android.common.data.analytics.AnalyticsScreen
import app.data.rxmap.CursorQueryRunner
import app.data.rxmap.SqlQueryBuilderFactory

import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.data.db.MapCursorToEntitiesFunction
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.extensions.RxJavaExtensionsUtils
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.virtuagym.domain.db.notification.NotificationDataMapper
import velrato.android.virtuagym.domain.db.notification.NotificationRepository
import velrato.android.virtuagym.domain.model.notification.Notification
import velrato.android.virtuagym.domain.model.notification.NotificationMapper

import javax.inject.Inject

import rx.subscriptions.CompositeSubscription

class NotificationCenterPresenter @Inject constructor() : ScreenPresenter() {

    /**
     * Lateinit, so any call that reaches it before the screen assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: View

    interface View {
        fun showNotifications(notifications: List<Notification>)
        fun showEmptyState()
        fun isEmpty(): Boolean
        fun setRefreshing2(refreshing: Boolean)
        fun hideLoading()
        fun shouldTrackScreenView(): Boolean
    }

    @Inject
    lateinit var notificationRepository: NotificationRepository

    @Inject
    lateinit var notificationDataMapper: NotificationDataMapper

    @Inject
    lateinit var syncWorkerManager: SyncWorkerManager

    @Inject
    lateinit var analyticsInteractor: FirebaseAnalyticsInteractor

    /**
     * Collects every load subscription so they can be released together; repeated loads add one
     * entry each.
     */
    val subscriptions = CompositeSubscription()

    /**
     * The screen view is logged on every resume while the view asks for it.
     */
    fun onResume() {
        if (view.shouldTrackScreenView()) {
            analyticsInteractor.trackScreen(AnalyticsScreen.NOTIFICATION_CENTER)
        }
    }

    fun loadNotifications() {
        // Only the success path is handled here; the list, possibly empty, goes straight to the
        // view.
        val onSuccess = { notifications: List<Notification> -> view.showNotifications(notifications) }
        val repository = notificationRepository
        val builder: SqlQueryBuilder = SqlQueryBuilderFactory.create()
        builder.from("notification")
        // The where and equalTo pair keeps rows whose deleted value equals 0, so soft-deleted
        // notifications are excluded.
        builder.where("deleted")
        builder.equalTo(0)
        // Newest timestamp first with a cap of 50: with 80 stored rows, the 30 oldest are not
        // shown.
        builder.orderBy("timestamp DESC")
        builder.limit(50)
        val single = CursorQueryRunner.query(builder.build())
        val mapper: NotificationMapper = repository.notificationMapper
        val subscription = RxJavaExtensionsUtils.subscribeSingleAction(
            RxJavaExtensionsUtils.applySchedulers(single.map(MapCursorToEntitiesFunction(mapper))),
            onSuccess
        )
        subscriptions.add(subscription)
    }
}
