/*
 * Manages the app's SQLite schema as a DatabaseHelper subclass, named by DATABASE_NAME and
 * versioned by DATABASE_VERSION. tables() lists table objects for the current schema.
 * tablesForVersion creates only the tables that one schema version introduced and returns them.
 * onUpgrade walks every version number from the installed one up to the target inside one
 * transaction. Each step adds columns, rebuilds tables, or resets sync timestamps and preferences.
 * When the installed version is not lower, onUpgrade instead drops five core tables and calls
 * onCreate. Several branches depend on hasCoachingFeatures, a boolean resource, so the schema
 * differs between builds.
 */
package velrato.android.virtuagym.domain.db

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase

import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionTable
import velrato.android.activity_core.domain.db.activityheartratesession.ActivityHeartRateSessionTable
import velrato.android.activity_core.domain.db.activityinstruction.ActivityInstructionTable
import velrato.android.activity_core.domain.db.plandefinition.PlanDefinitionTable
import velrato.android.activity_core.domain.db.planinstance.PlanInstanceTable
import velrato.android.activity_core.trainingsessions.db.TrainingSessionActivityTable
import velrato.android.activity_core.trainingsessions.db.TrainingSessionTable
import velrato.android.coaching.domain.db.client.CoachClientTable
import velrato.android.coaching.domain.db.medical.MedicalInfoTable
import velrato.android.coaching.domain.db.note.MemberNoteTable
import velrato.android.coaching.domain.db.permission.MemberPermissionsTable
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.db.DatabaseHelper
import velrato.android.common.domain.db.DatabaseTable
import velrato.android.common.domain.db.DatabaseUtils
import velrato.android.common.domain.db.banner.BannerTable
import velrato.android.common.domain.db.bodymetric.BodyMetricTable
import velrato.android.common.domain.db.bodymetricdefinition.BodyMetricDefinitionTable
import velrato.android.common.domain.db.checkinbarcode.CheckInBarcodeTable
import velrato.android.common.domain.db.club.ClubTable
import velrato.android.common.domain.db.clubfeature.ClubFeatureTable
import velrato.android.common.domain.db.clubgoal.ClubGoalTable
import velrato.android.common.domain.db.clubmember.ClubMemberTable
import velrato.android.common.domain.db.clubsubscribedcontent.ClubSubscribedContentTable
import velrato.android.common.domain.db.customhomescreensettings.CustomHomeScreenSettingsTable
import velrato.android.common.domain.db.foodplan.FoodPlanTable
import velrato.android.common.domain.db.group.GroupTable
import velrato.android.common.domain.db.navigationitem.NavigationItemTable
import velrato.android.common.domain.db.socialupdate.SocialUpdateTable
import velrato.android.common.domain.db.user.UserTable
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.features.achievements.domain.db.achievementdefinition.AchievementDefinitionTable
import velrato.android.features.achievements.domain.db.achievementinstance.AchievementInstanceTable
import velrato.android.features.habits.domain.db.habit.HabitTable
import velrato.android.features.vod.domain.db.VideoOnDemandVideoTable
import velrato.android.logging.Logger
import velrato.android.virtuagym.BuildFlavourConfig
import velrato.android.virtuagym.domain.db.clubevent.ClubEventTable
import velrato.android.virtuagym.domain.db.fcm.deviceregistration.DeviceRegistrationDataMapper
import velrato.android.virtuagym.domain.db.notification.NotificationTable
import velrato.android.virtuagym.domain.db.recentsearch.RecentSearchTable
import velrato.android.virtuagym.pro.sportgooi.R

import java.util.Random

/**
 * Keeps the Context for reading resources and the package name; hasCoachingFeatures and the
 * package checks in tablesForVersion both depend on it.
 */
class FitnessDatabase(val context: Context) : DatabaseHelper(context, DATABASE_NAME, DATABASE_VERSION) {

    /**
     * Creates on db each table that the given version introduced and returns fresh instances of
     * those same tables. Versions without a case return an empty list. Creation happens before the
     * list is returned, so the returned objects describe tables that already exist. Example:
     * version 126 creates TrainingSessionTable and TrainingSessionActivityTable and returns both.
     * Version 110 creates nothing and returns an empty list, but may still start a registration
     * load.
     */
    override fun tablesForVersion(db: SQLiteDatabase, version: Int): List<DatabaseTable> {
        val tables = ArrayList<DatabaseTable>()
        when (version) {
            78 -> {
                FoodPlanTable().create(db)
                tables.add(FoodPlanTable())
            }
            // Coaching builds get the club member and permissions tables at 81; other builds get
            // only the club member table at 89. Each build therefore creates ClubMemberTable in
            // exactly one of these two versions.
            81 -> if (hasCoachingFeatures()) {
                ClubMemberTable().create(db)
                tables.add(ClubMemberTable())
                MemberPermissionsTable().create(db)
                tables.add(MemberPermissionsTable())
            }
            89 -> if (!hasCoachingFeatures()) {
                ClubMemberTable().create(db)
                tables.add(ClubMemberTable())
            }
            102 -> {
                ClubEventTable().create(db)
                tables.add(ClubEventTable())
            }
            104 -> {
                HabitTable().create(db)
                tables.add(HabitTable())
            }
            106 -> {
                ClubGoalTable().create(db)
                tables.add(ClubGoalTable())
                // The registration load starts only when the package name equals the single value
                // compared here. subscribe() starts it, and nothing in this method reads its
                // result, so the returned table list does not depend on it.
                if (context.packageName == "velrato.virtuagym.client.android") {
                    DeviceRegistrationDataMapper().loadRegistration().subscribe()
                }
            }
            // Version 110 adds no table; it only starts the registration load for the two package
            // names compared, so its returned list is always empty.
            110 -> {
                val packageName = context.packageName
                if (packageName == "velrato.android.virtuagym.pro.basicfit" ||
                        packageName == "velrato.android.virtuagym.pro.xercise4less") {
                    DeviceRegistrationDataMapper().loadRegistration().subscribe()
                }
            }
            113 -> {
                ClubSubscribedContentTable().create(db)
                tables.add(ClubSubscribedContentTable())
            }
            120 -> {
                RecentSearchTable().create(db)
                tables.add(RecentSearchTable())
            }
            123 -> {
                VideoOnDemandVideoTable().create(db)
                tables.add(VideoOnDemandVideoTable())
            }
            126 -> {
                TrainingSessionTable().create(db)
                tables.add(TrainingSessionTable())
                TrainingSessionActivityTable().create(db)
                tables.add(TrainingSessionActivityTable())
            }
        }
        return tables
    }

    /**
     * Builds the full current table list as new instances in a fixed order, without touching any
     * database. The four coaching tables are appended only when hasCoachingFeatures is true.
     * ClubMemberTable is listed for every build here, while tablesForVersion creates it at 81 or
     * 89 depending on that same flag.
     */
    override fun tables(): List<DatabaseTable> {
        val tables = ArrayList<DatabaseTable>()

        tables.add(AchievementDefinitionTable())
        tables.add(AchievementInstanceTable())

        tables.add(ActivityInstructionTable())
        tables.add(ActivityDefinitionTable())
        tables.add(ActivityHeartRateSessionTable())
        tables.add(ActivityTable())
        tables.add(BannerTable())
        tables.add(BodyMetricDefinitionTable())
        tables.add(BodyMetricTable())
        tables.add(CheckInBarcodeTable())
        tables.add(ClubTable())
        tables.add(ClubFeatureTable())
        tables.add(ClubMemberTable())
        tables.add(CustomHomeScreenSettingsTable())
        tables.add(FoodPlanTable())
        tables.add(GroupTable())
        tables.add(NavigationItemTable())
        tables.add(NotificationTable())
        tables.add(PlanDefinitionTable())
        tables.add(PlanInstanceTable())
        tables.add(SocialUpdateTable())
        tables.add(UserTable())
        tables.add(ClubEventTable())
        tables.add(HabitTable())
        tables.add(ClubGoalTable())
        tables.add(ClubSubscribedContentTable())
        tables.add(RecentSearchTable())
        tables.add(VideoOnDemandVideoTable())
        tables.add(TrainingSessionTable())
        tables.add(TrainingSessionActivityTable())

        // MemberPermissionsTable appears here only for coaching builds, matching version 81, the
        // only version where it is created.
        if (hasCoachingFeatures()) {
            tables.add(CoachClientTable())
            tables.add(MedicalInfoTable())
            tables.add(MemberNoteTable())
            tables.add(MemberPermissionsTable())
        }
        return tables
    }

    // Returns true when the statement failed
    fun execSqlSafely(db: SQLiteDatabase, sql: String): Boolean {
        // Runs one statement and reports failure instead of throwing. Any exception is recorded
        // through Logger and turned into a true result, so a migration step continues past a
        // statement that fails, for example an alter table adding a column that already exists.
        // Every call in onUpgrade ignores the returned value.
        var error = false
        try {
            db.execSQL(sql)
        } catch (e: Exception) {
            Logger.recordThrowable(e)
            error = true
        }

        return error
    }

    /**
     * Runs the statements in the order given, with no error handling. The first statement that
     * throws stops the rest. Inside onUpgrade that exception leaves the step loop before
     * setTransactionSuccessful, so endTransaction rolls back the whole upgrade.
     */
    fun execSql(db: SQLiteDatabase, vararg sql: String) {
        for (statement in sql) {
            db.execSQL(statement)
        }
    }

    /**
     * Reads the has_coaching_features boolean resource on every call, so the value comes from the
     * build's resources rather than the database. It chooses table lists and several migration
     * branches.
     */
    fun hasCoachingFeatures(): Boolean {
        return context.resources.getBoolean(R.bool.has_coaching_features)
    }

    /**
     * Lets the parent handle the open first, then logs the version number the opened database
     * reports.
     */
    override fun onOpen(db: SQLiteDatabase) {
        super.onOpen(db)
        Logger.logWithTag("onOpen: version=" + db.version, null)
    }

    /**
     * Upgrades one version at a time when oldVersion is lower than newVersion, and otherwise
     * rebuilds core tables. The parent's onUpgrade runs before any step here, as the existing
     * comment requires.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // We must call the parent too
        super.onUpgrade(db, oldVersion, newVersion)

        // Equal or higher installed versions skip the step loop and take the drop-and-recreate
        // branch at the end.
        if (oldVersion < newVersion) {

            Logger.logWithTag("onUpgrade: Upgrade needed: old version=$oldVersion, new version=$newVersion", null)
            // All steps share one transaction, which commits only if the loop finishes. A step
            // that throws (db.update, execSql, a table create, or any other call outside
            // execSqlSafely) undoes every database change of this upgrade. Failures inside
            // execSqlSafely are swallowed and do not undo anything.
            db.beginTransaction()
            try {

            // The counter starts at oldVersion and is raised before each step, so the first step
            // is oldVersion + 1 and the last is newVersion. Example: upgrading from 123 to 126
            // runs steps 124, 125 and 126. Step 126 has no case here and only logs the default
            // branch.
            var version = oldVersion
            do {
                version++
                Logger.logWithTag("onUpgrade: upgrading database from version $oldVersion to version $version", null)

                // Each version number selects at most one branch; numbers with no branch, such as
                // 26, 33 or 126, only log through else. A combined label like 27, 28 runs its
                // branch once for each of those numbers crossed. An upgrade from 26 to 28
                // therefore rebuilds the activity table twice.
                when (version) {

                    // Adds the two plan flags and fills them on existing rows, so every existing
                    // plan ends up with is_custom 0 and is_public 1.
                    25 -> {
                        execSqlSafely(db, "alter table plan add column is_custom integer")
                        execSqlSafely(db, "alter table plan add column is_public integer")
                        execSqlSafely(db, "update plan set is_custom=0")
                        execSqlSafely(db, "update plan set is_public=1")
                    }

                    // Drops the old planactinst table and rebuilds the activity table with its two
                    // indexes, discarding all stored activity rows. The day columns are then added
                    // on top of the fresh table.
                    27, 28 -> {
                        DatabaseUtils.dropTable(db, "planactinst")

                        // recreate the activity table
                        DatabaseUtils.dropTable(db, ActivityTable.tableName)
                        // These go through execSqlSafely, so a failing create or index statement
                        // is only logged. The step then continues with a missing table or index.
                        execSqlSafely(db, ActivityTable.createTableSql)
                        execSqlSafely(db, ActivityTable.actdefIdIndexSql)
                        execSqlSafely(db, ActivityTable.planIdIndexSql)

                        execSqlSafely(db, "alter table " + ActivityTable.tableName + " add column " +
                                ActivityTable.dayId + " integer")
                        execSqlSafely(db, "alter table " + ActivityTable.tableName + " add column " +
                                ActivityTable.dayName + " text")
                    }

                    29 -> {
                        execSqlSafely(db, "alter table plan add column timestamp integer")
                        execSqlSafely(db, "alter table plan add column modified integer")
                        execSqlSafely(db, "alter table plan add column deleted integer")
                    }

                    // Adds the map image column and removes the club key from syncPrefs through
                    // remove3. Because 30 and 31 share the branch, crossing both runs it twice,
                    // and the second alter fails and is only logged.
                    30, 31 -> {
                        execSqlSafely(db, "alter table club add column mapimg text")
                        VelratoAppBase.syncPrefs.remove3("club")
                    }

                    // Writes one fixed millisecond value in three places: the activity definition
                    // server time in syncPrefs, and the modified column of every existing activity
                    // definition row and plan row. It then indexes the new columns. A null where
                    // clause in db.update matches all rows. Unlike execSqlSafely, db.update throws
                    // on an SQL error, which would roll back the upgrade.
                    32 -> {

                        val pref = VelratoAppBase.syncPrefs
                        pref.putServerTime(ActivityDefinitionTable.tableName, 1394806823000L)

                        execSqlSafely(db, "alter table " + ActivityDefinitionTable.tableName + " add column modified integer")

                        val cv = ContentValues()
                        cv.put("modified", 1394806823000L)
                        db.update(ActivityDefinitionTable.tableName, cv, null, null)

                        DatabaseUtils.createNextIndex(db, ActivityDefinitionTable.tableName, "modified")

                        // Reuses the same ContentValues, so plan rows receive exactly the same
                        // modified value as activity definitions.
                        db.update("plan", cv, null, null)
                        DatabaseUtils.createNextIndex(db, "plan", "modified")
                        DatabaseUtils.createNextIndex(db, "plan", "timestamp")
                        DatabaseUtils.createNextIndex(db, "plan", "lastused")
                        DatabaseUtils.createNextIndex(db, "plan", "equipment")
                    }

                    // Creates the banner table, adds the video id and addable columns to activity
                    // definitions, and indexes id, name and addable.
                    35 -> {
                        BannerTable().create(db)

                        execSqlSafely(db, "alter table " + ActivityDefinitionTable.tableName + " add column " +
                                ActivityDefinitionTable.youtubeIdColumn + " text")
                        execSqlSafely(db, "alter table " + ActivityDefinitionTable.tableName + " add column " +
                                ActivityDefinitionTable.addableColumn + " integer")

                        DatabaseUtils.createNextIndex(db, ActivityDefinitionTable.tableName, ActivityDefinitionTable.idColumn)
                        DatabaseUtils.createNextIndex(db, ActivityDefinitionTable.tableName, ActivityDefinitionTable.nameColumn)
                        DatabaseUtils.createNextIndex(db, ActivityDefinitionTable.tableName, ActivityDefinitionTable.addableColumn)
                    }

                    // Adds the url id column to activity definitions; nothing fills it here, so
                    // existing rows keep NULL.
                    37 ->
                        execSqlSafely(db, "alter table " + ActivityDefinitionTable.tableName + " add column " +
                                ActivityDefinitionTable.urlIdColumn + " text")

                    // Drops both club event tables without recreating them here; ClubEventTable is
                    // created later, by tablesForVersion at 102.
                    39 -> {
                        DatabaseUtils.dropTable(db, "clubevent")
                        DatabaseUtils.dropTable(db, "clubeventschedule")
                    }

                    40 -> BodyMetricDefinitionTable().create(db)

                    // Removes the plan key from syncPrefs, then adds the club id column to plan
                    // and indexes it.
                    41 -> {
                        VelratoAppBase.syncPrefs.remove3("plan")

                        execSqlSafely(db, "alter table plan add column clubid integer")
                        DatabaseUtils.createNextIndex(db, "plan", "clubid")
                    }

                    // Shared by 42 and 43. When both are crossed, the second run's five alter
                    // statements fail on existing columns and are only logged.
                    42, 43 -> {
                        execSqlSafely(db, "alter table club add column club_info_cover_image TEXT")
                        execSqlSafely(db, "alter table club add column city TEXT")
                        execSqlSafely(db, "alter table club add column lang TEXT")
                        execSqlSafely(db, "alter table club add column android_application_id TEXT")
                        execSqlSafely(db, "alter table club add column ios_app_id TEXT")
                    }

                    // Creates the social update, group and user tables. A create that throws here
                    // is not caught and rolls back the upgrade.
                    44 -> {
                        SocialUpdateTable().create(db)
                        GroupTable().create(db)
                        UserTable().create(db)
                    }

                    // Adds the equipment, equipment key and safe name columns to activity
                    // definitions in one step.
                    45 -> {
                        execSqlSafely(db, "alter table " + ActivityDefinitionTable.tableName + " add column " +
                                ActivityDefinitionTable.equipmentColumn + " TEXT")

                        execSqlSafely(db, "alter table " + ActivityDefinitionTable.tableName + " add column " +
                                ActivityDefinitionTable.equipmentKeysColumn + " TEXT")

                        execSqlSafely(db, "alter table " + ActivityDefinitionTable.tableName + " add column " +
                                ActivityDefinitionTable.nameSafeColumn + " TEXT")
                    }

                    // Adds the same safe name column as step 45. For an installation that already
                    // ran step 45, the statement fails and execSqlSafely only logs it.
                    46 ->
                        execSqlSafely(db, "alter table " + ActivityDefinitionTable.tableName + " add column " +
                                ActivityDefinitionTable.nameSafeColumn + " TEXT")

                    // Creates the navigation item table, which step 50 later extends with club_id.
                    47 -> NavigationItemTable().create(db)

                    48 -> {
                        // portal group id
                        execSqlSafely(db, "alter table club add column portal_group_id integer")
                        // resync the club table
                        VelratoAppBase.syncPrefs.putServerTime("club", 0L)
                    }

                    49 -> {
                        // club color
                        execSqlSafely(db, "alter table club add column accent_color INTEGER")

                        // coach feedback
                        execSqlSafely(db, "alter table " + ActivityTable.tableName + " add column " +
                                ActivityTable.coachNote + " TEXT")

                        // resync clubs and navigation items
                        VelratoAppBase.syncPrefs.putServerTime("club", 0L)
                        VelratoAppBase.syncPrefs.putServerTime("navigation_item", 0L)

                    }

                    // The primary club id from prefs is concatenated into the SQL text, and WHERE
                    // 1 matches every row. All existing navigation items therefore get that one
                    // club id.
                    50 -> {
                        // add column for the item-club relation
                        execSqlSafely(db, "alter table navigation_item add column club_id INTEGER")

                        // update the relations
                        execSqlSafely(db, "update navigation_item SET club_id = " +
                                VelratoAppBase.prefs.getPrimaryClubId() + " WHERE 1")
                    }

                    // Sets the stored server time of activity definitions to 0; step 52 does the
                    // same for body metrics.
                    51 -> {
                        val pref51 = VelratoAppBase.syncPrefs
                        pref51.putServerTime(ActivityDefinitionTable.tableName, 0L)
                    }

                    52 -> {
                        val pref52 = VelratoAppBase.syncPrefs
                        pref52.putServerTime(BodyMetricTable.tableName, 0L)
                    }

                    // Overwrites the selected period setting with 0 for every upgrading user,
                    // whatever value it held before.
                    53 ->
                        VelratoAppBase.prefs.putInt2("usersettings.selected_period", 0)

                    54 -> {
                        execSqlSafely(db, "alter table club add column services TEXT")
                        execSqlSafely(db, "alter table club add column print_logo TEXT")

                        VelratoAppBase.syncPrefs.putServerTime("club", 0L)
                    }

                    // NOT NULL with DEFAULT(1) lets SQLite add the column to an existing table and
                    // gives every existing row the value 1.
                    55 -> {
                        // default to manual entries
                        execSqlSafely(db, "alter table " + BodyMetricTable.tableName + " add column " +
                                BodyMetricTable.manualColumn + " INTEGER NOT NULL DEFAULT(1)")
                    }

                    // Only resets the club activity definition timestamp; no schema change happens
                    // at 56.
                    56 ->
                        CommonSyncTimestampTracker.reset(CommonSyncTimestampTracker.Options.ACTIVITY_DEFINITION_CLUB)

                    62 -> {
                        // lower the workout filter level by one
                        val filterLevel = VelratoAppBase.prefs.preferences.getInt("usersettings.workout_filter_level", 0)
                        // The new level is written through putInt2 as the read value minus one.
                        // With a stored 3, the saved value becomes 2.
                        VelratoAppBase.prefs.putInt2("usersettings.workout_filter_level", filterLevel - 1)
                    }

                    // Steps 64, 67 and 70 reset the same three plan definition timestamps, so each
                    // of them triggers the same reset again.
                    64 -> {
                        CommonSyncTimestampTracker.reset(CommonSyncTimestampTracker.Options.PLAN_DEFINITION)
                        CommonSyncTimestampTracker.reset(CommonSyncTimestampTracker.Options.PLAN_DEFINITION_MINE)
                        CommonSyncTimestampTracker.reset(CommonSyncTimestampTracker.Options.PLAN_DEFINITION_CLUB)
                    }

                    65 -> {
                        // keep track of external activity origins
                        execSqlSafely(db, "alter table " + ActivityTable.tableName + " add column " +
                                ActivityTable.externalOrigin + " TEXT")
                        execSqlSafely(db, "alter table " + ActivityTable.tableName + " add column " +
                                ActivityTable.externalActivityId + " TEXT")

                    }

                    66 ->
                        CommonSyncTimestampTracker.reset(CommonSyncTimestampTracker.Options.CLUB)

                    67 -> {
                        CommonSyncTimestampTracker.reset(CommonSyncTimestampTracker.Options.PLAN_DEFINITION)
                        CommonSyncTimestampTracker.reset(CommonSyncTimestampTracker.Options.PLAN_DEFINITION_MINE)
                        CommonSyncTimestampTracker.reset(CommonSyncTimestampTracker.Options.PLAN_DEFINITION_CLUB)
                    }

                    // Resets six sync timestamps, creates the club feature and custom home screen
                    // settings tables, then adds superclub_id to club.
                    68 -> {
                        CommonSyncTimestampTracker.reset(CommonSyncTimestampTracker.Options.ACTIVITY)
                        CommonSyncTimestampTracker.reset(CommonSyncTimestampTracker.Options.ACTIVITY_DEFINITION_CLUB)
                        CommonSyncTimestampTracker.reset(CommonSyncTimestampTracker.Options.ACTIVITY_DEFINITION)
                        CommonSyncTimestampTracker.reset(CommonSyncTimestampTracker.Options.CLUB)
                        CommonSyncTimestampTracker.reset(CommonSyncTimestampTracker.Options.PLAN_DEFINITION_CLUB)
                        CommonSyncTimestampTracker.reset(CommonSyncTimestampTracker.Options.BANNER)
                        ClubFeatureTable().create(db)
                        CustomHomeScreenSettingsTable().create(db)
                        execSqlSafely(db, "alter table club add column superclub_id INTEGER")
                    }

                    // Resets the club timestamp, creates both achievement tables, then adds the
                    // user identifier column to activities and the shop link column to club.
                    69 -> {
                        CommonSyncTimestampTracker.reset(CommonSyncTimestampTracker.Options.CLUB)
                        AchievementDefinitionTable().create(db)
                        AchievementInstanceTable().create(db)

                        execSqlSafely(db, "alter table " + ActivityTable.tableName + " add column " +
                                ActivityTable.USER_IDENTIFIER + " TEXT")
                        execSqlSafely(db, "alter table club add column affiliate_shop_link TEXT")
                    }

                    // Drops the plan table and recreates it through PlanDefinitionTable, so all
                    // stored plan rows are lost. Activities then get plan link columns, and the
                    // plan id index is created. The three plan definition timestamps are reset
                    // after the tables change.
                    70 -> {
                        DatabaseUtils.dropTable(db, "plan")
                        val planDefinitionTable = PlanDefinitionTable()
                        planDefinitionTable.create(db)

                        // Add new columns to connect the activity to their plan definition and instance
                        execSqlSafely(db, "alter table " + ActivityTable.tableName + " add column " +
                                ActivityTable.planDefinitionLocalId + " INTEGER")
                        execSqlSafely(db, "alter table " + ActivityTable.tableName + " add column " +
                                ActivityTable.planId + " INTEGER")

                        // The activity table may already have this index from step 27 or 28; if
                        // creating it fails, execSqlSafely only logs it.
                        execSqlSafely(db, ActivityTable.planIdIndexSql)

                        CommonSyncTimestampTracker.reset(CommonSyncTimestampTracker.Options.PLAN_DEFINITION)
                        CommonSyncTimestampTracker.reset(CommonSyncTimestampTracker.Options.PLAN_DEFINITION_MINE)
                        CommonSyncTimestampTracker.reset(CommonSyncTimestampTracker.Options.PLAN_DEFINITION_CLUB)
                    }

                    // Builds whose flavour is one of the four listed repeat the whole step 70 at
                    // 71. Other builds reach the else branch instead.
                    71 -> {
                        if (listOf("samplecoach", "sportyx", "lijfstijl", "evitazorg").contains(BuildFlavourConfig.flavour)) {
                            // same migration as version 70 for these flavours
                            DatabaseUtils.dropTable(db, "plan")
                            val planDefinitionTable2 = PlanDefinitionTable()
                            planDefinitionTable2.create(db)

                            // Add new columns to connect the activity to their plan definition and instance
                            execSqlSafely(db, "alter table " + ActivityTable.tableName + " add column " + ActivityTable.planDefinitionLocalId + " INTEGER")
                            execSqlSafely(db, "alter table " + ActivityTable.tableName + " add column " + ActivityTable.planId + " INTEGER")

                            execSqlSafely(db, ActivityTable.planIdIndexSql)

                            CommonSyncTimestampTracker.reset(CommonSyncTimestampTracker.Options.PLAN_DEFINITION)
                            CommonSyncTimestampTracker.reset(CommonSyncTimestampTracker.Options.PLAN_DEFINITION_MINE)
                            CommonSyncTimestampTracker.reset(CommonSyncTimestampTracker.Options.PLAN_DEFINITION_CLUB)

                        } else {
                            // Only non-coaching builds outside the listed flavours get the
                            // notification table and the registration load here. Coaching builds
                            // outside the list do nothing at this step.
                            if (!hasCoachingFeatures()) {
                                // push notification table
                                val nTable = NotificationTable()
                                nTable.create(db)

                                // The registration is loaded and subscribed, as in
                                // tablesForVersion.
                                DeviceRegistrationDataMapper().loadRegistration().subscribe()

                            }
                        }
                    }

                    // Adds the user id and plan instance columns to activities and the user id
                    // column to body metrics. It then fills the user id from prefs: activities
                    // only where timestamp is not null, body metrics on every row.
                    72 -> {
                        // add user id to activities
                        val add_act_user_id_statement = StringBuilder("alter table ").append(ActivityTable.tableName).append(" add column ").append(ActivityTable.userId).append(" INTEGER")
                        execSqlSafely(db, add_act_user_id_statement.toString())

                        // add local & remote plan instance id to activities
                        execSqlSafely(db, "alter table " + ActivityTable.tableName + " add column " + ActivityTable.planInstLocalId + " INTEGER")
                        execSqlSafely(db, "alter table " + ActivityTable.tableName + " add column " + ActivityTable.planInstId + " INTEGER")

                        // add column for user id to bodymetric table
                        execSqlSafely(
                                db, "alter table " + BodyMetricTable.tableName + " add column " + BodyMetricTable.userIdColumn + " INTEGER")

                        // update user id of all activities that are part of a log
                        execSqlSafely(db, "UPDATE " + ActivityTable.tableName +
                                " SET " + ActivityTable.userId + " = " + VelratoAppBase.prefs.getUserId() +
                                " WHERE " + ActivityTable.timestamp + " IS NOT NULL")

                        execSqlSafely(db, "UPDATE " + BodyMetricTable.tableName +
                                " SET " + BodyMetricTable.userIdColumn + " = " + VelratoAppBase.prefs.getUserId())

                        // add indices and create the plan instance table
                        if (!hasCoachingFeatures()) {
                            // These use execSql, so a failing index statement throws, ends the
                            // step loop and rolls back the whole upgrade, unlike the execSqlSafely
                            // calls above. Coaching builds skip both indexes and the plan instance
                            // table here.
                            execSql(db, ActivityTable.userIdIndexSql)
                            execSql(db, BodyMetricTable.typeUserIdIndexSql)

                            val pit = PlanInstanceTable()
                            pit.create(db)
                        }
                    }

                    // Resets the club timestamp and creates the heart rate session table; a create
                    // that throws rolls back the upgrade.
                    73 -> {
                        CommonSyncTimestampTracker.reset(CommonSyncTimestampTracker.Options.CLUB)
                        // create activity heart rate session table
                        val hrstable = ActivityHeartRateSessionTable()
                        hrstable.create(db)
                    }

                    74 -> {
                        val barcodeTable = CheckInBarcodeTable()
                        barcodeTable.create(db)
                    }

                    // Drops plan_instance and recreates it, discarding its rows, then resets the
                    // plan instance timestamp.
                    75 -> {
                        DatabaseUtils.dropTable(db, "plan_instance")
                        val pitTable = PlanInstanceTable()
                        pitTable.create(db)
                        CommonSyncTimestampTracker.reset(CommonSyncTimestampTracker.Options.PLAN_INSTANCE)
                    }

                    // The set type columns use NOT NULL DEFAULT 0, so every existing activity and
                    // activity definition row gets set type 0.
                    76 -> {
                        // add column for set type
                        execSqlSafely(db, "alter table " + ActivityTable.tableName + " add column " + ActivityTable.setType + " INTEGER NOT NULL DEFAULT 0")
                        // add column for seconds in sets
                        execSqlSafely(db, "alter table " + ActivityTable.tableName + " add column " + ActivityTable.secondsInSets + " TEXT")
                        // add column for rests after sets
                        execSqlSafely(db, "alter table " + ActivityTable.tableName + " add column " + ActivityTable.restsAfterSets + " TEXT")
                        // fill rests after sets from the rest period
                        execSqlSafely(db, " UPDATE " + ActivityTable.tableName + " SET " + ActivityTable.restsAfterSets + " = " +
                                ActivityTable.instRestPeriod + " || " + ActivityTable.instRestPeriod + " || " + ActivityTable.instRestPeriod + " || " +
                                ActivityTable.instRestPeriod + " || " + ActivityTable.instRestPeriod + " WHERE " + ActivityTable.instRestPeriod + " IS NOT NULL")

                        // same for activity definitions
                        execSqlSafely(db, "alter table " + ActivityDefinitionTable.tableName + " add column " + ActivityDefinitionTable.setTypeColumn + " INTEGER NOT NULL DEFAULT 0")
                        execSqlSafely(db, "alter table " + ActivityDefinitionTable.tableName + " add column " + ActivityDefinitionTable.secondsInSetsColumn + " TEXT")
                        execSqlSafely(db, "alter table " + ActivityDefinitionTable.tableName + " add column " + ActivityDefinitionTable.restsAfterSetsColumn + " TEXT")
                        // In SQLite, || concatenates strings, so this and the activity update
                        // above fill the new column with five copies of the rest period text
                        // joined without a separator. The WHERE clause skips rows whose rest
                        // period is NULL, and those rows keep NULL.
                        execSqlSafely(db, " UPDATE " + ActivityDefinitionTable.tableName + " SET " + ActivityDefinitionTable.restsAfterSetsColumn + " = " +
                                ActivityDefinitionTable.restPeriodColumn + " || " + ActivityDefinitionTable.restPeriodColumn + " || " + ActivityDefinitionTable.restPeriodColumn + " || " +
                                ActivityDefinitionTable.restPeriodColumn + " || " + ActivityDefinitionTable.restPeriodColumn + " WHERE " + ActivityDefinitionTable.restPeriodColumn + " IS NOT NULL")
                    }

                    // Drops and recreates the social update table, so stored updates are lost,
                    // before the activity column is added.
                    77 -> {

                        DatabaseUtils.dropTable(db, "socialupdate")
                        val sut = SocialUpdateTable()
                        sut.create(db)

                        // The linked-to-next column defaults to 0, so every existing activity
                        // starts as not linked.
                        val linkedToNextStatement = StringBuilder("alter table ").append(ActivityTable.tableName).append(" add column ").append(ActivityTable.linkedToNextInOrder).append(" INTEGER NOT NULL DEFAULT 0")
                        execSqlSafely(db, linkedToNextStatement.toString())
                    }

                    // Drops and recreates the fitgroup table through GroupTable and resets the
                    // group timestamp.
                    79 -> {
                        DatabaseUtils.dropTable(db, "fitgroup")
                        GroupTable().create(db)
                        CommonSyncTimestampTracker.reset(CommonSyncTimestampTracker.Options.GROUPS)
                    }

                    80 ->
                        execSqlSafely(db, "alter table plan add column equipment_keys TEXT")

                    // Shared by 86 and 87. When both are crossed, the second alter fails on the
                    // existing column and is only logged.
                    86, 87 -> {
                        execSqlSafely(db, "alter table plan add column privacy_setting INTEGER")
                        // newVersion is the upgrade target, not the current step. With
                        // DATABASE_VERSION at 126, this condition is false and the preference is
                        // not written; it only runs when the target is 86 or 87.
                        if (newVersion <= 87) {
                            VelratoAppBase.prefs.putInt2("database_tables_version", 5)
                        }
                    }

                    // Empties fitgroup before adding pending_invitation with default 0, then
                    // resets five sync timestamps.
                    92 -> {
                        execSqlSafely(db, "DELETE FROM fitgroup")
                        execSqlSafely(db, "alter table fitgroup add column pending_invitation INTEGER NOT NULL DEFAULT(0)")
                        CommonSyncTimestampTracker.reset(CommonSyncTimestampTracker.Options.ACTIVITY)
                        CommonSyncTimestampTracker.reset(CommonSyncTimestampTracker.Options.ACTIVITY_DEFINITION_CLUB)
                        CommonSyncTimestampTracker.reset(CommonSyncTimestampTracker.Options.ACTIVITY_DEFINITION)
                        CommonSyncTimestampTracker.reset(CommonSyncTimestampTracker.Options.PLAN_DEFINITION)
                        CommonSyncTimestampTracker.reset(CommonSyncTimestampTracker.Options.BODYMETRIC_DEFINITION)
                    }

                    95 -> {
                        // move a 9:00 workout reminder to a random time between 16:00 and 17:00
                        val hourOfDay = VelratoAppBase.prefs.preferences.getInt("usersettings.reminder.workout.hourofday", 0)
                        val minute = VelratoAppBase.prefs.preferences.getInt("usersettings.reminder.workout.minute", 0)
                        // Only a reminder stored at exactly 9:00 is moved. Any other time stays
                        // unchanged, including the 0:00 that the reads fall back to when the keys
                        // are missing.
                        if (hourOfDay == 9 && minute == 0) {
                            var newHour = 16
                            // nextInt(13) yields 0 to 12, so the minute is a multiple of 5 from 0
                            // to 60. For example, 7 gives 16:35, and 12 gives 60, which the next
                            // check turns into 17:00.
                            var newMinute = Random().nextInt(13) * 5
                            if (newMinute == 60) {
                                newHour = 17
                                newMinute = 0
                            }
                            VelratoAppBase.prefs.putInt2("usersettings.reminder.workout.hourofday", newHour)
                            VelratoAppBase.prefs.putInt2("usersettings.reminder.workout.minute", newMinute)
                        }
                    }

                    // Sets both plan definition timestamps to a fixed value in seconds through
                    // Timestamp.fromSeconds. Step 98 writes the same value again.
                    96 -> {
                        val timestamp = Timestamp.fromSeconds(1543665600L)
                        CommonSyncTimestampTracker.setTimestamp(CommonSyncTimestampTracker.Options.PLAN_DEFINITION_MINE, timestamp)
                        CommonSyncTimestampTracker.setTimestamp(CommonSyncTimestampTracker.Options.PLAN_DEFINITION_CLUB, timestamp)
                    }

                    97 ->
                        CommonSyncTimestampTracker.reset(
                                CommonSyncTimestampTracker.Options.CLUB)

                    98 -> {
                        val timestamp = Timestamp.fromSeconds(1543665600L)
                        CommonSyncTimestampTracker.setTimestamp(CommonSyncTimestampTracker.Options.PLAN_DEFINITION_MINE, timestamp)
                        CommonSyncTimestampTracker.setTimestamp(CommonSyncTimestampTracker.Options.PLAN_DEFINITION_CLUB, timestamp)
                    }

                    105 -> {
                        CommonSyncTimestampTracker.reset(CommonSyncTimestampTracker.Options.PLAN_DEFINITION)
                        CommonSyncTimestampTracker.reset(CommonSyncTimestampTracker.Options.PLAN_DEFINITION_MINE)
                        CommonSyncTimestampTracker.reset(CommonSyncTimestampTracker.Options.PLAN_DEFINITION_CLUB)
                        CommonSyncTimestampTracker.reset(CommonSyncTimestampTracker.Options.PLAN_DEFINITION_USED)
                    }

                    // Marks every plan with is_mine = 1 as dirty, then resets the personal plan
                    // definition timestamp.
                    109 -> {
                        execSqlSafely(db,
                                StringBuilder("UPDATE ")
                                        .append("plan")
                                        .append(" SET ")
                                        .append("dirty")
                                        .append(" = 1 WHERE ")
                                        .append("is_mine")
                                        .append(" = 1")
                                        .toString()
                        )

                        CommonSyncTimestampTracker.reset(
                                CommonSyncTimestampTracker.Options.PLAN_DEFINITION_MINE)
                    }

                    // Resets both activity definition timestamps and the club timestamp; no schema
                    // change happens at 112.
                    112 -> {
                        CommonSyncTimestampTracker.reset(
                                CommonSyncTimestampTracker.Options.ACTIVITY_DEFINITION)
                        CommonSyncTimestampTracker.reset(
                                CommonSyncTimestampTracker.Options.ACTIVITY_DEFINITION_CLUB)
                        CommonSyncTimestampTracker.reset(
                                CommonSyncTimestampTracker.Options.CLUB)
                    }

                    113 ->
                        CommonSyncTimestampTracker.reset(
                                CommonSyncTimestampTracker.Options.CLUB)

                    // Removes the display density key from prefs without writing a replacement.
                    116 ->
                        VelratoAppBase.prefs.remove2("usersettings.activity_list_item_display_density_option")

                    // Copies profile.prouser into member.pro; when the old key is missing, false
                    // is stored.
                    117 ->
                        VelratoAppBase.prefs.putBoolean2("member.pro",
                                VelratoAppBase.prefs.preferences.getBoolean("profile.prouser", false))

                    // Sets the activity timestamp to 90 days before the upgrade moment through
                    // daysFromNow(-90), rather than resetting it.
                    118 ->
                        CommonSyncTimestampTracker.setTimestamp(CommonSyncTimestampTracker.Options.ACTIVITY, Timestamp.daysFromNow(-90))

                    119 ->
                        CommonSyncTimestampTracker.reset(CommonSyncTimestampTracker.Options.CLUB)

                    123 ->
                        CommonSyncTimestampTracker.reset(CommonSyncTimestampTracker.Options.BODYMETRIC_DEFINITION)

                    // Deletes the device registration token, and only on coaching builds; this
                    // step touches no table.
                    124 -> {
                        if (hasCoachingFeatures()) {
                            DeviceRegistrationDataMapper().deleteRegistrationToken()
                        }
                    }
                    // Resets the club activity definition timestamp and the club timestamp.
                    125 -> {
                        CommonSyncTimestampTracker.reset(
                                CommonSyncTimestampTracker.Options.ACTIVITY_DEFINITION_CLUB)

                        CommonSyncTimestampTracker.reset(
                                CommonSyncTimestampTracker.Options.CLUB)
                    }

                    else -> Logger.logWithTag("onUpgrade: hit default branch!", TAG)
                }
            } while (version < newVersion)

            // Reached only when every step returned without throwing; marking success makes
            // endTransaction commit instead of rolling back.
            db.setTransactionSuccessful()
            } finally {
                // Runs even when a step throws, so the transaction is always closed; the exception
                // still propagates out of onUpgrade.
                db.endTransaction()
            }

        } else {
            // For oldVersion not lower than newVersion, drops the plan, activity definition,
            // activity instruction, activity and body metric tables, then runs onCreate on the
            // same db. Other tables are not dropped here. These drops use db.execSQL directly and
            // run outside any explicit transaction.
            Logger.logWithDefaultTag("Drop database")
            db.execSQL("drop table if exists " + "plan")
            db.execSQL("drop table if exists " + ActivityDefinitionTable.tableName)
            db.execSQL("drop table if exists " + ActivityInstructionTable.TABLE_NAME)
            db.execSQL("drop table if exists " + ActivityTable.tableName)
            db.execSQL("drop table if exists " + BodyMetricTable.tableName)
            this.onCreate(db)
        }
    }

    /**
     * Holds the database name and version passed to the parent constructor, and the log tag used
     * in onUpgrade.
     */
    companion object {

        /**
         * File name of the database, passed to the DatabaseHelper constructor.
         */
        private const val DATABASE_NAME = "virtuagym.db"
        /**
         * Raising this runs onUpgrade from the installed version. A step for the new number must
         * be added to onUpgrade or tablesForVersion, or it only hits the default branch.
         */
        private const val DATABASE_VERSION = 126

        /**
         * Used only by the default-branch log in onUpgrade; the other logTag calls here pass null.
         */
        private const val TAG = "VelratoDB"
    }
}
