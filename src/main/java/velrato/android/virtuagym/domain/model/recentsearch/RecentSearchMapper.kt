/*
 * Maps recent search items to and from database rows. fromCursor rebuilds an item and resolves the
 * stored type string back to a ResultType. toContentValues writes every column except _id, and it
 * takes club_id from the injected user details.
 */
package velrato.android.virtuagym.domain.model.recentsearch

import android.content.ContentValues
import android.database.Cursor

import app.activity.callbacks.TimestampValues

import velrato.android.common.data.Mapper
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.db.InvalidCursorException
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.virtuagym.presentation.screen.search.model.ExploreSearchListResultItem

import javax.inject.Inject

class RecentSearchMapper @Inject constructor() : Mapper(),
        Mapper.ContentValuesMapper<RecentSearchItem>,
        Mapper.CursorMapper<RecentSearchItem> {
    override fun fromCursor(cursor: Cursor): RecentSearchItem {
        val technicalValue = CursorHelper.getString(cursor, "type")!!
        // Matches the stored string against each ResultType's technicalValue, the same value
        // toContentValues writes. A row whose type equals a constant's technicalValue yields that
        // constant, and any other string leaves null.
        val resultType = ExploreSearchListResultItem.ResultType.values().find {
            technicalValue == it.technicalValue
        }
        if (resultType == null) {
            // An unknown type string fails the whole row with InvalidCursorException instead of
            // returning an item.
            throw InvalidCursorException(Exception("No type found for : ${CursorHelper.getString(cursor, "type")}"))
        }
        val rowId = CursorHelper.getLong(cursor, "_id")
        val clubId = CursorHelper.getLong(cursor, "club_id")
        // local_id and remote_id may be null, while image_id and title are required by the !!.
        val localId = CursorHelper.getLongOrNull(cursor, "local_id")
        val remoteId = CursorHelper.getLongOrNull(cursor, "remote_id")
        val imageId = CursorHelper.getString(cursor, "image_id")!!
        val title = CursorHelper.getString(cursor, "title")!!
        val isPro = CursorHelper.getBoolean(cursor, "is_pro")
        val timestamp = Timestamp.Factory.fromMillis(CursorHelper.getLong(cursor, "timestamp"))
        return RecentSearchItem(rowId, clubId, resultType, localId, remoteId, imageId, title, isPro, timestamp)
    }

    /**
     * Must be injected before toContentValues runs; fromCursor does not use it.
     */
    @Inject lateinit var userDetails: UserDetails

    override fun toContentValues(item: RecentSearchItem): ContentValues {
        val contentValues = ContentValues()
        contentValues.put("club_id", userDetails.clubId)
        contentValues.put("type", item.type.technicalValue)
        contentValues.put("local_id", item.localId)
        contentValues.put("remote_id", item.remoteId)
        contentValues.put("image_id", item.imageId)
        contentValues.put("title", item.title)
        contentValues.put("is_pro", if (item.isPro) 1 else 0)
        TimestampValues.putTimestamp(item.timestamp, contentValues, "timestamp")
        return contentValues
    }
}
