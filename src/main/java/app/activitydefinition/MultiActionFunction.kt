/*
 * Bundles thirty unrelated RxJava Func1 steps into one class. Each secondary constructor stores an
 * action id plus two captured objects in mBase and mFirst, and call dispatches on that id to run
 * the matching step against the value flowing down the Rx chain. Each branch casts mBase, mFirst
 * and rxtype back to the types its constructor took, so a constructor and its branch must agree on
 * both argument order and type. Depending on the action, rxtype is a list, an entity, a row count,
 * an ApiResponse or a Throwable. Results are mixed: many branches return an Rx Single from a data
 * mapper or database operation, while others return plain values such as a sorted list, a mutated
 * entity or Unit.
 */
package app.activitydefinition

import velrato.android.coaching.domain.model.note.MemberNote
import velrato.android.activity_core.domain.api.plandefinition.request.platform.PlanDefinitionApiRequestDelete
import velrato.android.activity_core.domain.db.plandefinition.UnusedPlanDefinitionRepository
import velrato.android.activity_core.domain.db.plandefinition.UnusedPlanDefinitionRepositorySortPlansInlinedSortedByClosure
import velrato.android.activity_core.domain.db.plandefinition.operation.DeletePlanDefinitionsByLocalId
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinition
import velrato.android.activity_core.domain.model.activityheartratesession.ActivityHeartRateSession
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.activity_core.domain.model.plandefinition.PlanDefinition
import velrato.android.activity_core.domain.sync.activity.SendUnSyncedActivities
import velrato.android.activity_core.domain.sync.activityheartratesession.SendUnSyncedActivityHeartRateSession
import velrato.android.activity_core.domain.sync.plandefinition.send.SendAsNewPlanDefinitionsAndDelete
import velrato.android.activity_core.domain.sync.plandefinition.send.SendDeletedPlanDefinitions
import velrato.android.coaching.domain.db.medical.operation.InsertMedicalInfo
import velrato.android.coaching.domain.db.note.MemberNoteDataMapper
import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfo
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.api.errorhandling.HttpError
import velrato.android.common.data.api.response.ApiResponse
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.db.clubmember.operation.InsertClubMembers
import velrato.android.common.domain.db.fooddefinition.operation.InsertFoodDefinitionsIfNewer
import velrato.android.common.domain.db.user.operation.InsertUser
import velrato.android.common.domain.model.fooddefinition.FoodDefinition
import velrato.android.common.domain.model.foodinstance.FoodInstance
import velrato.android.common.domain.model.foodportion.FoodPortion
import velrato.android.common.domain.model.group.Group
import velrato.android.common.domain.model.payment.IABPayment
import velrato.android.common.domain.model.user.User
import velrato.android.common.domain.model.user.UserWeight
import velrato.android.common.domain.model.usercompact.UserCompact
import velrato.android.common.domain.sync.task.fooddefinition.SendUnSyncedFoodDefinitions
import velrato.android.common.domain.sync.task.fooddefinition.SendUnSyncedFoodPortions
import velrato.android.common.domain.sync.task.foodinstance.DownloadFoodInstances
import velrato.android.common.domain.sync.task.payment.IABPaymentSyncTask
import velrato.android.common.extensions.zipSingles
import velrato.android.logging.Logger
import velrato.android.ui.activity.presentation.screen.activity.player._page.model.ActivityPlayerPageModel
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItem
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItemLinkInteractor
import velrato.android.virtuagym.data.notification.reminder.ReminderNotificationController
import velrato.android.virtuagym.data.notification.reminder.ReminderNotificationControllerScheduleUpcomingBookedEventReminderClosure1x1
import velrato.android.virtuagym.domain.googlefit.GoogleFitActivityInteractor
import velrato.android.virtuagym.domain.googlefit.GoogleFitActivityInteractorStoreDataForDayClosure1x1
import velrato.android.virtuagym.domain.model.schedule.ScheduleEvent
import velrato.android.virtuagym.domain.model.schedule.ScheduleEventJsonModel
import velrato.android.virtuagym.domain.model.schedule.ScheduleEventMapper
import velrato.android.virtuagym.domain.sync.task.coach.SendUpdatedCoachClients
import velrato.android.virtuagym.presentation.screen.coach.client.add.model.AddCoachClientRemoteInteractor
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.medical.model.MedicalInfoModel
import velrato.android.virtuagym.presentation.screen.coach.client.detail.model.MemberPictureInteractor
import velrato.android.virtuagym.presentation.screen.diary.detail.model.ActivityDiaryDaySelectInteractor
import velrato.android.virtuagym.presentation.screen.group.membersearch.presenter.GroupMembersPresenter
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileImageInteractor
import velrato.android.virtuagym.presentation.screen.workout.detail.presenter.WorkoutDetailPresenter
import velrato.android.virtuagym.presentation.screen.workout.editor.model.WorkoutEditorModel
import velrato.android.virtuagym.presentation.screen.workout.editor.presenter.WorkoutEditorPresenter
import app.data.rxmap.CursorResultMapper
import app.plan.pairing.PlanDefinitionPairer
import kotlinx.coroutines.runBlocking
import org.json.JSONException
import org.json.JSONObject
import rx.Single
import rx.functions.Func1

/**
 * One Func1 for many actions; the constructor used picks the action that [call] runs.
 */
// Generic constructor shared by all actions
class MultiActionFunction private constructor(val mActionId: Int, val mBase: Any?, val mFirst: Any?) : Func1<Any?, Any?> {

    /**
     * Sort action: pDs must be a comma-separated list of numeric plan ids. It is kept in mFirst
     * and parsed again on every call.
     */
    constructor(dataMapper: UnusedPlanDefinitionRepository, pDs: String) : this(
        PLANDEFINITION_SORT_ORDER_MAP,
        dataMapper,
        pDs
    ) {
    }

    /**
     * Deselect action. The activity goes into mBase and the interactor into mFirst, and the
     * deselect branch casts them back in that order.
     */
    constructor(activity: Activity, helper: ActivityDiaryDaySelectInteractor) : this(
        MULTIACTION_ID_DESELECT_ACTIVITY,
        activity,
        helper
    ) {
    }

    // === SendUnSyncedActivities
    constructor(
        parent: SendUnSyncedActivities.SendActivitiesAsPostRequests,
        unSyncedActivity: Activity
    ) : this(MULTIACTION_ID_COMPLETE_ACTIVITY_POST, parent, unSyncedActivity) {
    }

    // === SendUnSyncedActivityHeartRateSession,
    //       SendUnSyncedActivityHeartRateSession.SendHeartRateValuesAsPostRequests
    constructor(
        parent: SendUnSyncedActivityHeartRateSession.SendHeartRateValuesAsPostRequests,
        unSyncedValues: ActivityHeartRateSession
    ) : this(MULTIACTION_ID_CLEAN_ACTIVITY_HR_SESSION_POST, parent, unSyncedValues) {
    }

    /**
     * Heart-rate PUT action. It is chosen over the POST overload above only by the parent's static
     * type: the outer task rather than its nested post-request class.
     */
    constructor(
        parent: SendUnSyncedActivityHeartRateSession,
        unSyncedValues: ActivityHeartRateSession
    ) : this(MULTIACTION_ID_CLEAN_ACTIVITY_HR_SESSION_PUT, parent, unSyncedValues) {
    }

    /**
     * Plan-definition resend. The branch deletes unSynced remotely once the upstream step reports
     * success.
     */
    constructor(
        parent: SendAsNewPlanDefinitionsAndDelete, unSynced: PlanDefinition
    ) : this(MULTIACTION_ID_UPDATE_PLANDEFINITION_POST, parent, unSynced) {
    }

    /**
     * Deletion sync. The captured plan definition is removed locally by local id after the
     * response arrives.
     */
    constructor(parent: SendDeletedPlanDefinitions, unSynced: PlanDefinition) : this(MULTIACTION_ID_DELETE_PLANDEFINITION, parent, unSynced) {
    }

    // === MemberNoteDataMapper ===
    constructor(memberNoteDataMapper: MemberNoteDataMapper, notes: List<Any>) : this(MULTIACTION_ID_UPDATE_MEMBER_NOTES, memberNoteDataMapper, notes) {
    }

    /**
     * Pro-access action. In call, the timestamp alone decides the client's isPro flag.
     */
    constructor(coachClient: CoachClient, timestamp: Timestamp) : this(
        MULTIACTION_ID_SEND_PRO_USER_ACCESS, coachClient, timestamp
    ) {
    }


    /**
     * Reminder action. reminderFrom is nullable and sits in mBase; when it is null, the branch
     * schedules from the current time.
     */
    constructor(reminderFrom: Timestamp?, notificationController: ReminderNotificationController) : this(
        MULTIACTION_ID_SCHEDULE_REMINDER, reminderFrom, notificationController
    ) {
    }

    /**
     * Food-definition upsert. local is the incoming definition, compared against the stored copy
     * that arrives as rxtype.
     */
    constructor(
        task: InsertFoodDefinitionsIfNewer,
        local: FoodDefinition
    ) : this(MULTIACTION_ID_INSERT_FOODDEFINITION, task, local) {
    }

    /**
     * Runs after a user insert and then inserts that user's club members.
     */
    constructor(
        interactor: InsertUser,
        user: User
    ) : this(MULTIACTION_ID_INSERT_USER, interactor, user) {
    }


    /**
     * Food-definition sync. foodDefinition must already carry remoteId and urlId, because the
     * branch dereferences both with !!.
     */
    constructor(
        task: SendUnSyncedFoodDefinitions, foodDefinition: FoodDefinition
    ) : this(MULTIACTION_ID_UPDATE_FOODDEFINITION, task, foodDefinition)

    /**
     * Food-portion PUT error handler. response carries the portion that is deleted locally on a
     * not-found error.
     */
    constructor(
        task: SendUnSyncedFoodPortions, response: SendUnSyncedFoodPortions.SendFoodPortionsAsPutRequests.PutFoodPortionAction
    ) : this(MULTIACTION_ID_UPDATE_FOOD_PORTION, task, response)


    /**
     * Food-instance download step. local wraps the instance that is written back to the database.
     */
    constructor(
        task: DownloadFoodInstances, local: DownloadFoodInstances.InsertIfNewer
    ) : this(MULTIACTION_ID_FOODINSTANCE_INSERTIFNEWER, task, local)


    /**
     * Payment step. response is the payment whose preference entry is overwritten after a
     * successful API response.
     */
    constructor(
        task: IABPaymentSyncTask, response: IABPayment
    ) : this(MULTIACTION_ID_INAPP_PAYMENT_SENT, task, response) {}


    /**
     * Today's-activity update. localActivityInfo supplies the activity that is written once the
     * saved copy's planned day has arrived.
     */
    constructor(
        task: ActivityPlayerPageModel, localActivityInfo: ActivityInfo
    ) : this(MULTIACTION_ID_UPDATE_TODAYS_ACTIVITY, task, localActivityInfo)

    /**
     * Activity-list removal. removedActivities is typed List<Any> here, but the branch treats it
     * as List<Activity>, so callers must pass Activity elements.
     */
    constructor(
        removedActivityInteractor: ActivityListItemLinkInteractor,
        removedActivities: List<Any>
    ) : this(MULTIACTION_ID_DELETED_ACTIVITIES, removedActivityInteractor, removedActivities) {
    }

    // === SendUpdatedCoachClients
    constructor(
        sendCoachClients: SendUpdatedCoachClients, coachClient: CoachClient
    ) : this(MULTIACTION_ID_SEND_NEW_COACH_CLIENTS, sendCoachClients, coachClient) {
    }

    // === SendUpdatedCoachClients
    constructor(
        sendCoachClients: SendUpdatedCoachClients.SendCoachClientsAsPutRequests, coachClient: CoachClient
    ) : this(MULTIACTION_ID_SEND_NEW_COACH_CLIENTS_PUT, sendCoachClients, coachClient) {
    }

    // === AddCoachClientRemoteInteractor
    constructor(
        addCoachClientRemoteInteractor: AddCoachClientRemoteInteractor, localClient: CoachClient
    ) : this(MULTIACTION_ID_POST_NEW_COACH_CLIENTS, addCoachClientRemoteInteractor, localClient) {
    }

    // === MedicalInfoModel ===
    constructor(
        medicalInfo: MedicalInfoModel, medicalInfoItems: List<Any>
    ) : this(MULTIACTION_ID_UPSERT_MEDICAL_INFO, medicalInfo, medicalInfoItems) {
    }


    /**
     * The interactor and timestamp are handed together to the closure that call runs under
     * runBlocking.
     */
    constructor(
        gfitHelper: GoogleFitActivityInteractor, timestamp: Timestamp
    ) : this(MULTIACTION_ID_GFIT, gfitHelper, timestamp) {
    }

    /**
     * Schedule mapping. The JSON list goes into mBase and the mapper into mFirst, the reverse of
     * most constructors in this class.
     */
    constructor(
        schedule: List<ScheduleEventJsonModel>, mapper: ScheduleEventMapper
    ) : this(MULTIACTION_ID_SCHEDULEEVENT_TYPES, schedule, mapper) {
    }

    /**
     * Member picture. The arguments are swapped on storage, so mBase holds the interactor and
     * mFirst the picture URL. This overload and the next differ only in the interactor's type.
     */
    constructor(
        picture: String, interactor: MemberPictureInteractor
    ) : this(MULTIACTION_ID_MEMBER_PICTURE_UPDATE, interactor, picture) {
    }

    /**
     * Profile image. The interactor is stored in mBase and the filename in mFirst; the branch
     * later writes the filename as the user's avatar value.
     */
    constructor(
        filename: String, interactor: UserProfileImageInteractor
    ) : this(MULTIACTION_ID_PROFILE_IMAGE_UPDATE, interactor, filename) {
    }

    // === Group Members Screen ===
    constructor(
        presenter: GroupMembersPresenter, group: Group
    ) : this(MULTIACTION_ID_GROUP_MEMBERS, presenter, group)


    // === WorkoutEditorModel ===
    constructor(
        planDefinition: WorkoutEditorModel, page: PlanDefinition
    ) : this(MULTIACTION_ID_SAVE_PLANDEFINITION_BLOCKS, planDefinition, page)

    // === WorkoutEditorPresenter ===
    constructor(
        presenter: WorkoutEditorPresenter, selectedActivityListItems: List<Any>
    ) : this(MULTIACTION_ID_SAVE_PLANDEFINITION_PAGES, presenter, selectedActivityListItems)

    // == WorkoutDetailPresenter ==
    constructor(
        weights: List<UserWeight>, presenter: WorkoutDetailPresenter
    ) : this(MULTIACTION_ID_CHECK_PLANDEFINITION, weights, presenter) {
    }

    /**
     * Runs the action chosen at construction on rxtype, the value emitted upstream. Every branch
     * starts by casting mBase, mFirst and rxtype. A value of the wrong type throws
     * ClassCastException at once; for generic list casts, the failure only appears when an element
     * is used.
     */
    override fun call(rxtype: Any?): Any? {
        // Every id except the pages action has its own case; the pages action is served by the
        // else branch. A new id added without its own case would fall into else and fail on that
        // branch's casts.
        return when (mActionId) {

            PLANDEFINITION_SORT_ORDER_MAP -> {
                // Example: "12,5,9" parses to [12, 5, 9]. An empty string, an empty entry such as
                // "12,,9" or a space such as "12, 5" makes toLong throw NumberFormatException.
                val planIds = mFirst as String
                val plans = rxtype as List<PlanDefinition>
                // Sort the plans in the order of the comma separated ids
                val ids = planIds.split(",").map { it.toLong() }
                // sortedWith returns a new list and leaves the emitted plans list unchanged. The
                // comparator closure receives the parsed ids.
                plans.sortedWith(UnusedPlanDefinitionRepositorySortPlansInlinedSortedByClosure(ids))
            }

            MULTIACTION_ID_SAVE_PLANDEFINITION_BLOCKS -> {
                val helper = mBase as WorkoutEditorModel
                val local = mFirst as PlanDefinition
                val planDefinition = rxtype as PlanDefinition?
                val values = helper.planDefinitionDataMapper.planDefinitionMapper.toContentValues(local)
                // The captured local plan definition is mapped to content values and written to
                // its row by localId. The result of updatePlanDefinition becomes the branch's
                // value.
                helper.planDefinitionDataMapper.updatePlanDefinition(values, local.localId)
            }

            MULTIACTION_ID_GROUP_MEMBERS -> {
                val presenter = mBase as GroupMembersPresenter
                var RXtype = rxtype as MutableList<Any>
                val groupId = mFirst as Group
                // A pending invitation on the captured group decides whether the current user is
                // dropped from the emitted member list.
                val membersExceptMine = groupId.isPendingInvitation
                // with a pending invitation, leave the current user out of the member list
                if (membersExceptMine) {
                    // Example: members with userIds 5, 7 and 9, and the current user 7, yield 5
                    // and 9. Every element must be a UserCompact, or the cast inside the filter
                    // throws.
                    val removedMyself = RXtype.filter { member ->
                        val currentUserId: Int = (member as UserCompact).userId
                        currentUserId != presenter.userDetails.userId
                    }
                    RXtype = removedMyself.toMutableList()
                }
                // When there is no pending invitation, the same incoming list instance is returned
                // unchanged.
                RXtype
            }

            MULTIACTION_ID_MEMBER_PICTURE_UPDATE -> {
                val interactor = mBase as MemberPictureInteractor
                val imageUrl = mFirst as String

                val clubMember = rxtype as CoachClient?
                if (clubMember != null) {
                    // The picture is set, the client is flagged dirty and modified is stamped with
                    // the current time, all before anything is saved.
                    clubMember.picture = imageUrl
                    clubMember.dirty = true
                    clubMember.modified = Timestamp.Factory.now()

                    // Update the selected
                    interactor.coachClientDataMapper.saveSelectedCoachClient(clubMember)
                    // The selected-client save runs first; the branch's result is whatever update
                    // returns for the client.
                    interactor.coachClientDataMapper.update(clubMember)
                } else {
                    Logger.logWithDefaultTag("No selected client to set member picture for.")
                    // With no selected client, the branch logs and emits Single.just(0) instead of
                    // an error, so the chain continues.
                    Single.just(0)
                }
            }

            MULTIACTION_ID_SCHEDULEEVENT_TYPES -> {
                val schedule = mBase as MutableList<ScheduleEventJsonModel>
                val mapper = mFirst as ScheduleEventMapper
                val activityDefinitions: MutableList<ActivityDefinition> = rxtype as MutableList<ActivityDefinition>
                val models = ArrayList<ScheduleEvent>()
                // The output keeps the order of schedule and has one event per JSON model,
                // including models with no matching definition.
                for (jsonModel in schedule) {
                    // The lookup below is a linear search per event: the first definition whose
                    // remoteId, as an Int, equals activityId wins. Cost grows with events times
                    // definitions.
                    val definition =
                        activityDefinitions.firstOrNull { it.remoteId.toInt() == jsonModel.activityId }
                    // A missing definition is only logged; the event is still built, with a null
                    // definition.
                    if (definition == null) Logger.logWithDefaultTag("Activity definition not found for eventId: " + jsonModel.eventId)
                    val link = jsonModel.externalLink
                    // A null externalLink stays null. Otherwise its title, url and visibility flag
                    // are copied into a ScheduleEvent.ExternalLink.
                    val externalLink = if (link == null) null else ScheduleEvent.ExternalLink(
                        link.title,
                        link.url,
                        link.isVisibleBeforeBooking
                    )
                    // Instructor userId and memberId are widened to Long while being copied.
                    val instructors = jsonModel.instructors.map { model ->
                        ScheduleEvent.Instructor(
                            model.userId.toLong(),
                            model.memberId.toLong(),
                            model.name,
                            model.picture
                        )
                    }
                    // Int flags are compared with 1, so only 1 becomes true: joined = 2 gives
                    // false. Second-based fields go through Timestamp.Factory.fromSeconds, and
                    // that includes cancelBeforeDuration.
                    val event = ScheduleEvent(
                        definition,
                        jsonModel.eventId,
                        jsonModel.attendees,
                        Timestamp.Factory.fromSeconds(jsonModel.bookableFromTimestamp.toLong()),
                        jsonModel.bookableBeforeDuration,
                        jsonModel.classLocation,
                        "",
                        jsonModel.description,
                        jsonModel.enoughCredits,
                        Timestamp.Factory.fromSeconds(jsonModel.eventStart.toLong()),
                        Timestamp.Factory.fromSeconds(jsonModel.eventEnd.toLong()),
                        jsonModel.hideParticipantsAmount == 1,
                        jsonModel.isFull,
                        jsonModel.isInstructorPic,
                        jsonModel.maxAttendees,
                        jsonModel.onlyManagersBookMembers == 1,
                        jsonModel.serviceCost,
                        jsonModel.serviceName,
                        jsonModel.isTooLate,
                        jsonModel.joined == 1,
                        jsonModel.canJoinWaitingList,
                        jsonModel.joinable == 1,
                        jsonModel.deleted == 1,
                        jsonModel.hideFromClientView == 1,
                        Timestamp.Factory.fromSeconds(jsonModel.cancelBeforeDuration.toLong()),
                        jsonModel.cancelTimeMsg,
                        jsonModel.isRefundable,
                        jsonModel.scheduleId,
                        instructors,
                        externalLink,
                        jsonModel.covid19BookingWarningEnabled
                    )
                    models.add(event)
                }
                models
            }

            MULTIACTION_ID_GFIT -> {
                val gfitHelper = mBase as GoogleFitActivityInteractor
                val todayDate = mFirst as Timestamp
                val numRows = rxtype as Int?
                runBlocking(block = GoogleFitActivityInteractorStoreDataForDayClosure1x1(gfitHelper, todayDate))
                // The runBlocking call above blocks whichever thread invokes call until the
                // closure finishes. The branch then yields Unit, not a Single.
                Unit
            }

            MULTIACTION_ID_PROFILE_IMAGE_UPDATE -> {
                val interactor = mBase as UserProfileImageInteractor
                val filename = mFirst as String
                val user = rxtype as User
                // The user object is mutated in place and its modified time refreshed before
                // InsertUser writes it.
                user.userAvatar = filename
                user.updateModified()
                InsertUser(user).asSingle()
            }

            MULTIACTION_ID_SCHEDULE_REMINDER -> {
                val reminderFrom = mBase as Timestamp?
                val notificationController = mFirst as ReminderNotificationController
                val didChange = rxtype as Boolean

                // Schedule the upcoming booked event reminder from the given time, or from now
                if (didChange) {
                    // A null reminderFrom falls back to now, so reminders are scheduled from the
                    // present moment.
                    val timestamp = reminderFrom ?: Timestamp.Factory.now()
                    // runBlocking holds the calling thread until the scheduling closure returns,
                    // and the closure's value becomes this branch's result.
                    runBlocking(
                        block = ReminderNotificationControllerScheduleUpcomingBookedEventReminderClosure1x1(
                            notificationController,
                            timestamp
                        )
                    )
                } else {
                    // When nothing changed, no scheduling happens and the branch emits a Single of
                    // an empty list.
                    Single.just(ArrayList<Any>())
                }
            }

            MULTIACTION_ID_SEND_PRO_USER_ACCESS -> {
                val coachClient = mBase as CoachClient
                // The flag set below follows updateTimestamp.isToday: a timestamp from today gives
                // true, one from yesterday gives false. The same CoachClient instance is returned,
                // mutated, as a plain value.
                val updateTimestamp = mFirst as Timestamp
                val apiResponse = rxtype as ApiResponse?

                coachClient.isPro = updateTimestamp.isToday
                coachClient
            }

            MULTIACTION_ID_INSERT_FOODDEFINITION -> {
                val helper = mBase as InsertFoodDefinitionsIfNewer
                val newFD = mFirst as FoodDefinition
                val inDB = rxtype as FoodDefinition?

                val isNewer = inDB == null || newFD.timestampEdit.timeInMillis > inDB.timestampEdit.timeInMillis
                // A strictly newer edit time wins. Stored 1000 ms against incoming 1000 ms is not
                // newer and yields Single.just(0). Incoming 1001 ms replaces the row but keeps the
                // stored localId. With no stored row, the definition is inserted fresh.
                when {
                    isNewer -> when {
                        inDB == null -> helper.dataMapper.insertOrUpdate(listOf(newFD))
                        else -> helper.dataMapper.insertOrUpdateWithLocalId(newFD, inDB.localId)
                    }
                    else -> Single.just(0)
                }
            }

            // == SendUnSyncedActivityHeartRateSession ==
            MULTIACTION_ID_CLEAN_ACTIVITY_HR_SESSION_POST -> {
                // This branch is an error handler, and rxtype is the POST failure. A not-found
                // HttpError marks the session clean; any other error gives Single.just(0) rather
                // than propagating.
                val parent = mBase as SendUnSyncedActivityHeartRateSession.SendHeartRateValuesAsPostRequests
                val unSynched = mFirst as ActivityHeartRateSession
                val e = rxtype as Throwable
                if (e is HttpError && e.isNotFound) {
                    parent.parent.dataMapper.markClean(unSynched)
                } else {
                    Single.just(0)
                }
            }

            // == SendUnSyncedActivityHeartRateSession ==
            MULTIACTION_ID_CLEAN_ACTIVITY_HR_SESSION_PUT -> {
                val parent = mBase as SendUnSyncedActivityHeartRateSession
                val unSynched = mFirst as ActivityHeartRateSession
                // The session is marked clean for any response value, including null.
                val apiResponse = rxtype as ApiResponse?
                parent.dataMapper.markClean(unSynched)
            }

            // == SendUnSyncedActivity
            MULTIACTION_ID_COMPLETE_ACTIVITY_POST -> {
                val parent = mBase as SendUnSyncedActivities.SendActivitiesAsPostRequests
                val unSynched = mFirst as Activity
                // This branch is an error handler, and rxtype is the failure of the activity POST.
                val e = rxtype as Throwable

                // Only consider deletion if it's a known and specific API request status error.
                val isNotFoundError = e is HttpError && e.isNotFound
                if (isNotFoundError) {
                    // The return exits call directly with the Single from deleting the local
                    // activity.
                    return parent.parent.activityDataMapper.deleteActivity(unSynched)
                }
                // Errors other than not-found yield Single.just(0), so the chain does not fail.
                Single.just(0)
            }

            MULTIACTION_ID_UPDATE_PLANDEFINITION_POST -> {
                val parent = mBase as SendAsNewPlanDefinitionsAndDelete
                val unSynced = mFirst as PlanDefinition
                val success = rxtype as Boolean
                // The when tests the negated flag. An upstream false returns Single.just(false)
                // without any request. An upstream true sends a delete request for unSynced and
                // maps its response through CursorResultMapper.toTrueFromApi.
                return when (!success) {
                    true -> Single.just(false)
                    false -> parent.planDefinitionRequester
                        .sendRequest(PlanDefinitionApiRequestDelete(unSynced)) // delete this planDefinition
                        .map(CursorResultMapper.toTrueFromApi)
                }
            }

            MULTIACTION_ID_DELETE_PLANDEFINITION -> {
                val parent = mBase as SendDeletedPlanDefinitions
                val unSynced = mFirst as PlanDefinition
                val apiResponse = rxtype as ApiResponse?
                val toBeDeleted = listOf(unSynced)
                // The captured definition is wrapped in a one-element list and deleted locally by
                // local id, whatever response arrived.
                DeletePlanDefinitionsByLocalId(toBeDeleted).asSingle()
            }

            // == MemberNoteDataMapper ==
            MULTIACTION_ID_UPDATE_MEMBER_NOTES -> {
                val memberNoteDataMapper = mBase as MemberNoteDataMapper
                // The constructor accepts List<Any>, but here the list is treated as MemberNote
                // items, so every element must be a MemberNote.
                val notes = mFirst as MutableList<MemberNote>
                val numberRowsDeleted = rxtype as Int?
                memberNoteDataMapper.insertNotes(notes)
            }

            // == SendUnSyncedFoodDefinitions
            MULTIACTION_ID_UPDATE_FOODDEFINITION -> {
                val task = mBase as SendUnSyncedFoodDefinitions
                // remoteId and urlId are dereferenced with !!. A definition missing either one
                // throws NullPointerException before setRemoteDefinitionId runs.
                val fd = mFirst as FoodDefinition
                val apiResponse = rxtype as ApiResponse?
                task.dataMapper.setRemoteDefinitionId(fd, fd.remoteId!!, fd.urlId!!)
            }

            MULTIACTION_ID_POST_NEW_COACH_CLIENTS -> {
                val interactor = mBase as AddCoachClientRemoteInteractor
                val coachClient = mFirst as CoachClient
                val apiResponse = rxtype as ApiResponse

                // with(apiResponse) exposes responseBody and requestUrl. A body that is not JSON,
                // or that lacks a "result" object, throws JSONException, which is logged, recorded
                // and turned into null.
                val responseJSONObject = with(apiResponse) {
                    try {
                        val responseBody = responseBody
                        // Log request and response
                        Logger.logWithTag(requestUrl, "Request URL")
                        Logger.logWithTag(responseBody, "Response JSON")
                        JSONObject(responseBody).getJSONObject("result")
                    } catch (e: JSONException) {
                        // JSON is malformed
                        Logger.logWithDefaultTag("Parse error : $responseBody")
                        Logger.recordThrowable(e)
                        null
                    }
                }

                // member_id must be present. If it is present but cannot be read as a number,
                // getLong throws a JSONException outside the try above.
                if (responseJSONObject != null && responseJSONObject.has("member_id")) {
                    val remoteId: Long = responseJSONObject.getLong("member_id")
                    // optLong and optBoolean default to 0 and false when their keys are missing.
                    val userId: Long = responseJSONObject.optLong("user_id")
                    val userActivationPending: Boolean = responseJSONObject
                        .optBoolean("user_activation_pending")
                    // Example: {"result":{"member_id":42,"user_id":0}} sets memberId to 42, leaves
                    // userId as it was and sets userActivationPending to false.
                    if (remoteId > 0) {
                        coachClient.memberId = when (remoteId > 0) {
                            true -> remoteId
                            false -> null
                        }

                        // A user_id of zero or less keeps the client's existing userId.
                        if (userId > 0) {
                            coachClient.userId = when (userId > 0) {
                                true -> userId
                                false -> null
                            }
                        }
                        // Keep track if the user activation is pending
                        coachClient.userActivationPending = userActivationPending
                        // Returns from call with the data mapper's replace result for the updated
                        // client.
                        return interactor.dataMapper.replace(coachClient)
                    }
                }
                // Reached when the result is null, member_id is missing, or member_id is zero or
                // negative; all three give an error Single.
                Single.error<Any>(java.lang.Exception("No remote member id"))
            }

            MULTIACTION_ID_SEND_NEW_COACH_CLIENTS -> {
                val task = mBase as SendUpdatedCoachClients
                val coachClient = mFirst as CoachClient
                // The client is passed to saveWithDirtyFlag whatever ApiResponse arrived,
                // including null.
                val apiResponse = rxtype as ApiResponse?
                task.dataMapper.saveWithDirtyFlag(coachClient)
            }

            MULTIACTION_ID_SEND_NEW_COACH_CLIENTS_PUT -> {
                val parent = mBase as SendUpdatedCoachClients.SendCoachClientsAsPutRequests
                val coachClient = mFirst as CoachClient
                // This branch is an error handler for the PUT. Only a not-found HttpError triggers
                // saveWithDirtyFlag; any other error yields Single.just(0).
                val throwable = rxtype as Throwable
                // Only act on a known and specific API request status error.
                if (throwable is HttpError && throwable.isNotFound) {
                    parent.parent.dataMapper.saveWithDirtyFlag(coachClient)
                } else {
                    Single.just(0)
                }
            }

            MULTIACTION_ID_DESELECT_ACTIVITY -> {
                val activity = mBase as Activity
                val helper = mFirst as ActivityDiaryDaySelectInteractor
                val definition = rxtype as ActivityDefinition

                // An ActivityInfo is built from the captured activity and the emitted definition.
                val activityInfo = ActivityInfo(activity, definition)
                // The !! requires ActivityInfo to hold a non-null activity. That activity is
                // marked not done, then written back through updateActivity.
                activityInfo.activity!!.markNotDone()
                helper.activityDataMapper.updateActivity(activityInfo.activity!!)
            }

            // == DownloadFoodInstances ==
            MULTIACTION_ID_FOODINSTANCE_INSERTIFNEWER -> {
                val syncTask = mBase as DownloadFoodInstances
                // The instance that gets written comes from the InsertIfNewer wrapper captured at
                // construction.
                val iftNewer2 = mFirst as DownloadFoodInstances.InsertIfNewer
                val inDB = rxtype as FoodInstance?
                // this FoodInstance might have save-worthy modifications since the db version. save them.
                syncTask.dataMapper.updateFoodInstance(iftNewer2.foodInstance)
            }

            // == SendUnSyncedFoodPortions ==
            MULTIACTION_ID_UPDATE_FOOD_PORTION -> {
                val task = mBase as SendUnSyncedFoodPortions
                val item = mFirst as SendUnSyncedFoodPortions.SendFoodPortionsAsPutRequests.PutFoodPortionAction
                // rxtype is the failure of the portion PUT.
                val e = rxtype as Throwable
                val foodPortion: FoodPortion = item.foodPortion
                // A not-found error deletes the local portion; any other error gives
                // Single.just(0).
                when (e is HttpError && e.isNotFound) {
                    true -> task.dataMapper.delete(foodPortion)
                    false -> Single.just(0)
                }
            }

            // == IABPaymentSyncTask ==
            MULTIACTION_ID_INAPP_PAYMENT_SENT -> {
                val task = mBase as IABPaymentSyncTask
                val payment = mFirst as IABPayment
                val apiResponse = rxtype as ApiResponse
                // Only a successful response rewrites the app-wide preference stored under
                // payment.prefKey. In either case the payment is returned as a plain value, not as
                // a Single.
                if (apiResponse.isSuccess) {
                    VelratoAppBase.prefs
                        .putString(payment.prefKey, "")
                }
                payment
            }

            // == Activity list items ==
            MULTIACTION_ID_DELETED_ACTIVITIES ->
                (mFirst as List<Activity>).let { removedActivities ->
                    val interactor = mBase as ActivityListItemLinkInteractor
                    // The reordering call below uses the captured removed activities, not the
                    // emitted list.
                    @Suppress("UNCHECKED_CAST") val saveActivities = rxtype as List<Any>?
                    interactor.activityListItemOrderInteractor.updateOrder(removedActivities)
                }

            MULTIACTION_ID_UPDATE_TODAYS_ACTIVITY -> {
                val task = mBase as ActivityPlayerPageModel
                val local = mFirst as ActivityInfo
                val saved = rxtype as ActivityInfo
                // The saved copy must hold an activity, or the !! throws. plannedFor may be null,
                // and that case takes the else path.
                val plannedFor = saved.activity!!.plannedFor
                return when {
                    // Example: an activity planned for yesterday has now past its endOfDay, so it
                    // is updated and mapped through ReturnActivityInfo(saved). One planned for
                    // tomorrow, or with no plannedFor, returns Single.just(local).
                    plannedFor != null && (plannedFor.isToday || Timestamp.Factory.now().isAfter(plannedFor.endOfDay())) -> task.activityDataMapper
                        .updateActivity(local.activity!!)
                        .map(task.ReturnActivityInfo(saved))
                    else -> Single.just(local)
                }
            }

            // == InsertUser
            MULTIACTION_ID_INSERT_USER -> {
                val task = mBase as InsertUser
                val user = mFirst as User
                // After the user insert, the club members of the captured user are inserted, and
                // InsertClubMembers' Single is returned.
                val insertedId = rxtype as Int?
                InsertClubMembers(user.clubMembers).asSingle()
            }

            MULTIACTION_ID_UPSERT_MEDICAL_INFO -> {
                val task = mBase as MedicalInfoModel
                // The constructor accepts List<Any>, but here the items are treated as
                // MedicalInfo, so every element must be a MedicalInfo.
                val medicalInfo = mFirst as MutableList<MedicalInfo>
                val numberDeleted = rxtype as Int?

                val dataMapper = task.dataMapper
                // InsertMedicalInfo receives the captured items together with the mapper held by
                // the model's data mapper.
                InsertMedicalInfo(medicalInfo, dataMapper.mapper).asSingle()
            }

            MULTIACTION_ID_CHECK_PLANDEFINITION -> {
                val weights = mBase as MutableList<UserWeight>
                val presenter = mFirst as WorkoutDetailPresenter
                // A null plan definition skips scheduling and yields Pair(null, 0L).
                val current = rxtype as PlanDefinition?
                when {
                    // Each weight schedules current once, on the view's startDate, with start and
                    // end both set to that date and the day set holding only its weekday. Two
                    // weights give two scheduling Singles, which are zipped into one and then
                    // paired via PlanDefinitionPairer(current, 1).
                    null != current -> weights
                        .map { weight ->
                            val startDate = presenter.view.startDate
                            presenter.scheduleWorkout.scheduleActivities(
                                current,
                                startDate,
                                startDate,
                                mutableSetOf(startDate.dayOfWeek),
                                weight
                            )
                        }
                        .zipSingles()
                        .map(PlanDefinitionPairer(current, 1))
                    else -> Single.just(Pair(current, 0L))
                }
            }

            // MULTIACTION_ID_SAVE_PLANDEFINITION_PAGES
            else -> {
                // This is the pages action, the only constructor whose id has no case of its own
                // above.
                val selectedActivityListItems = mFirst as List<ActivityListItem>

                val nrUpdated = rxtype as Int?
                val helper = mBase as WorkoutEditorPresenter
                val model = helper.model
                // The selected items go to the presenter's model, and the result of
                // handleBlocksUpdateAfterPrecedingPageEdit becomes the branch's value.
                model.handleBlocksUpdateAfterPrecedingPageEdit(selectedActivityListItems)
            }
        }
    }

    /**
     * The ids 0 to 29 are distinct and private, and each is passed by exactly one constructor.
     * Adding an action needs a new id, a constructor and a matching case in call.
     */
    companion object {
        private const val PLANDEFINITION_SORT_ORDER_MAP = 0
        private const val MULTIACTION_ID_COMPLETE_ACTIVITY_POST = 1
        private const val MULTIACTION_ID_CLEAN_ACTIVITY_HR_SESSION_PUT = 2
        private const val MULTIACTION_ID_CLEAN_ACTIVITY_HR_SESSION_POST = 3
        private const val MULTIACTION_ID_UPDATE_PLANDEFINITION_POST = 4
        private const val MULTIACTION_ID_DELETE_PLANDEFINITION = 5
        private const val MULTIACTION_ID_UPDATE_MEMBER_NOTES = 6
        private const val MULTIACTION_ID_INSERT_FOODDEFINITION = 7
        private const val MULTIACTION_ID_INSERT_USER = 8
        private const val MULTIACTION_ID_UPDATE_FOODDEFINITION = 9
        private const val MULTIACTION_ID_UPDATE_FOOD_PORTION = 10
        private const val MULTIACTION_ID_FOODINSTANCE_INSERTIFNEWER = 11
        private const val MULTIACTION_ID_INAPP_PAYMENT_SENT = 12
        private const val MULTIACTION_ID_UPDATE_TODAYS_ACTIVITY = 13
        private const val MULTIACTION_ID_DELETED_ACTIVITIES = 14
        private const val MULTIACTION_ID_SCHEDULE_REMINDER = 15
        private const val MULTIACTION_ID_GFIT = 16
        private const val MULTIACTION_ID_SCHEDULEEVENT_TYPES = 17
        private const val MULTIACTION_ID_SEND_NEW_COACH_CLIENTS = 18
        private const val MULTIACTION_ID_SEND_NEW_COACH_CLIENTS_PUT = 19
        private const val MULTIACTION_ID_POST_NEW_COACH_CLIENTS = 20
        private const val MULTIACTION_ID_UPSERT_MEDICAL_INFO = 21
        private const val MULTIACTION_ID_MEMBER_PICTURE_UPDATE = 22
        private const val MULTIACTION_ID_SEND_PRO_USER_ACCESS = 23
        private const val MULTIACTION_ID_DESELECT_ACTIVITY = 24
        private const val MULTIACTION_ID_GROUP_MEMBERS = 25
        private const val MULTIACTION_ID_PROFILE_IMAGE_UPDATE = 26
        private const val MULTIACTION_ID_CHECK_PLANDEFINITION = 27
        private const val MULTIACTION_ID_SAVE_PLANDEFINITION_BLOCKS = 28
        /**
         * This id is handled by call's else branch rather than by a case of its own.
         */
        private const val MULTIACTION_ID_SAVE_PLANDEFINITION_PAGES = 29
    }
}
