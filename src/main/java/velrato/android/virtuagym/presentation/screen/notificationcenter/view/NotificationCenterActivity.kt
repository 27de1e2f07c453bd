package velrato.android.virtuagym.presentation.screen.notificationcenter.view

import android.os.Bundle
import app.listener.CallbackDispatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import velrato.android.common.extensions.alignBelow
import velrato.android.common.extensions.applyBottomInset
import velrato.android.common.extensions.applyTopInset
import velrato.android.common.extensions.ioToMainSingle
import velrato.android.common.extensions.subscribeQuietly
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.domain.db.notification.operation.MarkAllNotificationsViewed
import velrato.android.virtuagym.domain.model.notification.Notification
import velrato.android.virtuagym.presentation.screen.notificationcenter.presenter.NotificationCenterPresenter
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_notification_center.*

class NotificationCenterActivity : BaseActivity(), NotificationCenterPresenter.View {

    @Inject lateinit var presenter: NotificationCenterPresenter
    @Inject lateinit var adapter: NotificationCenterAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification_center)
        Injector.getActivityComponent(this).injectNotificationCenterActivity(this)

        setSupportActionBar(toolbar)
        supportActionBar?.setTitle(R.string.notification_center_title)
        displayBackArrow(toolbar)
        toolbar.applyTopInset()
        list.alignBelow(toolbar)
        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)
        setNavigationBarColor(R.color.white_fifty_percent_alpha, screen_container)

        swipe_refresh.setOnRefreshListener(CallbackDispatcher(this))

        list.layoutManager = LinearLayoutManager(this)
        adapter = NotificationCenterAdapter()
        list.adapter = adapter
        list.applyBottomInset()

        presenter.view = this
        presenter.loadNotifications()

        presenter.subscriptions.add(MarkAllNotificationsViewed().asSingle().ioToMainSingle().subscribeQuietly())
    }

    override fun showNotifications(notifications: List<Notification>) {
        adapter.items = notifications
        adapter.notifyDataSetChanged()
    }

    override fun isEmpty(): Boolean = adapter.items.isEmpty()

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    override fun showEmptyState() {
        list.scrollToPosition(0)
    }

    override fun hideLoading() {
        swipe_refresh.isRefreshing = false
    }

    override fun setRefreshing2(isRefreshing: Boolean) {
        no_content.visibility = if (isRefreshing) View.VISIBLE else View.GONE
        no_content.setContent(R.drawable.ic_no_notifications, R.string.no_notifications_yet)
    }

    override fun onDestroy() {
        presenter.subscriptions.clear()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    // The presenter only logs the screen view when this returns true.
    override fun shouldTrackScreenView(): Boolean {
        return true
    }

    companion object
}
