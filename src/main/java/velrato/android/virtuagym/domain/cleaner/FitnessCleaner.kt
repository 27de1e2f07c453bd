/*
 * Wipes the app's locally stored data at four levels, each reached through one of the Cleaner
 * overrides: sync times only, unit dependent data, data tied to given clubs, or everything when a
 * session ends. Each level is a fixed sequence of injected clean tasks whose clean() calls run one
 * after another. An exception from any task stops the rest of that sequence. The full wipe chains
 * the club, localized, unit and user sequences, then clears the shared preferences while carrying
 * a few install and developer settings across. Only after that does it remove coach data, and only
 * when the user has coaching features.
 */
package velrato.android.virtuagym.domain.cleaner

import android.app.Application
import android.content.Context
import velrato.android.activity_core.domain.cleaner.ActivityDefinitionCleanTask
import velrato.android.activity_core.domain.cleaner.ClubSubscribedContentCleanTask
import velrato.android.activity_core.domain.cleaner.PlanInstanceCleanTask
import velrato.android.activity_core.domain.cleaner.UserActivitiesCleanTask
import velrato.android.activity_core.trainingsessions.db.TrainingSessionCleanTask
import velrato.android.coaching.domain.db.permission.MemberPermissionCleanTask
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.cleaner.Cleaner
import velrato.android.common.domain.cleaner.task.club.ClubFeaturesCleanTask
import velrato.android.common.domain.cleaner.task.club.ClubGoalsCleanTask
import velrato.android.common.domain.cleaner.task.club.ClubsCleanTask
import velrato.android.common.domain.cleaner.task.platform.BodyMetricDefinitionsCleanTask
import velrato.android.common.domain.cleaner.task.user.FoodPlanCleanTask
import velrato.android.common.domain.cleaner.task.user.UserBodyMetricsCleanTask
import velrato.android.common.domain.cleaner.task.user.UserCleanTask
import velrato.android.common.domain.model.club.Club
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.features.achievements.domain.db.AchievementDefinitionCleanTask
import velrato.android.features.achievements.domain.db.AchievementInstanceCleanTask
import velrato.android.features.habits.domain.db.habit.UserHabitCleanTask
import velrato.android.features.vod.domain.cleaner.VideoOnDemandCleanTask
import velrato.android.vg_oauth.domain.prefs.VgOauthStatePrefsInteractor
import velrato.android.virtuagym.domain.cleaner.task.CheckInBarcodeCleanTask
import velrato.android.virtuagym.domain.cleaner.task.GroupsCleanTask
import velrato.android.virtuagym.domain.cleaner.task.SocialUpdateCleanTask
import velrato.android.virtuagym.domain.cleaner.task.club.ClubActivityDefinitionsCleanTask
import velrato.android.virtuagym.domain.cleaner.task.club.ClubBannersCleanTask
import velrato.android.virtuagym.domain.cleaner.task.club.ClubCustomHomeScreenSettingsCleanTask
import velrato.android.virtuagym.domain.cleaner.task.club.ClubMemberCleanTask
import velrato.android.virtuagym.domain.cleaner.task.club.ClubNavigationItemsCleanTask
import velrato.android.virtuagym.domain.cleaner.task.club.ClubPlanDefinitionsCleanTask
import velrato.android.virtuagym.domain.cleaner.task.coach.CoachClientsCleanTask
import velrato.android.virtuagym.domain.cleaner.task.coach.medical.MedicalInfoCleanTask
import velrato.android.virtuagym.domain.cleaner.task.coach.note.MemberNoteCleanTask
import velrato.android.virtuagym.domain.cleaner.task.platform.PlatformPlanDefinitionsCleanTask
import velrato.android.virtuagym.domain.cleaner.task.user.NotificationCleanTask
import velrato.android.virtuagym.domain.cleaner.task.user.UserActivityDefinitionsCleanTask
import velrato.android.virtuagym.domain.cleaner.task.user.UserActivityHeartRatesCleanTask
import velrato.android.virtuagym.domain.cleaner.task.user.UserClubEventsCleanTask
import velrato.android.virtuagym.domain.cleaner.task.user.UserGoogleFitCleanTask
import velrato.android.virtuagym.domain.cleaner.task.user.UserZallaFenCleanTask
import velrato.android.virtuagym.domain.cleaner.task.user.UserPlanDefinitionsCleanTask
import velrato.android.virtuagym.domain.cleaner.task.user.UserRecentSearchCleanTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * Holds no state of its own beyond the injected tasks; the preferences and sync times it changes
 * live in VelratoAppBase and CommonSyncTimestampTracker and are shared with the rest of the app.
 */
class FitnessCleaner : Cleaner {

    /**
     * Every task below is a lateinit field set by injection; reading one before the injector has
     * run throws UninitializedPropertyAccessException instead of yielding null.
     */
    @Inject
    lateinit var activityDefinitionCleanTask: ActivityDefinitionCleanTask

    @Inject
    lateinit var bodyMetricDefinitionsCleanTask: BodyMetricDefinitionsCleanTask

    @Inject
    internal lateinit var platformPlanDefinitionsCleanTask: PlatformPlanDefinitionsCleanTask

    @Inject
    lateinit var planInstanceCleanTask: PlanInstanceCleanTask

    @Inject
    lateinit var coachClientsCleanTask: CoachClientsCleanTask

    @Inject
    internal lateinit var medicalInfoCleanTask: MedicalInfoCleanTask

    @Inject
    internal lateinit var memberNoteCleanTask: MemberNoteCleanTask

    @Inject
    lateinit var memberPermissionCleanTask: MemberPermissionCleanTask

    @Inject
    lateinit var checkInBarcodeCleanTask: CheckInBarcodeCleanTask

    @Inject
    lateinit var clubGoalsCleanTask: ClubGoalsCleanTask

    /**
     * Not a clean task: its hasCoachingFeatures() answer decides whether coach clients, member
     * permissions, medical info and member notes get cleaned.
     */
    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var videoOnDemandCleanTask: VideoOnDemandCleanTask

    /**
     * Besides clean(), which is never called here, its context is used to reach the OAuth state
     * store, and it clears the USER sync time.
     */
    @Inject
    lateinit var userCleanTask: UserCleanTask

    @Inject
    lateinit var userActivitiesCleanTask: UserActivitiesCleanTask

    @Inject
    internal lateinit var userActivityHeartRatesCleanTask: UserActivityHeartRatesCleanTask

    @Inject
    lateinit var userBodyMetricsCleanTask: UserBodyMetricsCleanTask

    @Inject
    internal lateinit var userZallaFenCleanTask: UserZallaFenCleanTask

    @Inject
    internal lateinit var userGoogleFitCleanTask: UserGoogleFitCleanTask

    @Inject
    internal lateinit var userPlanDefinitionsCleanTask: UserPlanDefinitionsCleanTask

    /**
     * Only clearSyncTimestamp is called on this task, for ACTIVITY_DEFINITION_MINE; its clean() is
     * never used in this class.
     */
    @Inject
    internal lateinit var userActivityDefinitionsCleanTask: UserActivityDefinitionsCleanTask

    @Inject
    internal lateinit var userClubEventsCleanTask: UserClubEventsCleanTask

    @Inject
    lateinit var userHabitCleanTask: UserHabitCleanTask

    @Inject
    internal lateinit var userRecentSearchCleanTask: UserRecentSearchCleanTask

    @Inject
    lateinit var clubsCleanTask: ClubsCleanTask

    @Inject
    lateinit var clubBannersCleanTask: ClubBannersCleanTask

    @Inject
    lateinit var clubPlanDefinitionsCleanTask: ClubPlanDefinitionsCleanTask

    @Inject
    lateinit var clubActivityDefinitionsCleanTask: ClubActivityDefinitionsCleanTask
    
    @Inject
    lateinit var clubCustomHomeScreenSettingsCleanTask: ClubCustomHomeScreenSettingsCleanTask

    @Inject
    lateinit var clubNavigationItemsCleanTask: ClubNavigationItemsCleanTask

    @Inject
    lateinit var clubFeaturesCleanTask: ClubFeaturesCleanTask

    @Inject
    lateinit var clubSubscribedContentCleanTask: ClubSubscribedContentCleanTask

    @Inject
    lateinit var clubMemberCleanTask: ClubMemberCleanTask

    @Inject
    lateinit var groupsCleanTask: GroupsCleanTask

    @Inject
    lateinit var socialUpdateCleanTask: SocialUpdateCleanTask

    @Inject
    internal lateinit var notificationCleanTask: NotificationCleanTask

    @Inject
    lateinit var foodPlanCleanTask: FoodPlanCleanTask

    @Inject
    lateinit var achievementInstanceCleanTask: AchievementInstanceCleanTask

    @Inject
    lateinit var achievementDefinitionCleanTask: AchievementDefinitionCleanTask

    // Cleaner's entry points, as the common code calls them: clear2 resets the sync times, a
    // session end (cleanFeatures) clears all data, removed clubs lose their linked data and a unit
    // change (cleanGoals) clears the unit related data.
    override fun clear2() = resetSyncTimestamps()

    override suspend fun cleanFeatures() = clearAllData()

    override suspend fun cleanClubs(clubs: List<Club>) = cleanClubLinkedData(clubs)

    override suspend fun cleanGoals() = cleanUnitRelatedData()

    /**
     * For each SyncTimestampTracker key, reset the last sync time.
     */
    fun resetSyncTimestamps() {
        // with lets reset resolve on the tracker object, so each call clears one option's stored
        // time; CLUB_GOALS is handled differently, by removing its key from syncPrefs through
        // remove3.
        with(CommonSyncTimestampTracker) {
            reset(CommonSyncTimestampTracker.Options.BODYMETRIC_DEFINITION)
            reset(CommonSyncTimestampTracker.Options.ACTIVITY_DEFINITION)
            reset(CommonSyncTimestampTracker.Options.ACTIVITY_DEFINITION_MINE)
            reset(CommonSyncTimestampTracker.Options.PLAN_DEFINITION)
            reset(CommonSyncTimestampTracker.Options.PLAN_DEFINITION_CLUB)
            reset(CommonSyncTimestampTracker.Options.CLUB_APP_SETTINGS)
            reset(CommonSyncTimestampTracker.Options.ACTIVITY_DEFINITION_CLUB)
            VelratoAppBase.syncPrefs.remove3(CommonSyncTimestampTracker.Options.CLUB_GOALS.key)
        }
    }

    /**
     * Order matters: the clean tasks run first and the preference wipe last, so a task that throws
     * leaves every preference and sync time untouched. Coach data comes at the very end.
     */
    suspend fun clearAllData() {
        // clearUserRelatedData starts with this same call, so the club tasks run twice per full
        // wipe; platform and club plan definitions are likewise cleaned by both clearLocalizedData
        // and cleanUnitRelatedData.
        clearClubLinkedData() // Remove club related data
        clearLocalizedData()
        cleanUnitRelatedData()
        clearUserRelatedData() // Remove all data of current user

        // Keep these settings while all preferences are cleared
        val databaseTablesVersion = VelratoAppBase.prefs.getInt("database_tables_version", 0)
        // When a key is absent its default is read instead and later written back. The tables
        // version becomes 0, the server and install ids become empty strings, first launch becomes
        // 0L and each flag becomes false.
        val testServerId = VelratoAppBase.prefs.getString("dev.test_server_id", "")
        val forceVgOauthAuthentication = VelratoAppBase.prefs.getBoolean("dev.force_vg_oauth_authentication", false)
        val forceCmaAccessScreen = VelratoAppBase.prefs.getBoolean("dev.force_cma_access_screen", false)
        val installId = VelratoAppBase.prefs.getString("install_id", "")
        // first_launch is read through the raw SharedPreferences but written back through the
        // wrapper's putLong.
        val firstLaunch = VelratoAppBase.prefs.preferences.getLong("app.first_launch", 0L)
        val rateDone = VelratoAppBase.prefs.getBoolean("app.rate_done", false)
        val application: Application = VelratoAppBase.instance
        // clear().apply() empties the in-memory map at once and writes to disk later, so the puts
        // that follow land on the emptied store and survive the clear.
        VelratoAppBase.prefs.preferences.edit().clear().apply()
        // Sync times kept in the separate "VelratoApp.LastSync" file are wiped too, so every later
        // sync starts from nothing instead of fetching only changes.
        val editor = application.getSharedPreferences("VelratoApp.LastSync", Context.MODE_PRIVATE).edit()
        editor.clear().apply()
        VelratoAppBase.prefs.putInt("database_tables_version", databaseTablesVersion)
        // dev.usetest is not carried across but set to false, so the flag is off after every full
        // wipe, while the test server id itself is kept.
        VelratoAppBase.prefs.preferences.edit().putBoolean("dev.usetest", false).apply()
        VelratoAppBase.prefs.putString("install_id", installId)
        VelratoAppBase.prefs.putString("dev.test_server_id", testServerId)
        VelratoAppBase.prefs.putLong("app.first_launch", firstLaunch)
        VelratoAppBase.prefs.putBoolean("app.rate_done", rateDone)
        VelratoAppBase.prefs.putBoolean("dev.force_vg_oauth_authentication", forceVgOauthAuthentication)
        VelratoAppBase.prefs.putBoolean("dev.force_cma_access_screen", forceCmaAccessScreen)

        // The check runs after the preferences are cleared; users without coaching features return
        // here and the coach tasks never run.
        if (!userDetails.hasCoachingFeatures()) {
            return
        }
        clearCoachLinkedData()
    }

    suspend fun cleanClubLinkedData(clubs: List<Club>) {
        // Switches to the IO dispatcher and suspends the caller until the block built from clubs
        // and this cleaner has finished; which club data goes is decided inside that block.
        withContext(Dispatchers.IO, FitnessCleanerCleanClubLinkedDataClosure2(clubs, this))
    }

    /**
     * Touches no preferences and removes coach clients only for coaching users. Example: a user
     * without coaching features gets only activities and the three plan definition sets cleaned.
     */
    suspend fun cleanUnitRelatedData() {
        if (userDetails.hasCoachingFeatures()) {
            coachClientsCleanTask.clean()
        }
        userActivitiesCleanTask.clean()

        platformPlanDefinitionsCleanTask.clean()
        clubPlanDefinitionsCleanTask.clean()
        userPlanDefinitionsCleanTask.clean() // Remove all plan definitions
    }

    /**
     * Remove any localized data
     */
    suspend fun clearLocalizedData() {
        // The six tasks run in sequence. Club plan definitions and club navigation items are also
        // cleaned in clearClubLinkedData, and both plan definition tasks again in
        // cleanUnitRelatedData.
        bodyMetricDefinitionsCleanTask.clean()
        activityDefinitionCleanTask.clean()
        platformPlanDefinitionsCleanTask.clean()
        clubPlanDefinitionsCleanTask.clean()
        clubNavigationItemsCleanTask.clean()
        achievementDefinitionCleanTask.clean()
    }

    /**
     * Remove coach related data
     */
    suspend fun clearCoachLinkedData() {
        // Reached only from clearAllData after the coaching check, so through this class these
        // tasks run only for users with coaching features.
        memberPermissionCleanTask.clean()
        coachClientsCleanTask.clean()
        medicalInfoCleanTask.clean()
        memberNoteCleanTask.clean()
    }

    /**
     * Remove club related data
     */
    suspend fun clearClubLinkedData() {
        // Cleans club data without any club list, unlike cleanClubLinkedData, which is handed the
        // clubs to process.
        clubsCleanTask.clean()
        clubBannersCleanTask.clean()
        clubFeaturesCleanTask.clean()
        clubSubscribedContentCleanTask.clean()
        clubNavigationItemsCleanTask.clean()
        clubCustomHomeScreenSettingsCleanTask.clean()
        clubPlanDefinitionsCleanTask.clean()
        clubActivityDefinitionsCleanTask.clean()
        clubMemberCleanTask.clean()
        clubGoalsCleanTask.clean()
    }

    suspend fun clearUserRelatedData() {
        clearClubLinkedData() // Remove club related data

        // Each call deletes every key that starts with the given prefix, for example a key
        // profile.name goes while app.rate_done stays.
        VelratoAppBase.prefs.removeWithPrefix("profile.")
        VelratoAppBase.prefs.removeWithPrefix("usersettings.")
        VelratoAppBase.prefs.removeWithPrefix("coach.")
        // Passes null as the OAuth state to save, using the context held by userCleanTask.
        VgOauthStatePrefsInteractor.getInstance(userCleanTask.context).saveAuthState(null)
        userCleanTask.clearSyncTimestamp(CommonSyncTimestampTracker.Options.USER)

        userActivitiesCleanTask.clean()
        userActivityHeartRatesCleanTask.clean()
        userBodyMetricsCleanTask.clean()
        userZallaFenCleanTask.clean()

        userPlanDefinitionsCleanTask.clean() // Remove all plan definitions
        // Only the sync time is cleared for user activity definitions; no clean() runs for them.
        userActivityDefinitionsCleanTask.clearSyncTimestamp(CommonSyncTimestampTracker.Options.ACTIVITY_DEFINITION_MINE)

        userClubEventsCleanTask.clean()

        // Reset Google Fit data
        userGoogleFitCleanTask.clean()

        userHabitCleanTask.clean()
        // Called on the type itself rather than on an injected instance, so it has no field in
        // this class.
        TrainingSessionCleanTask.clean()
        userRecentSearchCleanTask.clean()

        planInstanceCleanTask.clean()

        checkInBarcodeCleanTask.clean()

        achievementInstanceCleanTask.clean()

        videoOnDemandCleanTask.clean()

        groupsCleanTask.clean()
        socialUpdateCleanTask.clean()
        foodPlanCleanTask.clean()

        // Last in the sequence; if any earlier task throws, this and the remaining tasks are
        // skipped and the exception reaches clearAllData before its preference wipe.
        notificationCleanTask.clean()
    }
}
