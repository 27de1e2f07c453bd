package velrato.android.virtuagym.presentation.screen.notificationcenter.view

import android.os.Build
import app.clicks.ViewClickListener
import android.text.Html
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.virtuagym.domain.model.notification.Notification
import velrato.android.virtuagym.presentation.screen.notificationcenter.view.listitem.view.NotificationItemViewHolder
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_holder_notification_item.view.*

class NotificationCenterAdapter @Inject constructor() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<Notification> = listOf()

    init {
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_holder_notification_item, parent, false)
        return NotificationItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as NotificationItemViewHolder
        val notification = items[position]

        holder.itemView.setOnClickListener(ViewClickListener(holder))

        holder.imageLoader.loadThumb(notification.notificationImage, ImageQualityPath.NOTIFICATION_THUMB_140_140)
                .centerCrop()
                .into(holder.itemView.notification_image)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.itemView.notification_text.text = Html.fromHtml(notification.notificationText, Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST or Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV)
        } else {
            @Suppress("DEPRECATION")
            holder.itemView.notification_text.text = Html.fromHtml(notification.notificationText)
        }
        holder.itemView.notification_time.text = DateUtils.getRelativeTimeSpanString(
                notification.timestamp.timeInMillis,
                System.currentTimeMillis(),
                0,
                DateUtils.FORMAT_ABBREV_ALL
        ).toString()

        with(holder.presenter) {
            view = holder
            this.notification = notification
        }

        if (notification.isClicked)
            holder.markAsRead()
        else
            holder.markAsUnread()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        return items[position].timestamp.timeInMillis
    }

}
