/*
 * Maps between TrainingSessionActivity and rows of the training session activity table. fromCursor
 * reads the guid and the two id columns from the current cursor row. toContentValues writes the
 * entity's guid and activity instance ids back under the same three column names.
 */
package velrato.android.activity_core.trainingsessions.db

import android.content.ContentValues
import android.database.Cursor
import velrato.android.activity_core.trainingsessions.model.TrainingSessionActivity
import velrato.android.common.data.Mapper
import velrato.android.common.data.db.CursorHelper

object TrainingSessionActivityMapper : Mapper(), Mapper.ContentValuesMapper<TrainingSessionActivity>, Mapper.CursorMapper<TrainingSessionActivity> {

    override fun fromCursor(cursor: Cursor): TrainingSessionActivity {
        // The guid column is NOT NULL in TrainingSessionActivityTable, so this assertion holds for
        // rows created by that schema.
        val sessionGuid = CursorHelper.getString(cursor, "training_session_guid")!!
        val localId = CursorHelper.getLongOrNull(cursor, "local_id")
        val remoteId = CursorHelper.getLongOrNull(cursor, "remote_id")
        return TrainingSessionActivity(sessionGuid, localId, remoteId)
    }

    override fun toContentValues(entity: TrainingSessionActivity): ContentValues {
        return ContentValues().apply {
            put("training_session_guid", entity.guid)
            // A null id is stored as SQL NULL, which fromCursor reads back as null.
            put("local_id", entity.activityInstanceLocalId)
            put("remote_id", entity.activityInstanceRemoteId)
        }
    }
}
