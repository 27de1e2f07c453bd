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
import velrato.android.coaching.domain.db.client.ElriTecTable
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
import velrato.android.common.domain.db.teldatro.ClubFeatureTable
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

class FitnessDatabase(val context: Context) : DatabaseHelper(context, DATABASE_NAME, DATABASE_VERSION) {

    /**
     * The tables for a version are created as a side effect and also returned. The when matches
     * single versions only, so each version creates just its own tables. Versions with no branch,
     * and version 110, return an empty list.
     */
    override fun getTablesForVersion(db: SQLiteDatabase, version: Int): List<DatabaseTable> {
        val tables = ArrayList<DatabaseTable>()
        when (version) {
            78 -> {
                FoodPlanTable().onCreate(db)
                tables.add(FoodPlanTable())
            }
            // 81 and 89 are mutually exclusive on the coaching flag. Coaching builds get the club
            // member table at 81 and other builds get it at 89, so it is created only once.
            81 -> if (hasCoachingFeatures()) {
                ClubMemberTable().onCreate(db)
                tables.add(ClubMemberTable())
                MemberPermissionsTable().onCreate(db)
                tables.add(MemberPermissionsTable())
            }
            89 -> if (!hasCoachingFeatures()) {
                ClubMemberTable().onCreate(db)
                tables.add(ClubMemberTable())
            }
            102 -> {
                ClubEventTable().onCreate(db)
                tables.add(ClubEventTable())
            }
            104 -> {
                HabitTable().onCreate(db)
                tables.add(HabitTable())
            }
            106 -> {
                ClubGoalTable().onCreate(db)
                tables.add(ClubGoalTable())
                // Device registration for these package names runs as part of the table step and
                // adds no table.
                if (context.packageName == "velrato.virtuagym.client.android") {
                    DeviceRegistrationDataMapper().loadRegistration().register()
                }
            }
            110 -> {
                val packageName = context.packageName
                if (packageName == "velrato.android.virtuagym.pro.basicfit" ||
                        packageName == "velrato.android.virtuagym.pro.xercise4less") {
                    DeviceRegistrationDataMapper().loadRegistration().register()
                }
            }
            113 -> {
                ClubSubscribedContentTable().onCreate(db)
                tables.add(ClubSubscribedContentTable())
            }
            120 -> {
                RecentSearchTable().onCreate(db)
                tables.add(RecentSearchTable())
            }
            123 -> {
                VideoOnDemandVideoTable().onCreate(db)
                tables.add(VideoOnDemandVideoTable())
            }
            126 -> {
                TrainingSessionTable().onCreate(db)
                tables.add(TrainingSessionTable())
                TrainingSessionActivityTable().onCreate(db)
                tables.add(TrainingSessionActivityTable())
            }
        }
        return tables
    }

    /**
     * The full table list for a fresh database. The four coaching tables are added only when the
     * coaching flag is set, so the table set depends on the build's resources.
     */
    override fun getAllTables(): List<DatabaseTable> {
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

        if (hasCoachingFeatures()) {
            tables.add(ElriTecTable())
            tables.add(MedicalInfoTable())
            tables.add(MemberNoteTable())
            tables.add(MemberPermissionsTable())
        }
        return tables
    }

    // Returns true when the statement failed
    fun execSqlSafely(db: SQLiteDatabase, sql: String): Boolean {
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
     * Unlike execSqlSafely, the first failing statement throws, and the statements after it are
     * not run.
     */
    fun execSql(db: SQLiteDatabase, vararg sql: String) {
        for (statement in sql) {
            db.execSQL(statement)
        }
    }

    /**
     * Read from a boolean resource, so the result is fixed per build and is the same on every
     * call.
     */
    fun hasCoachingFeatures(): Boolean {
        return context.resources.getBoolean(R.bool.has_coaching_features)
    }

    override fun onOpen(db: SQLiteDatabase) {
        // The parent runs first, then the opened version is logged.
        super.onOpen(db)
        Logger.log("onOpen: version=" + db.version, null)
    }

    /**
     * Upgrades step one version at a time: version is raised before the when, so the branch for N
     * runs when moving to N. Versions with no branch land in the default branch and are only
     * logged.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // We must call the parent too
        super.onUpgrade(db, oldVersion, newVersion)

        if (oldVersion < newVersion) {

            Logger.log("onUpgrade: Upgrade needed: old version=$oldVersion, new version=$newVersion", null)
            // All steps share one transaction, which is committed only after the last version's
            // branch has run.
            db.beginTransaction()

            // Example: oldVersion 123 to newVersion 126 runs the branches for 124, 125 and 126 in
            // that order, so a step may rely on every earlier step having run.
            var version = oldVersion
            do {
                version++
                Logger.log("onUpgrade: upgrading database from version $oldVersion to version $version", null)

                when (version) {

                    25 -> {
                        // Existing plans are marked as not custom and public after the columns are
                        // added.
                        execSqlSafely(db, "alter table plan add column is_custom integer")
                        execSqlSafely(db, "alter table plan add column is_public integer")
                        execSqlSafely(db, "update plan set is_custom=0")
                        execSqlSafely(db, "update plan set is_public=1")
                    }

                    // Versions 27 and 28 share one branch, so upgrading across both rebuilds the
                    // activity table twice. The second pass starts from the table the first pass
                    // made.
                    27, 28 -> {
                        DatabaseUtils.dropTable(db, "planactinst")

                        // recreate the activity table
                        DatabaseUtils.dropTableSafely(db, ActivityTable.TABLENAME)
                        execSqlSafely(db, ActivityTable.statementCreateTable)
                        execSqlSafely(db, ActivityTable.statementCreateIndex)
                        execSqlSafely(db, ActivityTable.statementCreateSecondIndex)

                        // These columns are added after the create statements, so the rebuilt
                        // table may already have them. In that case execSqlSafely logs and
                        // swallows the duplicate-column error.
                        execSqlSafely(db, "alter table " + ActivityTable.TABLENAME + " add column " +
                                ActivityTable.dayId + " integer")
                        execSqlSafely(db, "alter table " + ActivityTable.TABLENAME + " add column " +
                                ActivityTable.dayName + " text")
                    }

                    29 -> {
                        execSqlSafely(db, "alter table plan add column timestamp integer")
                        execSqlSafely(db, "alter table plan add column modified integer")
                        execSqlSafely(db, "alter table plan add column deleted integer")
                    }

                    30, 31 -> {
                        execSqlSafely(db, "alter table club add column mapimg text")
                        // Removing the club sync preference makes the clubs sync again.
                        VelratoAppBase.syncPrefs.remove("club")
                    }

                    32 -> {

                        val pref = VelratoAppBase.syncPrefs
                        pref.putServerTime(ActivityDefinitionTable.TABLENAME, 1394806823000L)

                        execSqlSafely(db, "alter table " + ActivityDefinitionTable.TABLENAME + " add column modified integer")

                        // The same ContentValues stamps the activity definitions here and the plan
                        // table further down with one fixed modified value. It matches the server
                        // time stored in sync preferences above.
                        val cv = ContentValues()
                        cv.put("modified", 1394806823000L)
                        // A null where clause updates every row of the table.
                        db.update(ActivityDefinitionTable.TABLENAME, cv, null, null)

                        DatabaseUtils.createIndex(db, ActivityDefinitionTable.TABLENAME, "modified")

                        db.update("plan", cv, null, null)
                        DatabaseUtils.createIndex(db, "plan", "modified")
                        DatabaseUtils.createIndex(db, "plan", "timestamp")
                        DatabaseUtils.createIndex(db, "plan", "lastused")
                        DatabaseUtils.createIndex(db, "plan", "equipment")
                    }

                    35 -> {
                        BannerTable().onCreate(db)

                        execSqlSafely(db, "alter table " + ActivityDefinitionTable.TABLENAME + " add column " +
                                ActivityDefinitionTable.YOUTUBE_ID + " text")
                        execSqlSafely(db, "alter table " + ActivityDefinitionTable.TABLENAME + " add column " +
                                ActivityDefinitionTable.ADDABLE + " integer")

                        DatabaseUtils.createIndex(db, ActivityDefinitionTable.TABLENAME, ActivityDefinitionTable.ACTDEFID)
                        DatabaseUtils.createIndex(db, ActivityDefinitionTable.TABLENAME, ActivityDefinitionTable.NAME)
                        DatabaseUtils.createIndex(db, ActivityDefinitionTable.TABLENAME, ActivityDefinitionTable.ADDABLE)
                    }

                    37 ->
                        execSqlSafely(db, "alter table " + ActivityDefinitionTable.TABLENAME + " add column " +
                                ActivityDefinitionTable.URL_ID + " text")

                    39 -> {
                        DatabaseUtils.dropTable(db, "clubevent")
                        DatabaseUtils.dropTable(db, "clubeventschedule")
                    }

                    40 -> BodyMetricDefinitionTable().onCreate(db)

                    41 -> {
                        VelratoAppBase.syncPrefs.remove("plan")

                        execSqlSafely(db, "alter table plan add column clubid integer")
                        DatabaseUtils.createIndex(db, "plan", "clubid")
                    }

                    42, 43 -> {
                        execSqlSafely(db, "alter table club add column club_info_cover_image TEXT")
                        execSqlSafely(db, "alter table club add column city TEXT")
                        execSqlSafely(db, "alter table club add column lang TEXT")
                        execSqlSafely(db, "alter table club add column android_application_id TEXT")
                        execSqlSafely(db, "alter table club add column ios_app_id TEXT")
                    }

                    44 -> {
                        SocialUpdateTable().onCreate(db)
                        GroupTable().onCreate(db)
                        UserTable().onCreate(db)
                    }

                    45 -> {
                        execSqlSafely(db, "alter table " + ActivityDefinitionTable.TABLENAME + " add column " +
                                ActivityDefinitionTable.EQUIPMENT + " TEXT")

                        execSqlSafely(db, "alter table " + ActivityDefinitionTable.TABLENAME + " add column " +
                                ActivityDefinitionTable.EQUIPMENT_KEYS + " TEXT")

                        execSqlSafely(db, "alter table " + ActivityDefinitionTable.TABLENAME + " add column " +
                                ActivityDefinitionTable.NAME_SAFE + " TEXT")
                    }

                    // Version 46 repeats 45's NAME_SAFE column. If it already exists, the error is
                    // swallowed.
                    46 ->
                        execSqlSafely(db, "alter table " + ActivityDefinitionTable.TABLENAME + " add column " +
                                ActivityDefinitionTable.NAME_SAFE + " TEXT")

                    47 -> NavigationItemTable().onCreate(db)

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
                        execSqlSafely(db, "alter table " + ActivityTable.TABLENAME + " add column " +
                                ActivityTable.COACH_NOTE + " TEXT")

                        // resync clubs and navigation items
                        VelratoAppBase.syncPrefs.putServerTime("club", 0L)
                        VelratoAppBase.syncPrefs.putServerTime("navigation_item", 0L)

                    }

                    50 -> {
                        // add column for the item-club relation
                        execSqlSafely(db, "alter table navigation_item add column club_id INTEGER")

                        // update the relations
                        execSqlSafely(db, "update navigation_item SET club_id = " +
                                VelratoAppBase.userPrefs.clubId + " WHERE 1")
                    }

                    51 -> {
                        val pref51 = VelratoAppBase.syncPrefs
                        pref51.putServerTime(ActivityDefinitionTable.TABLENAME, 0L)
                    }

                    52 -> {
                        val pref52 = VelratoAppBase.syncPrefs
                        pref52.putServerTime(BodyMetricTable.TABLENAME, 0L)
                    }

                    53 ->
                        VelratoAppBase.userPrefs.setInt("usersettings.selected_period", 0)

                    54 -> {
                        execSqlSafely(db, "alter table club add column services TEXT")
                        execSqlSafely(db, "alter table club add column print_logo TEXT")

                        VelratoAppBase.syncPrefs.putServerTime("club", 0L)
                    }

                    55 -> {
                        // default to manual entries
                        execSqlSafely(db, "alter table " + BodyMetricTable.TABLENAME + " add column " +
                                BodyMetricTable.MANUAL + " INTEGER NOT NULL DEFAULT(1)")
                    }

                    56 ->
                        CommonSyncTimestampTracker.resetTimestamp(CommonSyncTimestampTracker.Options.ACTIVITY_DEFINITION_CLUB)

                    62 -> {
                        // lower the workout filter level by one
                        val filterLevel = VelratoAppBase.userPrefs.getInt("usersettings.workout_filter_level", 0)
                        VelratoAppBase.userPrefs.setInt("usersettings.workout_filter_level", filterLevel - 1)
                    }

                    64 -> {
                        CommonSyncTimestampTracker.resetTimestamp(CommonSyncTimestampTracker.Options.PLAN_DEFINITION)
                        CommonSyncTimestampTracker.resetTimestamp(CommonSyncTimestampTracker.Options.PLAN_DEFINITION_MINE)
                        CommonSyncTimestampTracker.resetTimestamp(CommonSyncTimestampTracker.Options.PLAN_DEFINITION_CLUB)
                    }

                    65 -> {
                        // keep track of external activity origins
                        execSqlSafely(db, "alter table " + ActivityTable.TABLENAME + " add column " +
                                ActivityTable.EXTERNAL_ORIGIN + " TEXT")
                        execSqlSafely(db, "alter table " + ActivityTable.TABLENAME + " add column " +
                                ActivityTable.EXTERNAL_ACTIVITY_ID + " TEXT")

                    }

                    66 ->
                        CommonSyncTimestampTracker.resetTimestamp(CommonSyncTimestampTracker.Options.CLUB)

                    67 -> {
                        CommonSyncTimestampTracker.resetTimestamp(CommonSyncTimestampTracker.Options.PLAN_DEFINITION)
                        CommonSyncTimestampTracker.resetTimestamp(CommonSyncTimestampTracker.Options.PLAN_DEFINITION_MINE)
                        CommonSyncTimestampTracker.resetTimestamp(CommonSyncTimestampTracker.Options.PLAN_DEFINITION_CLUB)
                    }

                    68 -> {
                        CommonSyncTimestampTracker.resetTimestamp(CommonSyncTimestampTracker.Options.ACTIVITY)
                        CommonSyncTimestampTracker.resetTimestamp(CommonSyncTimestampTracker.Options.ACTIVITY_DEFINITION_CLUB)
                        CommonSyncTimestampTracker.resetTimestamp(CommonSyncTimestampTracker.Options.ACTIVITY_DEFINITION)
                        CommonSyncTimestampTracker.resetTimestamp(CommonSyncTimestampTracker.Options.CLUB)
                        CommonSyncTimestampTracker.resetTimestamp(CommonSyncTimestampTracker.Options.PLAN_DEFINITION_CLUB)
                        CommonSyncTimestampTracker.resetTimestamp(CommonSyncTimestampTracker.Options.BANNER)
                        ClubFeatureTable().onCreate(db)
                        CustomHomeScreenSettingsTable().onCreate(db)
                        execSqlSafely(db, "alter table club add column superclub_id INTEGER")
                    }

                    69 -> {
                        CommonSyncTimestampTracker.resetTimestamp(CommonSyncTimestampTracker.Options.CLUB)
                        AchievementDefinitionTable().onCreate(db)
                        AchievementInstanceTable().onCreate(db)

                        execSqlSafely(db, "alter table " + ActivityTable.TABLENAME + " add column " +
                                ActivityTable.USER_IDENTIFIER + " TEXT")
                        execSqlSafely(db, "alter table club add column affiliate_shop_link TEXT")
                    }

                    70 -> {
                        // The plan table is dropped and rebuilt from PlanDefinitionTable, so local
                        // plans are gone. The sync timestamps below are reset so the plans are
                        // fetched again.
                        DatabaseUtils.dropTable(db, "plan")
                        val planDefinitionTable = PlanDefinitionTable()
                        planDefinitionTable.onCreate(db)

                        // Add new columns to connect the activity to their plan definition and instance
                        execSqlSafely(db, "alter table " + ActivityTable.TABLENAME + " add column " +
                                ActivityTable.PLANDEF_LOCALID + " INTEGER")
                        execSqlSafely(db, "alter table " + ActivityTable.TABLENAME + " add column " +
                                ActivityTable.PLANID + " INTEGER")

                        execSqlSafely(db, ActivityDefinitionTable.statementCreateIdxPlantype)

                        CommonSyncTimestampTracker.resetTimestamp(CommonSyncTimestampTracker.Options.PLAN_DEFINITION)
                        CommonSyncTimestampTracker.resetTimestamp(CommonSyncTimestampTracker.Options.PLAN_DEFINITION_MINE)
                        CommonSyncTimestampTracker.resetTimestamp(CommonSyncTimestampTracker.Options.PLAN_DEFINITION_CLUB)
                    }

                    71 -> {
                        // These flavours run the same steps as version 70 here. Other flavours get
                        // the notification table instead, and then only when coaching features are
                        // off.
                        if (listOf("samplecoach", "sportyx", "lijfstijl", "evitazorg").contains(BuildFlavourConfig.getFlavour())) {
                            // same migration as version 70 for these flavours
                            DatabaseUtils.dropTable(db, "plan")
                            val planDefinitionTable2 = PlanDefinitionTable()
                            planDefinitionTable2.onCreate(db)

                            // Add new columns to connect the activity to their plan definition and instance
                            execSqlSafely(db, "alter table " + ActivityTable.TABLENAME + " add column " + ActivityTable.PLANDEF_LOCALID + " INTEGER")
                            execSqlSafely(db, "alter table " + ActivityTable.TABLENAME + " add column " + ActivityTable.PLANID + " INTEGER")

                            execSqlSafely(db, ActivityDefinitionTable.statementCreateIdxPlantype)

                            CommonSyncTimestampTracker.resetTimestamp(CommonSyncTimestampTracker.Options.PLAN_DEFINITION)
                            CommonSyncTimestampTracker.resetTimestamp(CommonSyncTimestampTracker.Options.PLAN_DEFINITION_MINE)
                            CommonSyncTimestampTracker.resetTimestamp(CommonSyncTimestampTracker.Options.PLAN_DEFINITION_CLUB)

                        } else {
                            if (!hasCoachingFeatures()) {
                                // push notification table
                                val nTable = NotificationTable()
                                nTable.onCreate(db)

                                // The registration is loaded, but register() is not called here,
                                // unlike in getTablesForVersion.
                                DeviceRegistrationDataMapper().loadRegistration()

                            }
                        }
                    }

                    72 -> {
                        // add user id to activities
                        val add_act_user_id_statement = StringBuilder("alter table ").append(ActivityTable.TABLENAME).append(" add column ").append(ActivityTable.USER_ID).append(" INTEGER")
                        execSqlSafely(db, add_act_user_id_statement.toString())

                        // add local & remote plan instance id to activities
                        execSqlSafely(db, "alter table " + ActivityTable.TABLENAME + " add column " + ActivityTable.PLAN_INST_LOCALID + " INTEGER")
                        execSqlSafely(db, "alter table " + ActivityTable.TABLENAME + " add column " + ActivityTable.PLAN_INSTID + " INTEGER")

                        // add column for user id to bodymetric table
                        execSqlSafely(
                                db, "alter table " + BodyMetricTable.TABLENAME + " add column " + BodyMetricTable.USER_ID + " INTEGER")

                        // update user id of all activities that are part of a log
                        execSqlSafely(db, "UPDATE " + ActivityTable.TABLENAME +
                                " SET " + ActivityTable.USER_ID + " = " + VelratoAppBase.userPrefs.userId +
                                " WHERE " + ActivityTable.TIMESTAMP + " IS NOT NULL")

                        execSqlSafely(db, "UPDATE " + BodyMetricTable.TABLENAME +
                                " SET " + BodyMetricTable.USER_ID + " = " + VelratoAppBase.userPrefs.userId)

                        // add indices and create the plan instance table
                        if (!hasCoachingFeatures()) {
                            execSql(db, *ActivityTable.statementCreateIdxUser)
                            execSql(db, *BodyMetricTable.statementCreateIdx)

                            val pit = PlanInstanceTable()
                            pit.onCreate(db)
                        }
                    }

                    73 -> {
                        CommonSyncTimestampTracker.resetTimestamp(CommonSyncTimestampTracker.Options.CLUB)
                        // create activity heart rate session table
                        val hrstable = ActivityHeartRateSessionTable()
                        hrstable.onCreate(db)
                    }

                    74 -> {
                        val barcodeTable = CheckInBarcodeTable()
                        barcodeTable.onCreate(db)
                    }

                    75 -> {
                        // The plan instance table is rebuilt empty, and its sync timestamp is
                        // reset so it is fetched again.
                        DatabaseUtils.dropTable(db, "plan_instance")
                        val pitTable = PlanInstanceTable()
                        pitTable.onCreate(db)
                        CommonSyncTimestampTracker.resetTimestamp(CommonSyncTimestampTracker.Options.PLAN_INSTANCE)
                    }

                    76 -> {
                        // add column for set type
                        execSqlSafely(db, "alter table " + ActivityTable.TABLENAME + " add column " + ActivityTable.SET_TYPE + " INTEGER NOT NULL DEFAULT 0")
                        // add column for seconds in sets
                        execSqlSafely(db, "alter table " + ActivityTable.TABLENAME + " add column " + ActivityTable.SECONDS_IN_SETS + " TEXT")
                        // add column for rests after sets
                        execSqlSafely(db, "alter table " + ActivityTable.TABLENAME + " add column " + ActivityTable.RESTS_AFTER_SETS + " TEXT")
                        // fill rests after sets from the rest period
                        execSqlSafely(db, " UPDATE " + ActivityTable.TABLENAME + " SET " + ActivityTable.RESTS_AFTER_SETS + " = " +
                                ActivityTable.REST_PERIOD + " || " + ActivityTable.REST_PERIOD + " || " + ActivityTable.REST_PERIOD + " || " +
                                ActivityTable.REST_PERIOD + " || " + ActivityTable.REST_PERIOD + " WHERE " + ActivityTable.REST_PERIOD + " IS NOT NULL")

                        // same for activity definitions
                        execSqlSafely(db, "alter table " + ActivityDefinitionTable.TABLENAME + " add column " + ActivityDefinitionTable.SET_TYPE + " INTEGER NOT NULL DEFAULT 0")
                        execSqlSafely(db, "alter table " + ActivityDefinitionTable.TABLENAME + " add column " + ActivityDefinitionTable.SECONDS_IN_SETS + " TEXT")
                        execSqlSafely(db, "alter table " + ActivityDefinitionTable.TABLENAME + " add column " + ActivityDefinitionTable.RESTS_AFTER_SETS + " TEXT")
                        // Same five-fold concatenation as for activities. Definitions with a null
                        // rest period are left null.
                        execSqlSafely(db, " UPDATE " + ActivityDefinitionTable.TABLENAME + " SET " + ActivityDefinitionTable.RESTS_AFTER_SETS + " = " +
                                ActivityDefinitionTable.REST_PERIOD + " || " + ActivityDefinitionTable.REST_PERIOD + " || " + ActivityDefinitionTable.REST_PERIOD + " || " +
                                ActivityDefinitionTable.REST_PERIOD + " || " + ActivityDefinitionTable.REST_PERIOD + " WHERE " + ActivityDefinitionTable.REST_PERIOD + " IS NOT NULL")
                    }

                    77 -> {

                        DatabaseUtils.dropTable(db, "socialupdate")
                        val sut = SocialUpdateTable()
                        sut.onCreate(db)

                        val linkedToNextStatement = StringBuilder("alter table ").append(ActivityTable.TABLENAME).append(" add column ").append(ActivityTable.LINKED_TO_NEXT).append(" INTEGER NOT NULL DEFAULT 0")
                        execSqlSafely(db, linkedToNextStatement.toString())
                    }

                    79 -> {
                        DatabaseUtils.dropTable(db, "fitgroup")
                        GroupTable().onCreate(db)
                        CommonSyncTimestampTracker.resetTimestamp(CommonSyncTimestampTracker.Options.GROUPS)
                    }

                    80 ->
                        execSqlSafely(db, "alter table plan add column equipment_keys TEXT")

                    // 86 and 87 share a branch, so upgrading across both runs the alter twice. The
                    // second run fails on the existing column and execSqlSafely swallows the
                    // error.
                    86, 87 -> {
                        execSqlSafely(db, "alter table plan add column privacy_setting INTEGER")
                        // The tables-version preference is written only when the upgrade stops at
                        // 86 or 87. An upgrade that goes past 87 leaves it unchanged.
                        if (newVersion <= 87) {
                            VelratoAppBase.userPrefs.setInt("database_tables_version", 5)
                        }
                    }

                    92 -> {
                        // Groups are deleted before the column is added, so the next sync fills
                        // the table again.
                        execSqlSafely(db, "DELETE FROM fitgroup")
                        execSqlSafely(db, "alter table fitgroup add column pending_invitation INTEGER NOT NULL DEFAULT(0)")
                        CommonSyncTimestampTracker.resetTimestamp(CommonSyncTimestampTracker.Options.ACTIVITY)
                        CommonSyncTimestampTracker.resetTimestamp(CommonSyncTimestampTracker.Options.ACTIVITY_DEFINITION_CLUB)
                        CommonSyncTimestampTracker.resetTimestamp(CommonSyncTimestampTracker.Options.ACTIVITY_DEFINITION)
                        CommonSyncTimestampTracker.resetTimestamp(CommonSyncTimestampTracker.Options.PLAN_DEFINITION)
                        CommonSyncTimestampTracker.resetTimestamp(CommonSyncTimestampTracker.Options.BODYMETRIC_DEFINITION)
                    }

                    95 -> {
                        // move a 9:00 workout reminder to a random time between 16:00 and 17:00
                        val hourOfDay = VelratoAppBase.userPrefs.getInt("usersettings.reminder.workout.hourofday", 0)
                        val minute = VelratoAppBase.userPrefs.getInt("usersettings.reminder.workout.minute", 0)
                        // Only a reminder at exactly 9:00 is moved. Any other time, including the
                        // default 0:00 when nothing is stored, is kept.
                        if (hourOfDay == 9 && minute == 0) {
                            var newHour = 16
                            // nextInt(13) gives 0..12, times 5 gives 0..60 minutes in steps of 5.
                            // Example: 7 gives 16:35, and 12 gives 60, which is turned into 17:00
                            // below.
                            var newMinute = Random().nextInt(13) * 5
                            if (newMinute == 60) {
                                newHour = 17
                                newMinute = 0
                            }
                            VelratoAppBase.userPrefs.setInt("usersettings.reminder.workout.hourofday", newHour)
                            VelratoAppBase.userPrefs.setInt("usersettings.reminder.workout.minute", newMinute)
                        }
                    }

                    96 -> {
                        // Versions 96 and 98 set the same fixed timestamp for the plan definition
                        // syncs, so they behave the same.
                        val timestamp = Timestamp.fromSeconds(1543665600L)
                        CommonSyncTimestampTracker.setTimestamp(CommonSyncTimestampTracker.Options.PLAN_DEFINITION_MINE, timestamp)
                        CommonSyncTimestampTracker.setTimestamp(CommonSyncTimestampTracker.Options.PLAN_DEFINITION_CLUB, timestamp)
                    }

                    97 ->
                        CommonSyncTimestampTracker.resetTimestamp(
                                CommonSyncTimestampTracker.Options.CLUB)

                    98 -> {
                        val timestamp = Timestamp.fromSeconds(1543665600L)
                        CommonSyncTimestampTracker.setTimestamp(CommonSyncTimestampTracker.Options.PLAN_DEFINITION_MINE, timestamp)
                        CommonSyncTimestampTracker.setTimestamp(CommonSyncTimestampTracker.Options.PLAN_DEFINITION_CLUB, timestamp)
                    }

                    105 -> {
                        CommonSyncTimestampTracker.resetTimestamp(CommonSyncTimestampTracker.Options.PLAN_DEFINITION)
                        CommonSyncTimestampTracker.resetTimestamp(CommonSyncTimestampTracker.Options.PLAN_DEFINITION_MINE)
                        CommonSyncTimestampTracker.resetTimestamp(CommonSyncTimestampTracker.Options.PLAN_DEFINITION_CLUB)
                        CommonSyncTimestampTracker.resetTimestamp(CommonSyncTimestampTracker.Options.PLAN_DEFINITION_USED)
                    }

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

                        CommonSyncTimestampTracker.resetTimestamp(
                                CommonSyncTimestampTracker.Options.PLAN_DEFINITION_MINE)
                    }

                    112 -> {
                        CommonSyncTimestampTracker.resetTimestamp(
                                CommonSyncTimestampTracker.Options.ACTIVITY_DEFINITION)
                        CommonSyncTimestampTracker.resetTimestamp(
                                CommonSyncTimestampTracker.Options.ACTIVITY_DEFINITION_CLUB)
                        CommonSyncTimestampTracker.resetTimestamp(
                                CommonSyncTimestampTracker.Options.CLUB)
                    }

                    113 ->
                        CommonSyncTimestampTracker.resetTimestamp(
                                CommonSyncTimestampTracker.Options.CLUB)

                    116 ->
                        VelratoAppBase.userPrefs.remove("usersettings.activity_list_item_display_density_option")

                    117 ->
                        VelratoAppBase.userPrefs.setString("member.pro",
                                VelratoAppBase.userPrefs.proValue)

                    118 ->
                        CommonSyncTimestampTracker.setTimestamp(CommonSyncTimestampTracker.Options.ACTIVITY, Timestamp.createRelative(-90))

                    119 ->
                        CommonSyncTimestampTracker.resetTimestamp(CommonSyncTimestampTracker.Options.CLUB)

                    123 ->
                        CommonSyncTimestampTracker.resetTimestamp(CommonSyncTimestampTracker.Options.BODYMETRIC_DEFINITION)

                    124 -> {
                        if (hasCoachingFeatures()) {
                            // Only coaching builds drop their registration token at this version.
                            DeviceRegistrationDataMapper().deleteRegistrationToken()
                        }
                    }
                    125 -> {
                        CommonSyncTimestampTracker.resetTimestamp(
                                CommonSyncTimestampTracker.Options.ACTIVITY_DEFINITION_CLUB)

                        CommonSyncTimestampTracker.resetTimestamp(
                                CommonSyncTimestampTracker.Options.CLUB)
                    }

                    else -> Logger.log("onUpgrade: hit default branch!", TAG)
                }
            } while (version < newVersion)

            // Marking the transaction successful before ending it is what commits the work. Ending
            // it without this mark rolls every step back.
            db.setTransactionSuccessful()
            db.endTransaction()

        } else {
            // When oldVersion is not lower than newVersion, five core tables are dropped and
            // recreated by onCreate, so their local rows are lost.
            Logger.debug("Drop database")
            db.execSQL("drop table if exists " + "plan")
            db.execSQL("drop table if exists " + ActivityDefinitionTable.TABLENAME)
            db.execSQL("drop table if exists " + ActivityInstructionTable.TABLENAME)
            db.execSQL("drop table if exists " + ActivityTable.TABLENAME)
            db.execSQL("drop table if exists " + BodyMetricTable.TABLENAME)
            this.onCreate(db)
        }
    }

    companion object {

        private const val DATABASE_NAME = "virtuagym.db"
        /**
         * Raising this runs onUpgrade from the installed version. A step for the new number must
         * be added to onUpgrade or getTablesForVersion, or it only hits the default branch.
         */
        private const val DATABASE_VERSION = 126

        private const val TAG = "VelratoDB"
    }
}
