/*
 * Converts activity definitions between three forms: API JSON models, database cursor rows and
 * ContentValues for writing rows. toEntity and fromCursor pass the same long positional argument
 * list to the ActivityDefinition constructor, and toContentValues writes the column names that
 * fromCursor reads, so a column renamed in one place must be renamed in the others. Both reading
 * paths take the avatar type from the injected userDetails rather than from the source data. An
 * unknown activity type is rethrown as InvalidJsonModelException or InvalidCursorException, and
 * toEntities drops models that fail that way.
 */
package velrato.android.activity_core.domain.model.activitydefinition

import android.content.ContentValues
import android.database.Cursor
import velrato.android.activity_core.domain.api.activitydefinition.jsonmodel.ActivityDefinitionJsonModel
import velrato.android.activity_core.domain.model.activity.set.SetType
import velrato.android.activity_core.domain.model.activityinstruction.ActivityInstruction
import velrato.android.common.data.Mapper
import velrato.android.common.data.api.jsonModel.InvalidJsonModelException
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.db.InvalidCursorException
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.conversion.Duration
import velrato.android.common.domain.model.difficulty.Difficulty
import velrato.android.common.domain.util.BitFiddling
import velrato.android.logging.Logger
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ActivityDefinitionMapper @Inject constructor() : Mapper(),
        Mapper.JsonModelMapper<ActivityDefinitionJsonModel, ActivityDefinition>,
        Mapper.ContentValuesMapper<ActivityDefinition>,
        Mapper.CursorMapper<ActivityDefinition> {

    /**
     * Field-injected and lateinit, so mapping before injection throws
     * UninitializedPropertyAccessException; its avatarType is read anew for every entity built.
     */
    @Inject
    lateinit var userDetails: UserDetails

    /**
     * Builds entities one by one through toEntity. A model rejected with InvalidJsonModelException
     * is printed and skipped, so the result can be shorter than the input; any other exception
     * escapes and aborts the whole list. An empty input gives an empty list.
     */
    override fun toEntities(jsonModels: List<ActivityDefinitionJsonModel>): List<ActivityDefinition> {
        val activityDefinitions = ArrayList<ActivityDefinition>()
        for (jsonModel in jsonModels) {
            val activityDefinition = try {
                toEntity(jsonModel)
            } catch (e: InvalidJsonModelException) {
                e.printStackTrace()
                null
            }

            activityDefinition?.let {
                activityDefinitions.add(it)
            }
        }

        return activityDefinitions
    }

    /**
     * Reads one database row. def_reps is a blob decoded by BitFiddling.bytesToInts, the
     * counterpart of intListToBytes in toContentValues, while the other list columns are
     * comma-joined text read through getStringList and getIntList. The blob is decoded before the
     * try, so a failure there is not wrapped in InvalidCursorException.
     */
    override fun fromCursor(cursor: Cursor): ActivityDefinition {
        val repsBlob = CursorHelper.getBlob(cursor, "def_reps")
        val repsArray = BitFiddling.bytesToInts(repsBlob)
        val repsInSets: MutableList<Int> = mutableListOf()

        for (rep in repsArray) {
            repsInSets.add(rep)
        }

        // Arguments are positional and must stay in constructor order. name, url_id and search are
        // asserted non-null and throw NullPointerException when CursorHelper returns null for
        // them. A stored 0 in club_id, avatar_rotation or avatar_scale is read back as null, so 0
        // cannot be told apart from absent. Unknown category strings become OTHER, while an
        // unknown def_set_type throws IllegalArgumentException from SetType.fromId, which this
        // method does not catch. Instructions are not read from the row and come back as an empty
        // list.
        try {
            return ActivityDefinition(
                    CursorHelper.getLong(cursor, "actdefid"),
                    CursorHelper.getString(cursor, "name")!!,
                    CursorHelper.getString(cursor, "description"),
                    CursorHelper.getString(cursor, "url_id")!!,
                    CursorHelper.getBoolean(cursor, "addable"),
                    CursorHelper.getString(cursor, "search")!!,
                    Type.fromId(CursorHelper.getInt(cursor, "activitytype")),
                    CursorHelper.getInt(cursor, "content_type"),
                    Difficulty.fromInt(CursorHelper.getInt(cursor, "difficulty")),
                    CursorHelper.getString(cursor, "equipment"),
                    CursorHelper.getStringList(cursor, "equipment_keys"),
                    CursorHelper.getString(cursor, "musc_prim"),
                    CursorHelper.getStringList(cursor, "musc_prim_keys"),
                    CursorHelper.getString(cursor, "musc_sec"),
                    CursorHelper.getStringList(cursor, "musc_sec_keys"),
                    Duration(CursorHelper.getLong(cursor, "def_duration"), TimeUnit.SECONDS),
                    CursorHelper.getString(cursor, "video"),
                    CursorHelper.getString(cursor, "video_female"),
                    CursorHelper.getString(cursor, "still"),
                    CursorHelper.getString(cursor, "still_female"),
                    CursorHelper.getString(cursor, "thumbnail"),
                    CursorHelper.getString(cursor, "thumbnail_female"),
                    CursorHelper.getInt(cursor, "ord"),
                    CursorHelper.getBoolean(cursor, "gps"),
                    CursorHelper.getFloat(cursor, "met"),
                    if (CursorHelper.getLong(cursor, "club_id") == 0L) null else CursorHelper.getLong(cursor, "club_id"),
                    CursorHelper.getBoolean(cursor, "pro"),
                    CursorHelper.getBoolean(cursor, "usesweights"),
                    CursorHelper.getBoolean(cursor, "readonly"),
                    CursorHelper.getBoolean(cursor, "is_class"),
                    CursorHelper.getBoolean(cursor, "hasdistance"),
                    CursorHelper.getBoolean(cursor, "has_3d_animation"),
                    if (CursorHelper.getFloat(cursor, "avatar_rotation") == 0.0f) null else CursorHelper.getFloat(cursor, "avatar_rotation"),
                    if (CursorHelper.getFloat(cursor, "avatar_scale") == 0.0f) null else CursorHelper.getFloat(cursor, "avatar_scale"),
                    CursorHelper.getBoolean(cursor, "is_yoga_activity"),
                    CursorHelper.getBoolean(cursor, "is_standing_animation"),
                    SetType.fromId(CursorHelper.getInt(cursor, "def_set_type")),
                    repsInSets,
                    CursorHelper.getIntList(cursor, "def_seconds_in_sets"),
                    CursorHelper.getIntList(cursor, "def_rests_after_sets"),
                    CursorHelper.getInt(cursor, "rest_after_exercise"),
                    CursorHelper.getString(cursor, "youtube_id"),
                    CursorHelper.getString(cursor, "youtube_id_female"),
                    userDetails.avatarType,
                    emptyList(),
                    CursorHelper.getString(cursor, "external_content_id"),
                    ActivityCategory.fromId(CursorHelper.getString(cursor, "category")),
                    CursorHelper.getBoolean(cursor, "deleted")
            )
        } catch (e: Type.UnknownActivityDefinitionType) {
            // Only an unknown activity type is converted here, so callers see it as
            // InvalidCursorException wrapping the original.
            throw InvalidCursorException(e)
        }
    }

    /**
     * Maps one API model. Integer flags become true only when exactly 1, so 0, 2 or -1 all give
     * false. timeBased picks set type id 1 (SECONDS) when true and 0 (REPS) otherwise.
     * availableOnKiosk and kioskRotation fill the positions that fromCursor fills from
     * has_3d_animation and avatar_rotation, and clubId, kioskRotation and avatarScale are passed
     * through unchanged rather than turning 0 into null as fromCursor does.
     */
    override fun toEntity(jsonModel: ActivityDefinitionJsonModel): ActivityDefinition {
        try {
            // Type.fromId can throw UnknownActivityDefinitionType, which the first catch turns
            // into InvalidJsonModelException.
            val activityType = Type.fromId(jsonModel.type)
            val difficulty = Difficulty.fromInt(jsonModel.difficulty)
            val instructions: MutableList<ActivityInstruction> = mutableListOf()

            // A null instruction list leaves an empty list; each instruction string is paired with
            // this definition's id.
            jsonModel.instructions?.let {
                for (instruction in it) {
                    instructions.add(ActivityInstruction(jsonModel.id, instruction))
                }
            }

            // Argument order must match the constructor and fromCursor; swapping two arguments of
            // the same type would still compile.
            val activityDefinition = ActivityDefinition(
                    jsonModel.id,
                    jsonModel.name,
                    jsonModel.description,
                    jsonModel.urlId,
                    jsonModel.addable == 1,
                    jsonModel.searchfield,
                    activityType,
                    jsonModel.contentType,
                    difficulty,
                    jsonModel.equipment,
                    jsonModel.equipmentKeys,
                    jsonModel.primaryMuscleGroups,
                    jsonModel.primaryMuscleGroupsKeys,
                    jsonModel.secondaryMuscleGroups,
                    jsonModel.secondaryMuscleGroupsKeys,
                    Duration(jsonModel.duration, TimeUnit.SECONDS),
                    jsonModel.video,
                    jsonModel.videoFemale,
                    jsonModel.img,
                    jsonModel.imgFemale,
                    jsonModel.thumb,
                    jsonModel.thumbFemale,
                    jsonModel.order,
                    jsonModel.gpsTrackable == 1,
                    jsonModel.met,
                    jsonModel.clubId,
                    jsonModel.pro == 1,
                    jsonModel.usesWeights == 1,
                    jsonModel.readOnly == 1,
                    jsonModel.isClass == 1,
                    jsonModel.hasDistance == 1,
                    jsonModel.availableOnKiosk == 1,
                    jsonModel.kioskRotation,
                    jsonModel.avatarScale,
                    jsonModel.yogaExercise == 1,
                    jsonModel.standingAnimation == 1,
                    SetType.fromId(if (jsonModel.timeBased) 1 else 0),
                    jsonModel.reps,
                    jsonModel.timeReps,
                    jsonModel.restSets,
                    jsonModel.restAfterExercise,
                    jsonModel.youtubeId,
                    jsonModel.youtubeIdFemale,
                    userDetails.avatarType,
                    instructions,
                    jsonModel.externalContentId,
                    ActivityCategory.fromId(jsonModel.category),
                    jsonModel.deleted == 1
            )

            return activityDefinition
        }
        catch (e: Type.UnknownActivityDefinitionType) {
            throw InvalidJsonModelException(e)
        } catch (e: Exception) {
            Logger.recordThrowable(e)
            throw e
        }
    }

    /**
     * Writes one row in the column layout fromCursor reads. Lists become comma-joined strings via
     * joinWithCommas, except repsInSets, which is stored as bytes under def_reps; booleans become
     * 1 or 0. name_safe is written here but not read by fromCursor, and neither instructions nor
     * avatar type are written.
     */
    override fun toContentValues(activityDefinition: ActivityDefinition): ContentValues {
        val contentValues = ContentValues()
        val equipmentKeysAsString = joinWithCommas(activityDefinition.equipmentKeys)
        val primMusclesKeysAsString = joinWithCommas(activityDefinition.primaryMuscleGroupKeys)
        val secMusclesKeysAsString = joinWithCommas(activityDefinition.secondaryMuscleGroupKeys)
        val secondsInSetsAsString = joinWithCommas(activityDefinition.secondsInSets)
        val restsAfterRestSetsAsString = joinWithCommas(activityDefinition.restAfterSets)
        // Stored as totalSeconds and read back with TimeUnit.SECONDS, so a 90-second duration is
        // saved as 90.
        val defaultDuration = activityDefinition.duration.totalSeconds

        contentValues.put("actdefid", activityDefinition.remoteId)
        contentValues.put("name", activityDefinition.name)
        contentValues.put("name_safe", activityDefinition.nameSafe)
        contentValues.put("description", activityDefinition.description)
        contentValues.put("url_id", activityDefinition.urlId)
        contentValues.put("addable", if (activityDefinition.isAddable) 1 else 0)
        contentValues.put("search", activityDefinition.searchField)
        // type.id and difficulty.id are the ids that Type.fromId and Difficulty.fromInt turn back
        // into values in fromCursor.
        contentValues.put("activitytype", activityDefinition.type.id)
        contentValues.put("content_type", activityDefinition.contentType)
        contentValues.put("difficulty", activityDefinition.difficulty.id)
        contentValues.put("equipment", activityDefinition.equipment)
        contentValues.put("equipment_keys", equipmentKeysAsString)
        contentValues.put("musc_prim", activityDefinition.primaryMuscleGroups)
        contentValues.put("musc_prim_keys", primMusclesKeysAsString)
        contentValues.put("musc_sec", activityDefinition.secondaryMuscleGroups)
        contentValues.put("musc_sec_keys", secMusclesKeysAsString)
        contentValues.put("def_duration", defaultDuration)
        contentValues.put("video", activityDefinition.maleVideoFileName)
        contentValues.put("video_female", activityDefinition.femaleVideoFileName)
        contentValues.put("still", activityDefinition.maleStillFileName)
        contentValues.put("still_female", activityDefinition.femaleStillFileName)
        contentValues.put("thumbnail", activityDefinition.maleThumbId)
        contentValues.put("thumbnail_female", activityDefinition.femaleThumbId)
        contentValues.put("ord", activityDefinition.order)
        contentValues.put("gps", if (activityDefinition.gpsTrackable) 1 else 0)
        contentValues.put("met", activityDefinition.met)
        // A null clubId is put as null; fromCursor treats a read value of 0 as null, and rotation
        // and scale below are read back the same way.
        contentValues.put("club_id", activityDefinition.clubId)
        contentValues.put("pro", if (activityDefinition.isProOnly) 1 else 0)
        contentValues.put("usesweights", if (activityDefinition.usesWeights) 1 else 0)
        contentValues.put("readonly", if (activityDefinition.readOnly) 1 else 0)
        contentValues.put("is_class", if (activityDefinition.isClass) 1 else 0)
        contentValues.put("hasdistance", if (activityDefinition.hasDistance) 1 else 0)
        contentValues.put("has_3d_animation", if (activityDefinition.has3dAnimation) 1 else 0)
        contentValues.put("avatar_rotation", activityDefinition.avatarRotation)
        contentValues.put("avatar_scale", activityDefinition.avatarScale)
        contentValues.put("is_yoga_activity", if (activityDefinition.isYogaActivity) 1 else 0)
        contentValues.put("is_standing_animation", if (activityDefinition.isStandingAnimation) 1 else 0)
        // The reps list goes in as a byte blob, the form BitFiddling.bytesToInts expects in
        // fromCursor.
        contentValues.put("def_reps", BitFiddling.intListToBytes(activityDefinition.repsInSets))
        contentValues.put("def_rests_after_sets", restsAfterRestSetsAsString)
        contentValues.put("rest_after_exercise", activityDefinition.restPeriodAfterExercise)
        contentValues.put("youtube_id", activityDefinition.maleYoutubeId)
        contentValues.put("youtube_id_female", activityDefinition.femaleYoutubeId)
        // Set type is stored by id, 0 for REPS and 1 for SECONDS, and decoded with SetType.fromId,
        // which throws on any other value.
        contentValues.put("def_set_type", activityDefinition.setType.id)
        contentValues.put("def_reps", BitFiddling.intListToBytes(activityDefinition.repsInSets))
        contentValues.put("def_seconds_in_sets", secondsInSetsAsString)
        contentValues.put("external_content_id", activityDefinition.externalVideoId)
        // A null category writes null, which ActivityCategory.fromId later maps to OTHER.
        contentValues.put("category", activityDefinition.category?.id)
        contentValues.put("deleted", if (activityDefinition.deleted) 1 else 0)

        return contentValues
    }
}
