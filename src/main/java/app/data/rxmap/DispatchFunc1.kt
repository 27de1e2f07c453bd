/*
 * Implements an RxJava Func1 that holds one target object and a numeric selector, and on each call
 * casts both the target and its argument to the types that selector implies, then runs one mapping
 * step. Each public constructor pairs one target type with its own selector, so the cast at the
 * top of every branch matches the constructor that built the instance. The steps read cursors into
 * sets, counts or lists, fan activity lists out into per-item network Singles that are zipped back
 * together, parse JSON responses, and write user settings to preferences. Some branches return a
 * plain value and others return a Single or a mapper's result, so the caller must choose map or
 * flatMap to suit the selector.
 */
package app.data.rxmap

import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinition
import android.database.Cursor
import com.bluelinelabs.logansquare.LoganSquare
import velrato.android.activity_core.domain.api.activity.request.ActivityApiRequestDelete
import velrato.android.activity_core.domain.api.activity.request.ActivityApiRequestPut
import velrato.android.activity_core.domain.db.activity.ActivityRepository
import velrato.android.activity_core.domain.db.activity.ActivityRepositoryMapToTimestampsClosure
import velrato.android.activity_core.domain.db.plandefinition.PlanDefinitionEquipmentRepository
import velrato.android.activity_core.domain.db.plandefinition.PlanDefinitionRepository
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.planinstance.PlanInstance
import velrato.android.activity_core.domain.sync.activity.ActivitySyncTask
import velrato.android.activity_core.domain.sync.activity.SendDeletedActivities
import velrato.android.activity_core.domain.sync.activity.SendUpdatedActivities
import velrato.android.activity_core.domain.sync.activitydefinition.ClubActivityDefinitionsSyncTask
import velrato.android.activity_core.domain.sync.activitydefinition.DownloadActivityDefinitions
import velrato.android.activity_core.domain.sync.activitydefinition.DownloadActivityDefinitionsMine
import velrato.android.activity_core.domain.sync.plandefinition.PlanDefinitionSyncTask
import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.api.response.ApiResponse
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.api.access.AccessResponse
import velrato.android.common.domain.api.userprivacy.requester.UserPrivacyRequester
import velrato.android.common.domain.api.userprivacy.response.UserPrivacyApiResponse
import velrato.android.common.domain.db.clubgoal.operation.ReplaceClubGoalsForClub
import velrato.android.common.domain.db.foodinstance.operation.InsertFoodInstances
import velrato.android.common.domain.model.club.feature.ClubFeatureOption
import velrato.android.common.domain.model.clubgoal.ClubGoal
import velrato.android.common.domain.model.foodinstance.FoodInstance
import velrato.android.common.domain.model.goal.Goal
import velrato.android.common.domain.model.goal.GoalRetrieveInteractor
import velrato.android.common.domain.model.user.User
import velrato.android.common.domain.model.usersettings.UserSettings
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.domain.sync.task.club.ClubBannerSyncTask
import velrato.android.common.domain.sync.task.club.ClubBannerSyncTaskCoroutine
import velrato.android.common.domain.model.banner.Banner
import velrato.android.common.domain.sync.task.club.ClubGoalSyncTask
import velrato.android.common.domain.sync.task.foodinstance.DownloadFoodInstances
import velrato.android.common.domain.sync.task.user.UserSyncTask
import velrato.android.common.domain.sync.task.usersettings.DownloadUserSettings
import velrato.android.common.domain.vimeothumbnail.VimeoMetaDetailRequester
import velrato.android.common.extensions.ExtensionsUtils
import velrato.android.common.presentation.image.uploader.ImageUploaderInteractor
import velrato.android.features.zallafen.domain.model.jstyle.common.service.JStyleActivityInteractor
import velrato.android.logging.Logger
import velrato.android.ui.activity.domain.model.activity.ActivityMultipleSaveInteractor
import velrato.android.ui.activity.presentation.screen.workout.detail.model.CopyWorkout
import velrato.android.ui.activity.presentation.screen.workout.detail.model.ScheduleWorkout
import velrato.android.virtuagym.domain.sync.task.clubevent.ClubEventSyncTask
import velrato.android.virtuagym.domain.sync.task.coach.SendUnsyncedCoachClients
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.coroutines.runBlocking
import org.json.JSONException
import org.json.JSONObject
import rx.Single
import rx.functions.Func1
import java.util.TreeSet
import java.util.concurrent.TimeUnit
import activitysync.SendDeletedActivitiesFunc
import activitysync.SendUpdatedActivitiesFunc
import activitysave.ActivityListMapper
import configlisteners.FetchCompleteCallback

/**
 * Func1 that runs one of several mapping steps, picked by [kind] and working on [target].
 */
class DispatchFunc1 private constructor(
    val kind: Int,
    val target: Any,
) : Func1<Any?, Any?> {

    /**
     * The thirty public constructors use the thirty selectors 0 to 29 once each, and the primary
     * constructor is private, so a target can only be paired with the selector whose branch casts
     * it to that same type.
     */
    constructor(instance: ActivityRepository) : this(0, instance)

    constructor(instance: PlanDefinitionEquipmentRepository) : this(1, instance)

    constructor(instance: PlanDefinitionRepository) : this(2, instance)

    constructor(instance: Activity) : this(23, instance)

    constructor(instance: PlanInstance) : this(27, instance)

    constructor(instance: ActivitySyncTask) : this(4, instance)

    constructor(instance: SendDeletedActivities) : this(5, instance)

    constructor(instance: SendUpdatedActivities) : this(6, instance)

    constructor(instance: ClubActivityDefinitionsSyncTask) : this(7, instance)

    constructor(instance: DownloadActivityDefinitions) : this(8, instance)

    constructor(instance: DownloadActivityDefinitionsMine) : this(9, instance)

    constructor(instance: PlanDefinitionSyncTask) : this(10, instance)

    constructor(instance: ApiResponse) : this(12, instance)

    constructor(instance: Timestamp) : this(3, instance)

    constructor(instance: UserPrivacyRequester) : this(13, instance)

    constructor(instance: GoalRetrieveInteractor) : this(14, instance)

    constructor(instance: ClubBannerSyncTask) : this(15, instance)

    constructor(instance: ClubGoalSyncTask) : this(16, instance)

    constructor(instance: DownloadFoodInstances) : this(17, instance)

    constructor(instance: UserSyncTask) : this(18, instance)

    constructor(instance: DownloadUserSettings) : this(19, instance)

    constructor(instance: VimeoMetaDetailRequester) : this(20, instance)

    constructor(instance: ImageUploaderInteractor) : this(21, instance)

    constructor(instance: JStyleActivityInteractor) : this(22, instance)

    constructor(instance: ActivityMultipleSaveInteractor) : this(24, instance)

    constructor(instance: CopyWorkout) : this(25, instance)

    constructor(instance: ScheduleWorkout) : this(26, instance)

    constructor(instance: ClubEventSyncTask) : this(28, instance)

    constructor(instance: SendUnsyncedCoachClients) : this(29, instance)

    /**
     * Selector 11 stores a Boolean, which the matching branch returns unchanged on every call.
     */
    constructor(instance: Boolean) : this(11, instance)

    /**
     * The argument is cast without checks to the type the chosen branch expects, so a value of
     * another type throws ClassCastException. Selector 29 is the only one that reaches the else
     * branch.
     */
    override fun call(o: Any?): Any? {
        return when (kind) {
            0 -> {
                val outer = target as ActivityRepository
            
                    return ExtensionsUtils.mapCursorNotNull(o as Cursor, ActivityRepositoryMapToTimestampsClosure)
    
                
            }
            1 -> {
                val outer = target as PlanDefinitionEquipmentRepository
            
                    val cursor = o as Cursor
                    // TreeSet drops repeats and keeps natural string order across all rows. For
                    // example, rows with equipment "Mat, Rope" and "Rope" give the list ["Mat",
                    // "Rope"].
                    val equipmentTexts = TreeSet<String>()
                    val equipmentKeys = TreeSet<String>()
                    while (cursor.moveToNext()) {
                        val equipmentText = CursorHelper.getString(cursor, "equipment")
                        val equipmentKey = CursorHelper.getString(cursor, "equipment_keys")
                
                        equipmentText?.let {
                            // Display text is split on comma plus space, so "Mat,Rope" with no
                            // space stays one entry. Rows whose column is null add nothing.
                            if (it.contains(", ")) {
                                equipmentTexts.addAll(it.split(", "))
                            } else {
                                equipmentTexts.add(it)
                            }
                        }
                        equipmentKey?.let {
                            // Keys are split on a bare comma. For example, "mat,rope" gives two
                            // keys, while "mat, rope" keeps a leading space on the second key.
                            if (it.contains(",")) {
                                equipmentKeys.addAll(it.split(","))
                            } else {
                                equipmentKeys.add(it)
                            }
                        }
                    }
                    // This branch reads the cursor to its end and closes it, so the caller must
                    // not read from it afterwards.
                    cursor.close()
                    return PlanDefinitionEquipmentRepository.Result(
                        equipmentTexts.toList(),
                        equipmentKeys.toList()
                    )
    
                
            }
            2 -> {
                val outer = target as PlanDefinitionRepository
            
                    val cursor = o as Cursor
                    // use closes the cursor on every path. An empty cursor yields 0 instead of
                    // reading the count column.
                    return cursor.use { if (it.moveToFirst()) CursorHelper.getInt(it, "count") else 0 }
    
                
            }
            3 -> {
                val outer = target as Timestamp
            
                    // Logs how many milliseconds have passed since the target timestamp, then
                    // passes the list through unchanged.
                    Logger.d("Query time: UnusedPlanDefinitions: ${System.currentTimeMillis() - outer.timeInMillis}ms")
                    return o as List<*>
    
                
            }
            4 -> {
                val outer = target as ActivitySyncTask
            
                    // The ACTIVITY sync-finished event is published when this step runs, before
                    // the Long reaches any later step in the chain.
                    outer.syncBus.publishSyncFinished(CommonSyncTimestampTracker.Options.ACTIVITY)
                    return o as Long?
    
                
            }
            5 -> {
                val outer = target as SendDeletedActivities
            
                    val activities = o as List<Activity>
                    // One Single is built per activity, and the list is sized up front to hold
                    // them.
                    val singles: MutableList<Single<*>> = ArrayList(activities.size)
                    for (activity in activities) {
                        val activityRequester = outer.activityRequester
                        // A coach deleting a client's activity sends it as another user's activity.
                        val ofOtherUser = activity.userId != null && activity.userId != activityRequester.userDetails.userId.toLong()
                        // A null userId counts as the current user's activity. A successful
                        // response flows into the selector-0 function. An error goes through
                        // onErrorResumeNext to the selector-1 function, whose returned Single
                        // stands in for that one item.
                        val single = activityRequester.sendRequest(ActivityApiRequestDelete(activity, ofOtherUser))
                            .flatMap(SendDeletedActivitiesFunc(outer, activity, 0))
                        val activityRequest = SendDeletedActivitiesFunc(
                            outer,
                            activity,
                            1,
                        )
                        @Suppress("UNCHECKED_CAST")
                        singles.add(single.onErrorResumeNext(activityRequest as Func1<Throwable, Single<Nothing>>))
                    }
                    // All per-activity Singles are merged into one result through the requester's
                    // zipSingles.
                    return outer.activityRequester.zipSingles(singles)
    
                
            }
            6 -> {
                val outer = target as SendUpdatedActivities
            
                    val activities = o as List<Activity>
                    val singles: MutableList<Single<*>> = ArrayList(activities.size)
                    for (activity in activities) {
                        val activityRequester = outer.activityRequester
                        // The request body is built from each activity by the requester before the
                        // PUT is sent.
                        val requestBody = activityRequester.toRequestBody(activity)
                        // remoteId!! throws NullPointerException for an activity that has no
                        // remote id, so every activity passed to this branch must already have
                        // one.
                        val single = activityRequester.sendRequest(ActivityApiRequestPut(requestBody, activity.remoteId!!))
                            .flatMap(SendUpdatedActivitiesFunc(outer, activity, 0))
                        val activityRequest = SendUpdatedActivitiesFunc(
                            outer,
                            activity,
                            1,
                        )
                        @Suppress("UNCHECKED_CAST")
                        singles.add(single.onErrorResumeNext(activityRequest as Func1<Throwable, Single<Nothing>>))
                    }
                    return outer.activityRequester.zipSingles(singles)
    
                
            }
            7 -> {
                val outer = target as ClubActivityDefinitionsSyncTask
            
                    @Suppress("UNCHECKED_CAST")
                    val activityDefinitionApiResponse = o as List<ActivityDefinition>
                    // The club, general and personal definition downloads (selectors 7, 8 and 9)
                    // share this step: the downloaded list goes into the target's mapper, and the
                    // insert result is returned.
                    return outer.activityDefinitionDataMapper.insert(activityDefinitionApiResponse)
    
                
            }
            8 -> {
                val outer = target as DownloadActivityDefinitions
            
                    @Suppress("UNCHECKED_CAST")
                    val activityDefinitionApiResponse = o as List<ActivityDefinition>
                    return outer.activityDefinitionDataMapper.insert(activityDefinitionApiResponse)
    
                
            }
            9 -> {
                val outer = target as DownloadActivityDefinitionsMine
            
                    @Suppress("UNCHECKED_CAST")
                    val activityDefinitionApiResponse = o as List<ActivityDefinition>
                    return outer.activityDefinitionDataMapper.insert(activityDefinitionApiResponse)
    
                
            }
            10 -> {
                val outer = target as PlanDefinitionSyncTask
            
                    // Whatever Long arrives, a new Single is built from the target's
                    // downloadAllUserPlanDefinitions, so each emission starts its own download.
                    val vars = o as Long?
                    return Single.create(outer.downloadAllUserPlanDefinitions)
                
            }
            11 -> {
                val outer = target as Boolean
                    // Returns the Boolean fixed at construction, whatever count arrives.
                    val count = o as Int?
                    return outer
                
            }
            12 -> {
                val outer = target as ApiResponse
            
                    // Wraps the user, which may be null, together with the ApiResponse stored at
                    // construction into an AccessResponse whose third argument is null.
                    val user = o as User?
                    return AccessResponse(user, outer, null)
                
            }
            13 -> {
                val outer = target as UserPrivacyRequester
            
                    val response = o as ApiResponse
                    // Stays null when the response failed or could not be parsed, so the caller
                    // gets null both when there are no settings and when something went wrong.
                    var privacySettings: Any? = null
                    if (response.isSuccess) {
                        try {
                            val json = response.responseBody
                            // The body is a JSON object whose "result" field is read as text and
                            // parsed by LoganSquare into UserPrivacyApiResponse.
                            val apiResponse = LoganSquare.parse<UserPrivacyApiResponse>(
                                JSONObject(json).getString(
                                    "result"
                                ), UserPrivacyApiResponse::class.java
                            )
                            privacySettings = apiResponse.privacySettings
                        } catch (e: Exception) {
                            // Any exception, including a missing "result" field, is recorded and
                            // swallowed, and the branch then returns null.
                            Logger.recordThrowable(e)
                        }
                    }
                    return privacySettings
    
                
            }
            14 -> {
                val outer = target as GoalRetrieveInteractor
            
                    val clubGoals = o as List<ClubGoal>
                    // Falls back to the default goals when the club sends no goals or none of them
                    // is enabled.
                    if (clubGoals.isEmpty() || !clubGoals.any { it.enabled }) {
                        return outer.getDefaultGoals()
                    }
                    // Enabled goals sort first, because false orders before true for !enabled, and
                    // each group is ordered by order. For example, (enabled, 2), (disabled, 1),
                    // (enabled, 1) become (enabled, 1), (enabled, 2), (disabled, 1). Disabled
                    // goals take the "other" string resource as their name.
                    return clubGoals.sortedWith(
                        compareBy<ClubGoal>({ !it.enabled }, { it.order })
                    ).map { goal ->
                        val goalName = if (goal.enabled) goal.name else outer.resourceRetriever.getString(
                            R.string.other
                        )
                        // The Goal keeps the club goal's id, technical value and enabled flag, and
                        // uses the name chosen above.
                        Goal(
                            goal.goalId,
                            goal.technicalValue,
                            goalName,
                            goal.enabled
                        )
                    }
    
                
            }
            15 -> {
                val outer = target as ClubBannerSyncTask
            
                    val clubBanners = o as List<*>
                    // runBlocking holds the thread this Rx step runs on until the banner coroutine
                    // finishes, and returns the coroutine's result.
                    @Suppress("UNCHECKED_CAST")
                    return runBlocking { ClubBannerSyncTaskCoroutine(clubBanners as List<Banner>, outer).run(this) }
    
                
            }
            16 -> {
                val outer = target as ClubGoalSyncTask
            
                    val clubApiResponse = o as List<*>
                    outer.clubGoalDataMapper // throws if the mapper was not injected
                    // The list is cast without checks, so a non-ClubGoal element fails only when
                    // the replace operation reads it. The step returns that operation as a Single.
                    @Suppress("UNCHECKED_CAST")
                    return ReplaceClubGoalsForClub(clubApiResponse as List<ClubGoal>).asSingle()
    
                
            }
            17 -> {
                val outer = target as DownloadFoodInstances
            
                    val foodInstance = o as FoodInstance?
                    outer.dataMapper
                    // A null food instance throws at !!. Otherwise the single instance is wrapped
                    // in a one-item list for the insert operation.
                    return InsertFoodInstances(listOf(foodInstance!!)).asSingle()
    
                
            }
            18 -> {
                val outer = target as UserSyncTask
            
                    val count = o as Int?
                
                        /**
                         * Set user properties for analytics tracking in Firebase.
                         */
                        outer.firebaseAnalyticsInteractor.setUserProperties()
                
                        /**
                         * Fetch the Firebase remote config settings, passing a 12 hour interval.
                         */
                        val remoteConfigInteractor = outer.firebaseRemoteConfigInteractor
                        val cacheExpirationSeconds = TimeUnit.HOURS.toSeconds(12L)
                        // The remote config is fetched with a 12 hour cache expiry of 43200
                        // seconds, so a fetch newer than that is served from cache rather than
                        // from the network.
                        remoteConfigInteractor.remoteConfig.fetch(cacheExpirationSeconds)
                            .addOnCompleteListener(FetchCompleteCallback(remoteConfigInteractor))
                    // The count is returned at once. The remote config fetch runs on its own, and
                    // FetchCompleteCallback runs only when that task completes.
                    return count
    
                
            }
            19 -> {
                val outer = target as DownloadUserSettings
            
                    val userSettings = o as UserSettings?
                    if (userSettings != null) {
                        outer.prefsDataMapper // throws if the mapper was not injected
                
                        // Find out whether Nutrition adds calories burned or not
                        val nutritionAddCaloriesBurned =
                            userSettings.getSetting(UserSettings.UserSettingsOption.ADD_NUTRITION_EXERCISE_CALORIES)
                        // Only a setting value of exactly 1 turns the option on. A null setting or
                        // any other number stores false.
                        val shouldAddCaloriesBurned =
                            nutritionAddCaloriesBurned != null && nutritionAddCaloriesBurned == 1
                        VelratoAppBase.prefs.putBoolean(
                            "usersettings.nutrition_add_calories_burned",
                            shouldAddCaloriesBurned
                        )
                
                        // Find out which avatar to use
                        val avatarType = userSettings.getSetting(UserSettings.UserSettingsOption.AVATAR_TYPE)
                        // A missing avatar setting stores 0. Otherwise the setting is converted
                        // with toInt, so a value of 2 stores 2.
                        val avatarIndex = avatarType?.toInt() ?: 0
                        VelratoAppBase.prefs.putInt("usersettings.avatar_type", avatarIndex)
                
                    }
                    // Unit is returned whether or not settings arrived, so this step always emits.
                    // With null settings, no preference is written.
                    return Unit
    
                
            }
            20 -> {
                val outer = target as VimeoMetaDetailRequester
            
                    val response = o as String?
                    try {
                        val videoData = JSONObject(response).getJSONObject("video")
                        val requestData = JSONObject(response).getJSONObject("request")
                        // The thumbnail URL is taken from the "640" key of the video's "thumbs"
                        // object.
                        val thumbUrl = videoData.getJSONObject("thumbs").getString("640")
                        val title = videoData.getString("title")
                        val videoUrls: MutableList<String> = ArrayList(4)
                        val qualityArray = requestData.getJSONObject("files").getJSONArray("progressive")
                
                        // The list is pre-filled with four empty strings before it is handed to
                        // extractVideoUrls along with the "progressive" array.
                        for (i in 0 until 4) {
                            videoUrls.add("")
                        }
                        outer.extractVideoUrls(qualityArray, videoUrls)
                        // The first non-empty URL in list order wins. For example, ["", "u2",
                        // "u3", ""] picks "u2". If all four stay empty, the branch returns null.
                        val firstLocate = videoUrls.firstOrNull { it.isNotEmpty() } ?: return null
                        return VimeoMetaDetailRequester.VimeoMetaData(firstLocate, title, thumbUrl)
                    } catch (e: JSONException) {
                        // A JSON parse error is recorded, and the step returns null instead of
                        // failing. Other exception types are not caught here.
                        Logger.recordThrowable(e)
                    }
                    return null
    
                
            }
            21 -> {
                val outer = target as ImageUploaderInteractor
            
                    val response = o as ApiResponse
                    // A failed response or a body that does not parse both emit an empty filename,
                    // so the caller has to treat "" as no upload result.
                    if (response.isSuccess) {
                        try {
                            val json = response.responseBody
                            // The filename is read from result.filename in the response body.
                            val filename = JSONObject(json).getJSONObject("result").getString("filename")
                            Logger.d("Image file name : $filename")
                            return Single.just(filename)
                        } catch (e: JSONException) {
                            Logger.recordThrowable(e)
                        }
                    }
                    return Single.just("")
    
                
            }
            22 -> {
                val outer = target as JStyleActivityInteractor
            
                    // The emitted activity is inserted through the target's mapper, and the
                    // mapper's result is returned. A null activity throws at the !! on the next
                    // line.
                    val activity = o as Activity?
                    return outer.activityDataMapper.insertActivity(activity!!)
    
                
            }
            23 -> {
                val outer = target as Activity
            
                    // Whatever id arrives, the Activity fixed at construction is returned, so
                    // later steps receive the object and not its id.
                    val id = o as Int?
                    return outer
                
            }
            24 -> {
                val outer = target as ActivityMultipleSaveInteractor
            
                    @Suppress("UNCHECKED_CAST")
                    val activities = o as List<Activity>
                    // The inserted list is mapped by ActivityListMapper with selector 0. The
                    // schedule branch uses selector 1, and the copy branch returns the insert
                    // result without mapping it.
                    return outer.activityDataMapper.insertActivities(activities).map(ActivityListMapper(activities, 0))
    
                
            }
            25 -> {
                val outer = target as CopyWorkout
            
                    @Suppress("UNCHECKED_CAST")
                    val activities = o as List<Activity>
                    return outer.activityDataMapper.insertActivities(activities)
    
                
            }
            26 -> {
                val outer = target as ScheduleWorkout
            
                    @Suppress("UNCHECKED_CAST")
                    val activities = o as List<Activity>
                    return outer.activityDataMapper.insertActivities(activities).map(ActivityListMapper(activities, 1))
    
                
            }
            27 -> {
                val outer = target as PlanInstance
            
                    // Whatever id arrives, the PlanInstance fixed at construction is returned.
                    val id = o as Int?
                    return outer
                
            }
            28 -> {
                val outer = target as ClubEventSyncTask
            
                    val count = o as Int?
                    val syncPermissionInteractor = outer.syncPermissionInteractor
                    // Club events download only for a logged-in user outside the coaching app and
                    // whose club has the schedule feature; otherwise the chain emits 0.
                    return if (syncPermissionInteractor.userDetails.isLoggedIn &&
                        !syncPermissionInteractor.userDetails.hasCoachingFeatures() &&
                        syncPermissionInteractor.clubFeatures.isScheduleEnabled()
                    ) {
                        Logger.d("Run club event sync task")
                        // A new Single is built from downloadClubEvents on each call, so every
                        // emission that passes the checks starts its own download.
                        Single.create(outer.downloadClubEvents)
                    } else {
                        Logger.d("Run club event sync task -- SKIPPED")
                        Single.just<Int?>(0)
                    }
    
                
            }
            else -> {
                // Selector 29 sends unsynced coach clients, and it is the only selector that
                // reaches this branch.
                val outer = target as SendUnsyncedCoachClients
            
                    val unSyncedCoachClients: MutableList<CoachClient> = o as MutableList<CoachClient>
                
                        val singles: MutableList<Single<*>> = ArrayList(unSyncedCoachClients.size)
                    
                        for (coachClient in unSyncedCoachClients) {
                            // The member id is read from preferences for each client and defaults
                            // to 0 when the key is absent, so every request in one call uses the
                            // same stored id.
                            val memberId = VelratoAppBase.prefs.preferences.getLong("member.member_id", 0)
                            val single = outer.remoteInteractor.assignCoachToMember(
                                coachClient,
                                memberId
                            )
                            singles.add(single)
                        }
                        // The per-client assignment Singles are merged through the target
                        // requester's zipSingles. The incoming list is only read, not changed.
                        return outer.requester.zipSingles(singles)
    
                
            }
        
        }
    }
}
