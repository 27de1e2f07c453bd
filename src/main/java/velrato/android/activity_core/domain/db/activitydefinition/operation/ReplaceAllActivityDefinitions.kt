/*
 * Wipes both tables and rebuilds them from JSON models. Each model is flattened into one
 * ContentValues row that goes into "activitydef", and its instruction strings go into
 * "instructions" through a single compiled statement. The INSERT text for "activitydef" is built
 * once from the first row's keys, returned by insert and passed back into every later call.
 * Failing rows are logged and skipped. The returned count is the input size, not the number of
 * rows actually written.
 */
package velrato.android.activity_core.domain.db.activitydefinition.operation

import android.content.ContentValues
import android.database.sqlite.SQLiteStatement
import velrato.android.activity_core.domain.api.activitydefinition.jsonmodel.ActivityDefinitionJsonModel
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinitionMapper
import velrato.android.activity_core.injection.component.DaggerActivityCoreDatabaseOperationComponent
import velrato.android.common.data.db.operation.AsyncDatabaseTransaction
import velrato.android.common.domain.util.BitFiddling
import velrato.android.common.injection.CommonInjector
import velrato.android.logging.Logger
import javax.inject.Inject

/**
 * Replaces all rows in the database with the given [activity definitions][ActivityDefinitionJsonModel].
 * This transaction is used to replace the activity definitions relating to the preloader mechanism.
 */
class ReplaceAllActivityDefinitions(private val jsonModels: List<ActivityDefinitionJsonModel>) : AsyncDatabaseTransaction() {
    /**
     * Used here only to comma-join the list fields before they are stored.
     */
    @Inject
    lateinit var activityDefinitionMapper: ActivityDefinitionMapper

    init {
        DaggerActivityCoreDatabaseOperationComponent.builder().applicationComponent(CommonInjector.getApplicationComponent()).build().inject(this)
    }

    /**
     * Instructions are cleared before definitions, and both tables are cleared before any insert,
     * so rows from an earlier load never survive.
     */
    override fun runStatements(): Int {
        // Always wipe all local data and replace it with the contents of the json.
        database.delete("instructions", null, null)
        database.delete("activitydef", null, null)

        val start = System.currentTimeMillis()
        // A single ContentValues is reused for every model. Each call puts the same keys again,
        // overwriting the previous values, so the key set, and with it the cached column list,
        // stays the same.
        val values = ContentValues()
        // Get compiled statements outside of for loops so they can be reused.
        val statement = database.compileStatement("INSERT INTO instructions (actdefid, description) VALUES (?,?)")
        // Stays null until the first insert builds the SQL and hands it back.
        var insertActivityDefinitionQuery: String? = null

        jsonModels.forEach {
            // Drops every character that is not a letter, digit or space, then collapses runs of
            // spaces. For example, "Push-up  (Wide)" becomes "Pushup  Wide" and then "Pushup
            // Wide".
            val name = it.name.replace("[^A-Za-z0-9 ]".toRegex(), "").replace(" +".toRegex(), " ")
            val equipmentKeys = activityDefinitionMapper.joinWithCommas(it.equipmentKeys)
            val primaryMuscleGroupKeys = activityDefinitionMapper.joinWithCommas(it.primaryMuscleGroupsKeys)
            val secondaryMuscleGroupKeys = activityDefinitionMapper.joinWithCommas(it.secondaryMuscleGroupsKeys)
            val timeReps = activityDefinitionMapper.joinWithCommas(it.timeReps)
            val restSets = activityDefinitionMapper.joinWithCommas(it.restSets)

            // apply returns the query string unchanged, so the text built on the first pass is
            // stored and reused for every later model.
            insert(insertActivityDefinitionQuery, values, statement, it, name, equipmentKeys, primaryMuscleGroupKeys, secondaryMuscleGroupKeys, timeReps, restSets).apply {
                insertActivityDefinitionQuery = this
            }
        }

        // The compiled statement is closed only after all models have used it.
        statement.close()

        Logger.logWithDefaultTag("Preloader activity inserting activities time: " + (System.currentTimeMillis() - start) + "ms")
        // Rows skipped because of a logged failure still count toward this total.
        return jsonModels.size
    }

    // Failing inserts are logged and skipped so the remaining definitions still get inserted.
    @Suppress("TooGenericExceptionCaught")
    private fun insert(
        insertActivityDefinitionQuery: String?,
        values: ContentValues,
        statement: SQLiteStatement,
        activityDefinitionJsonModel: ActivityDefinitionJsonModel,
        name: String,
        equipmentKeys: String?,
        primaryMuscleGroupKeys: String?,
        secondaryMuscleGroupKeys: String?,
        timeReps: String?,
        restSportsActivityBlockNetworkSetJsonModels: String?
    ): String {
        activityDefinitionJsonModel.let {
            values.apply {
                put("actdefid", it.id)
                put("name", it.name)
                put("name_safe", name)
                put("description", it.description)
                put("url_id", it.urlId)
                put("addable", it.addable)
                put("search", it.searchfield)
                put("activitytype", it.type)
                put("content_type", it.contentType)
                put("difficulty", it.difficulty)
                put("equipment", it.equipment)
                put("equipment_keys", equipmentKeys)
                put("musc_prim", it.primaryMuscleGroups)
                put("musc_prim_keys", primaryMuscleGroupKeys)
                put("musc_sec", it.secondaryMuscleGroups)
                put("musc_sec_keys", secondaryMuscleGroupKeys)
                put("def_duration", it.duration)
                put("video", it.video)
                put("video_female", it.videoFemale)
                put("still", it.img)
                put("still_female", it.imgFemale)
                put("thumbnail", it.thumb)
                put("thumbnail_female", it.thumbFemale)
                put("ord", it.order)
                put("gps", it.gpsTrackable)
                put("met", it.met)
                put("club_id", it.clubId)
                put("pro", it.pro)
                put("usesweights", it.usesWeights)
                put("readonly", it.readOnly)
                put("is_class", it.isClass)
                put("hasdistance", it.hasDistance)
                put("has_3d_animation", it.availableOnKiosk)
                put("avatar_rotation", it.kioskRotation)
                put("avatar_scale", it.avatarScale)
                put("is_yoga_activity", it.yogaExercise)
                put("is_standing_animation", it.standingAnimation)
                // Reps are stored as a byte blob through BitFiddling, while rests and time reps
                // are stored as comma-joined strings.
                put("def_reps", BitFiddling.intListToBytes(it.reps))
                put("def_rests_after_sets", restSportsActivityBlockNetworkSetJsonModels)
                put("rest_after_exercise", it.restAfterExercise)
                put("youtube_id", it.youtubeId)
                put("youtube_id_female", it.youtubeIdFemale)
                // The boolean timeBased is stored as an integer: 1 when time based, otherwise 0.
                put("def_set_type", if (it.timeBased) 1 else 0)
                put("def_seconds_in_sets", timeReps)
                put("external_content_id", it.externalContentId)
                put("category", it.category)
                put("deleted", it.deleted)
            }
        }
        // For keys a and b, this yields "INSERT INTO activitydef (a,b) VALUES (?,?)". The string
        // is built only when no cached query was passed in.
        val insertQuery = insertActivityDefinitionQuery ?: let {
            "INSERT INTO activitydef (${values.keySet().joinToString(",")}) VALUES (${values.keySet().joinToString(",") { "?" }})"
        }

        try {
            // Arguments are read in keySet order, which matches the column order of the cached
            // query.
            database.execSQL(insertQuery, Array(values.size()) {
                values[values.keySet().toTypedArray()[it]]
            })
        } catch (throwable: Throwable) {
            Logger.recordThrowable(throwable)
        }

        // A null instruction list inserts nothing.
        activityDefinitionJsonModel.instructions?.forEach { instruction ->
            try {
                statement.bindLong(1, activityDefinitionJsonModel.id)
                statement.bindString(2, instruction)
                statement.execute()
                // Bindings are cleared so the next instruction starts from fresh parameters on the
                // reused statement.
                statement.clearBindings()
            } catch (throwable: Throwable) {
                Logger.recordThrowable(throwable)
            }
        }

        // The caller caches this query for the next model.
        return insertQuery
    }
}
