/*
 * Defines the SQLite schema of the actinst table: column name constants, the create statement,
 * five index statements and a builder for a plan-instance match clause. For a fresh database,
 * create runs the table statement and then each index statement. For an existing one, upgrade adds
 * single columns keyed by exact old version. Other code, such as the local-id lookup, builds its
 * queries and reads cursors from these constants.
 */
package velrato.android.activity_core.domain.db.activity

import android.database.sqlite.SQLiteDatabase
import velrato.android.common.domain.db.DatabaseTable
import velrato.android.common.domain.db.DatabaseUtils

class ActivityTable : DatabaseTable {

    companion object {
        /**
         * Matches rows of one plan instance by its local or its remote id; an id of 0 or less is
         * unknown and matches nothing.
         */
        @JvmStatic
        fun getPlanInstanceCondition(planInstanceLocalId: Long, planInstanceRemoteId: Long): String =
                buildPlanInstanceClause(planInstanceLocalId, planInstanceRemoteId)

        /**
         * This is the autoincrement primary key, the column the local-id lookup filters on with
         * its IN list.
         */
        const val localId = "_id"
        const val serverId = "actinstid"
        const val actdefId = "actdefid"
        const val userId = "user_id"
        const val done = "done"
        const val kcal = "kcal"
        const val instRestPeriod = "inst_rest_period"
        const val instRestAfterExercise = "inst_rest_after_exercise"
        const val coachNote = "coach_note"
        const val personalNote = "personal_note"
        const val externalActivityId = "external_activity_id"
        const val externalOrigin = "external_origin"
        const val clientId = "client_id"
        const val eventId = "event_id"
        const val originalActivityInstanceId = "original_activity_instance_id"
        const val steps = "steps"
        const val duration = "duration"
        const val distance = "distance"
        const val speed = "speed"
        const val setType = "set_type"
        const val reps = "reps"
        const val secondsInSets = "seconds_in_sets"
        const val weights = "weights"
        const val restsAfterSets = "rests_after_sets"
        const val linkedToNextInOrder = "linked_to_next_in_order"
        const val planInstLocalId = "planinst_local_id" // points to a plan instance this activity belongs to
        const val planInstId = "planinstid"
        const val planDefinitionLocalId = "plan_definition_local_id"
        const val planId = "planid"
        const val dayId = "dayid"
        const val dayName = "dayname"
        const val modified = "modified"
        const val timestamp = "timestamp"
        const val ord = "ord"
        const val dirty = "dirty"
        const val deleted = "deleted"
        // Added by the database upgrade to version 69 and no longer read; new tables leave it out.
        const val USER_IDENTIFIER = "user_identifier"
        const val tableName = "actinst"
        /**
         * Only localId autoincrements, and actdefId, modified, setType and linkedToNextInOrder are
         * not null with no default. Every insert must supply those four; for example, an insert
         * without setType fails.
         */
        const val createTableSql = "create table $tableName (" +
                "$localId integer primary key autoincrement," +
                "$serverId integer," +
                "$actdefId integer not null," +
                "$userId integer," +
                "$ord integer," +
                "$done integer," +
                "$kcal real," +
                "$coachNote text," +
                "$personalNote text," +
                "$dirty integer," +
                "$deleted integer," +
                "$timestamp integer," +
                "$modified integer not null," +
                "$reps blob," +
                "$weights blob," +
                "$secondsInSets text," +
                "$restsAfterSets text," +
                "$setType integer not null," +
                "$distance real," +
                "$speed real," +
                "$duration integer," +
                "$instRestAfterExercise integer," +
                "$steps integer," +
                "$planDefinitionLocalId integer," +
                "$planId integer," +
                "$planInstId integer," +
                "$planInstLocalId integer," +
                "$dayId integer," +
                "$externalActivityId text," +
                "$externalOrigin text," +
                "$clientId text," +
                "$eventId text," +
                "$originalActivityInstanceId integer," +
                "$dayName text," +
                "$linkedToNextInOrder integer not null" +
                ");"
        /**
         * Each index name joins the table, the column and _idx, as in actinst_actdefid_idx. With
         * no "if not exists", running a statement a second time fails because that name already
         * exists.
         */
        const val actdefIdIndexSql = "create index ${tableName}_${actdefId}_idx on $tableName ($actdefId);"
        const val planIdIndexSql = "create index ${tableName}_${planId}_idx on $tableName ($planId);"
        const val timestampIndexSql = "create index ${tableName}_${timestamp}_idx on $tableName ($timestamp);"
        const val userIdIndexSql = "create index ${tableName}_${userId}_idx on $tableName ($userId);"
        const val eventIdIndexSql = "create index ${tableName}_${eventId}_idx on $tableName ($eventId);"

        /**
         * The ids are written into the text as they are. For example, local 5 and server 0 give
         * ((planinstid = 0 AND planinstid > 0) OR (planinst_local_id = 5 AND planinst_local_id >
         * 0)), which matches only rows whose local id is 5. A null id becomes the word null, and
         * "= null" is never true in SQL, so that side matches nothing.
         */
        fun buildPlanInstanceClause(planInstanceLocalId: Long?, planInstanceServerId: Long?) =
                "(($planInstId = $planInstanceServerId AND $planInstId > 0) OR " +
                "($planInstLocalId = $planInstanceLocalId AND $planInstLocalId > 0))"
    }

    /**
     * Each branch compares oldVersion for equality, so one call runs at most one branch, and a
     * version with no branch leaves the table unchanged.
     */
    override fun upgrade(db: SQLiteDatabase, oldVersion: Int) {
        if (oldVersion == 3) {
            DatabaseUtils.executeAll(db, "alter table $tableName add column $personalNote TEXT")
        }
        if (oldVersion == 118) {
            // Adding eventId needs its index built in the same step, since create builds that
            // index for new installs.
            DatabaseUtils.executeAll(db, "alter table $tableName add column $eventId TEXT")
            db.execSQL(eventIdIndexSql)
        }
        if (oldVersion == 122) {
            // Unlike eventId, this column gets no index, so create needs no index statement for
            // it.
            DatabaseUtils.executeAll(db, "alter table $tableName add column $originalActivityInstanceId INTEGER")
        }
    }

    /**
     * Builds the table with every column and index, so new installs skip upgrade; keep this in
     * step with the columns upgrade adds.
     */
    override fun create(db: SQLiteDatabase) {
        // The table statement must run first, since each index statement names the table and would
        // fail if it did not yet exist.
        db.execSQL(createTableSql)
        db.execSQL(actdefIdIndexSql)
        db.execSQL(planIdIndexSql)
        db.execSQL(timestampIndexSql)
        db.execSQL(userIdIndexSql)
        db.execSQL(eventIdIndexSql)
    }
}
