package velrato.android.virtuagym.presentation.screen.notificationcenter.view.listitem.view

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.presentation.adapter.LifecycleBoundViewHolder
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.notificationcenter.view.listitem.presenter.NotificationItemPresenter
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_holder_notification_item.view.*

class NotificationItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), LifecycleBoundViewHolder, NotificationItemPresenter.View {

    @Inject lateinit var presenter: NotificationItemPresenter
    @Inject lateinit var imageLoader: ImageLoader

    init {
        Injector.getViewComponent(itemView).injectNotificationItemViewHolder(this)
    }

    override fun markAsRead() {
        itemView.container.alpha = 0.50f
        itemView.circle.setImageResource(R.drawable.circle_empty)
        itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.bg_screen_secondary))
    }

    fun markAsUnread() {
        itemView.container.alpha = 1f
        itemView.circle.setImageResource(R.drawable.circle_filled)
        itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.bg_screen_primary))
    }

    override fun recycle() {
        presenter.subscriptions.clear()
    }

    companion object {

        @JvmField
        val viewType = 0
    }
}
