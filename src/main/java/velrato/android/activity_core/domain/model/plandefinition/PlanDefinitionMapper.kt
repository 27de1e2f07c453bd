/*
 * Converts plan definitions between three forms: server JSON models, local database rows read
 * through a Cursor, and ContentValues written back to the same columns. Both read paths look the
 * goal id up in DefaultGoalOption using the resources from resourceRetriever. Each path turns an
 * unknown goal into its own invalid-input exception. Only the JSON path builds the per-day
 * activity lists, through activityMapper; rows read from the cursor carry an empty activity list.
 * Both injected fields must be set before any mapping call.
 */
package velrato.android.activity_core.domain.model.plandefinition

import android.content.ContentValues
import android.database.Cursor

import com.bluelinelabs.logansquare.LoganSquare

import app.activity.callbacks.TimestampValues

import velrato.android.activity_core.domain.api.plandefinition.jsonmodel.PlanDefinitionJsonModel
import velrato.android.activity_core.domain.api.plandefinition.requestbody.PlanDefinitionJsonRequestBody
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activity.ActivityMapper
import velrato.android.common.data.Mapper
import velrato.android.common.data.api.jsonModel.InvalidJsonModelException
import velrato.android.common.data.api.jsonModel.JsonModel
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.db.InvalidCursorException
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.model.difficulty.Difficulty
import velrato.android.common.domain.model.goal.DefaultGoalOption
import velrato.android.common.extensions.putPositiveLong
import velrato.android.common.presentation.resource.ResourceRetriever

import javax.inject.Inject

class PlanDefinitionMapper @Inject constructor(): Mapper(), Mapper.CursorMapper<PlanDefinition>, Mapper.JsonModelMapper<PlanDefinitionJsonModel, PlanDefinition>, Mapper.JsonRequestBodyMapper<PlanDefinitionJsonRequestBody, PlanDefinition>, Mapper.ContentValuesMapper<PlanDefinition> {

    /**
     * Thrown when a goal id matches no DefaultGoalOption. It is only thrown inside try blocks that
     * catch it, so callers see InvalidCursorException or InvalidJsonModelException instead.
     */
    class UnknownPlanDefinitionGoal(goal: Long): Exception("PlanDefinition unknown goal : $goal")

    /**
     * Field-injected and lateinit, so calling a mapping method before injection fails with
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var activityMapper: ActivityMapper
    @Inject lateinit var resourceRetriever: ResourceRetriever

    override fun toEntities(jsonModels: List<PlanDefinitionJsonModel>): List<PlanDefinition> {
        val planDefinitions = ArrayList<PlanDefinition>()
        // Invalid models are logged and dropped, so the batch still succeeds and the result can be
        // shorter than the input. For example, three models where one has an unknown goal yield
        // two entities. Only InvalidJsonModelException is caught; any other exception aborts the
        // whole list.
        jsonModels.forEach { jsonModel ->
            try {
                planDefinitions.add(toPlanDefinition(jsonModel))
            } catch (e: InvalidJsonModelException) {
                e.printStackTrace()
            }
        }
        return planDefinitions
    }

    override fun fromCursor(cursor: Cursor): PlanDefinition {
        // The modified column is read as milliseconds, whereas the JSON path reads seconds. It is
        // read outside the try, so a failure here is not wrapped.
        val modified = Timestamp.Factory.fromMillis(CursorHelper.getLong(cursor, "modified"))

        // Only an unknown goal becomes InvalidCursorException. A null name or description fails on
        // !! with an unwrapped NullPointerException.
        try {
            val difficulty = Difficulty.fromInt(CursorHelper.getInt(cursor, "difficulty"))
            val privacy = Privacy.fromTechnicalValue(CursorHelper.getInt(cursor, "privacy_setting"))
            val goalId = CursorHelper.getLong(cursor, "goal")
            val goal = DefaultGoalOption.findGoalById(goalId, resourceRetriever.resources) ?: throw UnknownPlanDefinitionGoal(goalId)
            val id = CursorHelper.getLong(cursor, "_id")
            // Only planid and clubid are read as nullable; the other long columns are not.
            val planId = CursorHelper.getLongOrNull(cursor, "planid")
            val name = CursorHelper.getString(cursor, "name")!!
            val order = CursorHelper.getLong(cursor, "ord")
            val thumbnailHash = CursorHelper.getString(cursor, "thumbnail")
            val descriptionHtml = CursorHelper.getString(cursor, "descr")!!
            val duration = CursorHelper.getLong(cursor, "duration")
            val equipment = CursorHelper.getString(cursor, "equipment")
            val equipmentKeys = CursorHelper.getStringList(cursor, "equipment_keys")
            val dayNamesJson = CursorHelper.getString(cursor, "day_names")
            // Without parsable day names a single empty day name is used
            var dayNames: List<String> = dayNamesJson?.let {
                try {
                    LoganSquare.parseList(it, String::class.java)
                } catch (exception: Exception) { null }
            } ?: listOf("")
            val repeatNr = CursorHelper.getInt(cursor, "repeat")
            // The "pro" column fills the same constructor slot that toContentValues writes back
            // from proOnly.
            val isAppleWatch = CursorHelper.getBoolean(cursor, "pro")
            val daysPerWeek = CursorHelper.getInt(cursor, "perweek")
            val isCustom = CursorHelper.getBoolean(cursor, "is_custom")
            val isPublic = CursorHelper.getBoolean(cursor, "is_public")
            val isMine = CursorHelper.getBoolean(cursor, "is_mine")
            val isAnyTimeWorkout = CursorHelper.getBoolean(cursor, "is_circuit_training")
            val clubId = CursorHelper.getLongOrNull(cursor, "clubid")
            val deleted = CursorHelper.getBoolean(cursor, "deleted")
            val dirty = CursorHelper.getBoolean(cursor, "dirty")

            // The id is the row's _id, and the activity list is always empty here.
            return PlanDefinition(id, planId, name, modified, order, thumbnailHash, descriptionHtml, difficulty, duration, goal, privacy, equipment, equipmentKeys, dayNames, repeatNr, isAppleWatch, daysPerWeek, isCustom, isPublic, isMine, isAnyTimeWorkout, clubId, deleted, dirty, arrayListOf())
        } catch (notFoundException: UnknownPlanDefinitionGoal) {
            throw InvalidCursorException(notFoundException)
        }
    }

    /**
     * Unlike toEntities, this lets InvalidJsonModelException reach the caller.
     */
    override fun toEntity(jsonModel: PlanDefinitionJsonModel): PlanDefinition? {
        return toPlanDefinition(jsonModel)
    }

    override fun toContentValues(planDefinition: PlanDefinition): ContentValues {
        val values = ContentValues()
        // Equipment keys go in through joinWithCommas, and fromCursor reads them back with
        // CursorHelper.getStringList.
        val equipmentKeysJson = joinWithCommas(planDefinition.equipmentKeys)

        // If dayNames is null or fails to serialize, day_names is stored as null. fromCursor then
        // reads it back as a single empty day name.
        var dayNamesJson : String? = null
        planDefinition.dayNames?.let {
            dayNamesJson = try {
                LoganSquare.serialize(it)
            } catch (exception: Exception) { null }
        }

        // No _id is put; only the remote id goes into planid.
        values.putPositiveLong("planid", planDefinition.remoteId)
        values.put("name", planDefinition.name)
        values.put("clubid", planDefinition.clubId)
        values.put("thumbnail", planDefinition.thumbnail)
        values.put("goal", planDefinition.goal.id)
        values.put("duration", planDefinition.duration)
        values.put("difficulty", planDefinition.difficulty.id)
        values.put("descr", planDefinition.description)
        values.put("repeat", planDefinition.repeat)
        // Booleans are stored as 1 or 0.
        values.put("pro", if (planDefinition.proOnly) 1 else 0)
        values.put("perweek", planDefinition.daysPerWeek)
        values.put("is_custom", if (planDefinition.isCustom) 1 else 0)
        values.put("is_public", if (planDefinition.isPublic) 1 else 0)
        values.put("is_mine", if (planDefinition.isMine) 1 else 0)
        values.put("is_circuit_training", if (planDefinition.isCircuitTraining) 1 else 0)
        values.put("privacy_setting", planDefinition.privacy.technicalValue)
        values.put("equipment", planDefinition.equipment)
        values.put("equipment_keys", equipmentKeysJson)
        values.put("day_names", dayNamesJson)
        values.put("ord", planDefinition.order)
        TimestampValues.putTimestamp(planDefinition.modified, values, "modified")
        values.put("dirty", if (planDefinition.dirty) 1 else 0)
        values.put("deleted", if (planDefinition.deleted) 1 else 0)
        return values
    }

    fun toPlanDefinition(jsonModel: PlanDefinitionJsonModel): PlanDefinition {
        // The JSON edit time is in seconds; for example, timestamp_edit 1700 becomes a Timestamp
        // of 1700 seconds.
        val modified = Timestamp.Factory.fromSeconds(jsonModel.timestamp_edit.toLong())

        // act_days yields one inner list per day, in order, and a null act_days gives an empty
        // list. The list is built outside the try, so failures from activityMapper are not
        // wrapped.
        val activities = ArrayList<List<Activity>>()
        jsonModel.act_days?.forEach { jsonActivities ->
            val countActivities = ArrayList<Activity>()
            jsonActivities.forEach { jsonActivity ->
                countActivities.add(activityMapper.toEntity(jsonActivity))
            }
            activities.add(countActivities)
        }

        // Missing day names give an empty list here, unlike fromCursor's single empty name.
        val dayNames = jsonModel.day_names ?: emptyList<String>()

        try {
            val difficulty = Difficulty.fromInt(jsonModel.difficulty)
            val privacy = Privacy.fromTechnicalValue(jsonModel.privacy_setting)
            val goal = DefaultGoalOption.findGoalById(jsonModel.goal.toLong(), resourceRetriever.resources) ?: throw UnknownPlanDefinitionGoal(jsonModel.goal.toLong())
            val planId = jsonModel.id
            val name = jsonModel.name!!
            // A missing order or duration becomes 0.
            val order = jsonModel.order?.toLong() ?: 0L
            val thumbnailHash = jsonModel.thumb
            val descriptionHtml = jsonModel.description!!
            val duration = jsonModel.duration?.toLong() ?: 0L
            val equipment = jsonModel.equipment
            val equipmentKeys = jsonModel.equipment_keys
            val repeatNr = jsonModel.repeat_nr
            // Flags are true only for exactly 1; for example, pro 0 or 2 gives false.
            val isAppleWatch = jsonModel.pro == 1
            val daysPerWeek = jsonModel.days_per_week
            val isCustom = jsonModel.is_custom == 1
            val isPublic = jsonModel.is_public == 1
            val isCircuitTraining = jsonModel.is_circuit_training == 1
            val clubId = jsonModel.club_id
            val deleted = jsonModel.deleted == 1

            // A definition from the server has no local id, and isMine and dirty are both false.
            return PlanDefinition(null, planId, name, modified, order, thumbnailHash, descriptionHtml, difficulty, duration, goal, privacy, equipment, equipmentKeys, dayNames, repeatNr, isAppleWatch, daysPerWeek, isCustom, isPublic, false, isCircuitTraining, clubId, deleted, false, activities)
        } catch (unknownDifficulty: UnknownPlanDefinitionGoal) {
            // This rewraps the unknown goal so that toEntities can skip the model.
            throw InvalidJsonModelException(unknownDifficulty)
        }
    }

}
