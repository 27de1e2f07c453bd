/*
 * Converts club goals between three forms: server JSON models, database cursor rows, and
 * ContentValues for writes. toContentValues and fromCursor use the same six column names, so a row
 * written by one reads back through the other. The order property is stored in the column "ord".
 * JSON mapping takes the club id from the injected userDetails rather than the payload, so
 * injection must finish before toEntity or toEntities is called.
 */
package velrato.android.common.domain.model.clubgoal

import android.content.ContentValues
import android.database.Cursor

import velrato.android.common.data.Mapper
import velrato.android.common.data.api.jsonModel.JsonModel
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.clubgoal.ClubGoalJsonModel

import javax.inject.Inject

class ClubGoalMapper @Inject constructor() :
    Mapper(),
    Mapper.JsonModelMapper<ClubGoalJsonModel, ClubGoal>,
    Mapper.ContentValuesMapper<ClubGoal>,
    Mapper.CursorMapper<ClubGoal> {

    /**
     * This is lateinit, so reading it before field injection throws
     * UninitializedPropertyAccessException. Only map reads it.
     */
    @Inject lateinit var userDetails: UserDetails

    /**
     * Each model goes through map, the same as toEntity. An empty list yields an empty list.
     */
    override fun toEntities(jsonModels: List<ClubGoalJsonModel>): List<ClubGoal> =
        jsonModels.map { map(it) }

    override fun fromCursor(cursor: Cursor): ClubGoal {
        val clubId: Long = CursorHelper.getLong(cursor, "club_id")
        val goalId: Long = CursorHelper.getLong(cursor, "goal_id")
        // The !! makes a null technical_value or name throw a NullPointerException rather than
        // build a goal with a missing string.
        val technicalValue = CursorHelper.getString(cursor, "technical_value")!!
        val enabled = CursorHelper.getBoolean(cursor, "enabled")
        val name = CursorHelper.getString(cursor, "name")!!
        val order = CursorHelper.getLong(cursor, "ord")
        return ClubGoal(clubId, goalId, technicalValue, enabled, name, order)
    }

    override fun toEntity(jsonModel: ClubGoalJsonModel): ClubGoal = map(jsonModel)

    fun map(jsonModel: ClubGoalJsonModel): ClubGoal {
        // Goals are stored under the club of the current user
        val clubId: Long = userDetails.clubId
        val goalId: Long = jsonModel.id
        val technicalValue = jsonModel.technicalName
        val enabled = jsonModel.enabled
        val name = jsonModel.name
        val order = jsonModel.order
        return ClubGoal(clubId, goalId, technicalValue, enabled, name, order)
    }

    /**
     * The keys must stay identical to the names read in fromCursor, or stored goals will not load
     * back.
     */
    override fun toContentValues(clubGoal: ClubGoal): ContentValues = ContentValues().apply {
        put("club_id", clubGoal.clubId)
        put("goal_id", clubGoal.goalId)
        put("technical_value", clubGoal.technicalValue)
        put("enabled", clubGoal.enabled)
        put("name", clubGoal.name)
        put("ord", clubGoal.order)
    }
}
