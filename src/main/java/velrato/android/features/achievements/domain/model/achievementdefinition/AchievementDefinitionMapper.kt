/*
 * Converts achievement definitions between three forms: JSON models from the API, database cursor
 * rows, and ContentValues for writes. The write operation uses toContentValues, and fromCursor
 * reads back the same nine columns. hidden is kept as 1 or 0 in storage, so values round-trip
 * through the database.
 */
package velrato.android.features.achievements.domain.model.achievementdefinition

import android.content.ContentValues
import android.database.Cursor

import velrato.android.common.data.Mapper
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.domain.api.achievementdefinition.jsonmodel.AchievementDefinitionJsonModel
import velrato.android.features.achievements.domain.db.achievementdefinition.AchievementDefinitionTable

import javax.inject.Inject

class AchievementDefinitionMapper @Inject constructor() : Mapper(), Mapper.ContentValuesMapper<AchievementDefinition>, Mapper.JsonModelMapper<AchievementDefinitionJsonModel, AchievementDefinition>, Mapper.CursorMapper<AchievementDefinition> {

    /**
     * Builds a definition directly from the JSON fields. The id is widened to Long, and a null
     * hint is replaced by an empty string so that the entity's hint stays non-null.
     */
    override fun toEntity(jsonModel: AchievementDefinitionJsonModel): AchievementDefinition {
        return AchievementDefinition(
                jsonModel.id.toLong(),
                jsonModel.name,
                jsonModel.url_id,
                jsonModel.thumb,
                jsonModel.hidden == 1,
                jsonModel.points,
                jsonModel.type,
                jsonModel.achieved_message,
                jsonModel.hint ?: "")
    }

    /**
     * Keeps the input order; an empty list gives an empty list.
     */
    override fun toEntities(jsonModels: List<AchievementDefinitionJsonModel>): List<AchievementDefinition> {
        return jsonModels.map { jsonModel -> toEntity(jsonModel) }
    }

    /**
     * Reads one definition from the cursor's current row by column name. The caller must position
     * the cursor on a row first.
     */
    override fun fromCursor(cursor: Cursor): AchievementDefinition {
        val ID = CursorHelper.getLong(cursor, AchievementDefinitionTable.Companion.ID)
        // name, url id, thumb and hint are asserted non-null with !!, so a NULL in any of them
        // throws. hint can only be NULL in rows not written by toContentValues, which always
        // stores a string.
        val name = CursorHelper.getString(cursor, AchievementDefinitionTable.Companion.NAME)!!
        val urlId = CursorHelper.getString(cursor, AchievementDefinitionTable.Companion.URL_ID)!!
        val thumb = CursorHelper.getString(cursor, AchievementDefinitionTable.Companion.THUMB)!!
        // hidden is read back as a Boolean from the 1 or 0 that toContentValues writes.
        val hidden = CursorHelper.getBoolean(cursor, AchievementDefinitionTable.Companion.HIDDEN)
        val points = CursorHelper.getInt(cursor, AchievementDefinitionTable.Companion.POINTS)
        // type and achievedMessage may be null and are passed through unchanged.
        val type = CursorHelper.getString(cursor, AchievementDefinitionTable.Companion.TYPE)
        val achievedMessage = CursorHelper.getString(cursor, AchievementDefinitionTable.Companion.ACHIEVED_MESSAGE)
        val hint = CursorHelper.getString(cursor, AchievementDefinitionTable.Companion.HINT)!!

        return AchievementDefinition(ID, name, urlId, thumb, hidden, points, type, achievedMessage, hint)
    }

    /**
     * Fills every table column, so a replace writes a complete row.
     */
    override fun toContentValues(achievementDefinition: AchievementDefinition): ContentValues {
        val cv = ContentValues()

        // The remote id goes into the unique ach_id column, which is what makes later replaces
        // overwrite this row.
        cv.put(AchievementDefinitionTable.Companion.ID, achievementDefinition.remoteId)
        // A null message is put as NULL. The table rejects NULL in this column, so such a
        // definition fails to be written.
        cv.put(AchievementDefinitionTable.Companion.ACHIEVED_MESSAGE, achievementDefinition.achievedMessage)
        // The flag is stored as an integer, 1 or 0, matching the INTEGER column.
        cv.put(AchievementDefinitionTable.Companion.HIDDEN, if (achievementDefinition.hidden) 1 else 0)
        cv.put(AchievementDefinitionTable.Companion.NAME, achievementDefinition.name)
        cv.put(AchievementDefinitionTable.Companion.URL_ID, achievementDefinition.urlId)
        cv.put(AchievementDefinitionTable.Companion.THUMB, achievementDefinition.thumb)
        cv.put(AchievementDefinitionTable.Companion.POINTS, achievementDefinition.points)
        cv.put(AchievementDefinitionTable.Companion.TYPE, achievementDefinition.type)
        cv.put(AchievementDefinitionTable.Companion.HINT, achievementDefinition.hint)

        return cv
    }
}
