/*
 * Converts notifications between database cursor rows, JSON models from the API and ContentValues
 * for writing back to the database. The cursor and ContentValues sides use the same column names,
 * so a row written here can be read back by fromCursor, and booleans are stored as 1 or 0. JSON
 * models all go through toNotification, which toEntity and toEntities share.
 */
package velrato.android.virtuagym.domain.model.notification

import android.content.ContentValues
import android.database.Cursor

import app.activity.callbacks.TimestampValues

import velrato.android.common.data.Mapper
import velrato.android.common.data.api.jsonModel.JsonModel
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.unit.Timestamp
import velrato.android.virtuagym.domain.api.notification.jsonmodel.NotificationJsonModel

import javax.inject.Inject

class NotificationMapper @Inject constructor()
    : Mapper.CursorMapper<Notification>, Mapper.JsonModelMapper<NotificationJsonModel, Notification>, Mapper.ContentValuesMapper<Notification> {

    override fun fromCursor(cursor: Cursor): Notification {
        // The four text columns are required: a null in any of them makes the !! throw a
        // NullPointerException.
        val pushNotificationGuid = CursorHelper.getString(cursor, "push_notification_guid")!!
        val notificationText = CursorHelper.getString(cursor, "notification_text")!!
        val notificationImage = CursorHelper.getString(cursor, "notification_image")!!
        val deeplink = CursorHelper.getString(cursor, "deeplink")!!
        val viewed = CursorHelper.getBoolean(cursor, "viewed")
        val clicked = CursorHelper.getBoolean(cursor, "clicked")
        val deleted = CursorHelper.getBoolean(cursor, "deleted")
        val dirty = CursorHelper.getBoolean(cursor, "dirty")
        // The timestamp column is read as milliseconds.
        val timestamp = Timestamp.Factory.fromMillis(CursorHelper.getLong(cursor, "timestamp"))
        return Notification(pushNotificationGuid, notificationText, notificationImage, deeplink, viewed, clicked, deleted, dirty, timestamp)
    }

    /**
     * An empty list gives an empty result.
     */
    override fun toEntities(jsonModels: List<NotificationJsonModel>): List<Notification> {
        val notifications = ArrayList<Notification>()
        // Keeps the input order and produces one notification per JSON model.
        for (index in jsonModels.indices) {
            notifications.add(toNotification(jsonModels[index]))
        }
        return notifications
    }

    override fun toEntity(jsonModel: NotificationJsonModel): Notification = toNotification(jsonModel)

    fun toNotification(jsonModel: NotificationJsonModel): Notification {
        // dirty is always false here, so a notification built from JSON never starts out marked
        // dirty; viewed, clicked and deleted are copied as given.
        return Notification(jsonModel.guid, jsonModel.text, jsonModel.image, jsonModel.deeplink, jsonModel.viewed, jsonModel.clicked, jsonModel.deleted, false, Timestamp.Factory.fromMillis(jsonModel.timestamp))
    }

    override fun toContentValues(notification: Notification): ContentValues {
        val contentValues = ContentValues()
        contentValues.put("push_notification_guid", notification.pushNotificationGuid)
        contentValues.put("notification_text", notification.notificationText)
        contentValues.put("notification_image", notification.notificationImage)
        contentValues.put("deeplink", notification.deeplink)
        contentValues.put("viewed", if (notification.isViewed) 1 else 0)
        contentValues.put("clicked", if (notification.isClicked) 1 else 0)
        contentValues.put("dirty", if (notification.isDirty) 1 else 0)
        // The timestamp is written through TimestampValues under the same column that fromCursor
        // reads.
        TimestampValues.putTimestamp(notification.timestamp, contentValues, "timestamp")
        contentValues.put("deleted", if (notification.isDeleted) 1 else 0)
        return contentValues
    }
}
