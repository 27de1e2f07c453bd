/*
 * Converts achievement instances between API JSON models, database cursor rows and ContentValues
 * for writing. JSON timestamps are read as seconds, while cursor rows and ContentValues use
 * milliseconds, so an instance moved from the API into the database and read back keeps the same
 * instant. Instances built from JSON always start unviewed, and the viewed column is only written
 * when the flag is true.
 */
package velrato.android.features.achievements.domain.model.achievementinstance

import android.content.ContentValues
import android.database.Cursor

import velrato.android.common.data.Mapper
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.api.achievementinstance.jsonmodel.AchievementInstanceJsonModel

import javax.inject.Inject

class AchievementInstanceMapper @Inject constructor() : Mapper(),
    Mapper.JsonModelMapper<AchievementInstanceJsonModel, AchievementInstance>,
    Mapper.ContentValuesMapper<AchievementInstance>,
    Mapper.CursorMapper<AchievementInstance> {

    override fun toEntities(jsonModels: List<AchievementInstanceJsonModel>): List<AchievementInstance> =
        jsonModels.map { jsonModel ->
            toEntity(jsonModel)
        }.toList()

    override fun fromCursor(cursor: Cursor): AchievementInstance {
        // The column is read as milliseconds, the same unit toContentValues writes, unlike the
        // seconds used by toEntity.
        val timestampAchieved = Timestamp.Factory.fromMillis(CursorHelper.getLong(cursor, "timestamp_achieved"))
        return AchievementInstance(
            CursorHelper.getLong(cursor, "ach_id"),
            CursorHelper.getInt(cursor, "progress"),
            CursorHelper.getBoolean(cursor, "deleted"),
            timestampAchieved,
            CursorHelper.getBoolean(cursor, "viewed")
        )
    }

    override fun toEntity(jsonModel: AchievementInstanceJsonModel): AchievementInstance {
        // The JSON field is taken as seconds, whereas fromCursor reads milliseconds.
        val timestampAchieved = Timestamp.Factory.fromSeconds(jsonModel.timestamp_achieved.toLong())
        // Deleted is true only when the field equals exactly 1, so 0 or 2 both give false; viewed
        // is not in the JSON model and starts false.
        return AchievementInstance(
            jsonModel.ach_id.toLong(),
            jsonModel.progress,
            jsonModel.deleted == 1,
            timestampAchieved,
            false
        )
    }

    override fun toContentValues(achievementInstance: AchievementInstance): ContentValues {
        val contentValues = ContentValues()
        val timestampAchieved = achievementInstance.timestampAchieved

        contentValues.put("ach_id", achievementInstance.definitionId)
        contentValues.put("progress", achievementInstance.progress)
        // Stored as 1 or 0, the same encoding the JSON model uses for this field.
        contentValues.put("deleted", if (achievementInstance.isDeleted) 1 else 0)
        // Written in milliseconds, the unit fromCursor reads back.
        contentValues.put("timestamp_achieved", timestampAchieved.timeInMillis)

        // Only written when set, so an existing viewed flag is not reset
        if (achievementInstance.isViewed) {
            contentValues.put("viewed", 1)
        }

        return contentValues
    }
}
