/*
 * Adapts thirty unrelated owners (sync tasks, workers, presenters, interactors, models and
 * repositories) to a single RxJava `Func1` by pairing each owner with an integer kind. `call`
 * switches on that kind to pick the branch. Each branch casts the stream value to the type it
 * expects. It then stores the value on the owner, maps it into list items or text, or returns a
 * further `Single` for the caller to chain. The owner is the only state: a branch reads or writes
 * fields of its own owner and never another branch's. The casts in `call` only hold because every
 * instance comes from a typed constructor that fixes the matching kind.
 */
package app.rx.dispatch

import app.activitydefinition.MultiActionFunction
import android.database.Cursor
import rxfuncs.ApiResultMapper
import com.google.android.gms.vision.barcode.BarcodeDetector
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.activity_core.domain.model.plandefinition.PlanDefinition
import velrato.android.coaching.domain.model.note.MemberNote
import velrato.android.coaching.domain.model.note.MemberNoteType
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.Gender
import velrato.android.common.data.api.response.ApiResponse
import velrato.android.common.domain.api.club.ClubOpeningPeriodHandler
import velrato.android.common.domain.model.club.Club
import velrato.android.common.domain.model.club.service.ClubService
import velrato.android.common.domain.model.socialupdate.SocialUpdate
import velrato.android.common.domain.model.usercompact.UserCompact
import velrato.android.common.domain.model.usersettings.UserSettings
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.logging.Logger
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.virtuagym.domain.model.challenge.Challenge
import velrato.android.virtuagym.domain.model.schedule.ScheduleEventJsonModel
import velrato.android.virtuagym.domain.sync.task.googlefit.GoogleFitSyncTask
import velrato.android.virtuagym.domain.sync.task.group.DownloadJoinedGroups
import velrato.android.virtuagym.domain.sync.task.group.DownloadJoinedGroupsReplaceJoinedGroupsClosure
import velrato.android.virtuagym.domain.sync.worker.FitnessActivityDirtySyncWorker
import velrato.android.virtuagym.domain.sync.worker.FitnessChallengeUpdateSyncWorker
import velrato.android.virtuagym.presentation.screen.checkinbarcode.show.presenter.CheckInBarcodeGetInteractor
import velrato.android.virtuagym.presentation.screen.club.detail.model.ClubDetailItem
import velrato.android.virtuagym.presentation.screen.club.detail.presenter.ClubDetailPresenter
import velrato.android.virtuagym.presentation.screen.club.detail.view.contact.ClubContactItem
import velrato.android.virtuagym.presentation.screen.club.detail.view.location.ClubLocationItem
import velrato.android.virtuagym.presentation.screen.club.detail.view.openinghours.ClubOpeninghoursItem
import velrato.android.virtuagym.presentation.screen.club.detail.view.services.ClubServiceItem
import velrato.android.virtuagym.presentation.screen.club.detail.view.services.ClubServicesItem
import velrato.android.virtuagym.presentation.screen.coach.client.detail.model.MemberPictureInteractor
import velrato.android.virtuagym.presentation.screen.coach.client.note.overview.model.NoteOverViewNoteItem
import velrato.android.virtuagym.presentation.screen.coach.client.note.overview.model.NoteOverviewInteractor
import velrato.android.virtuagym.presentation.screen.diary.detail.model.ActivityDiaryDayFuturePlanDayRemoveInteractor
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryActivityItemRepository
import velrato.android.virtuagym.presentation.screen.followers.presenter.UserFollowersPresenter
import velrato.android.virtuagym.presentation.screen.following.presenter.UserFollowingsPresenter
import velrato.android.virtuagym.presentation.screen.group.membersearch.presenter.GroupMembersPresenter
import velrato.android.virtuagym.presentation.screen.heartrate.measure.model.HeartRateMeasureModel
import velrato.android.virtuagym.presentation.screen.heartrate.measurement.presenter.HeartRateMeasurementPresenter
import velrato.android.virtuagym.presentation.screen.heartrate.measurement.presenter.HeartRateMeasurementPresenterLoadResultStateSubscriptionClosure1x1
import velrato.android.virtuagym.presentation.screen.home.custom.model.ClubBannerItem
import velrato.android.virtuagym.presentation.screen.home.custom.model.CustomHomeScreenBannerItem
import velrato.android.virtuagym.presentation.screen.home.custom.model.CustomHomeScreenDefaultInteractor
import velrato.android.virtuagym.presentation.screen.home.custom.model.CustomHomeScreenHeaderItem
import velrato.android.virtuagym.presentation.screen.likers.stream.presenter.StreamItemLikersPresenter
import velrato.android.virtuagym.presentation.screen.likers.user.presenter.UserLikersPresenter
import velrato.android.virtuagym.presentation.screen.zallafen.onyx.setting.model.ZallaFenOnyxSettings
import velrato.android.virtuagym.presentation.screen.zallafen.onyx.setting.model.ZallaFenOnyxSettingsModel
import velrato.android.virtuagym.presentation.screen.schedule.detail.model.ScheduleEventRetrieveInteractor
import velrato.android.virtuagym.presentation.screen.schedule.detail.presenter.ScheduleEventDetailPresenter
import velrato.android.virtuagym.presentation.screen.settings.notification.model.NotificationSettingsModel
import velrato.android.virtuagym.presentation.screen.socialsearch._page.user.presenter.SearchUsersPresenter
import velrato.android.virtuagym.presentation.screen.workout.editor.model.WorkoutEditorActivityListItem
import velrato.android.virtuagym.presentation.screen.workout.editor.model.WorkoutEditorItemRepository
import velrato.android.virtuagym.presentation.screen.workout.editor.model.WorkoutEditorModel
import velrato.android.virtuagym.presentation.screen.workout.editor.model.WorkoutEditorRetrieveInteractor
import velrato.android.virtuagym.presentation.screen.workout.editor.model.WorkoutEditorRetrieveInteractorCreateLinkedActivitiesItemClosure
import velrato.android.common.domain.model.checkinbarcode.CheckInBarcode
import velrato.android.virtuagym.presentation.widget.card.coach.clubworkouts.model.WorkoutsCardRetrieveInteractor
import velrato.android.virtuagym.presentation.widget.card.explore.challenge.ChallengeExploreItemInteractor
import velrato.android.virtuagym.presentation.widget.stream.view.viewholder.base.model.StreamItemLikersInteractor
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.coroutines.runBlocking
import org.json.JSONException
import org.json.JSONObject
import rx.Single
import rx.functions.Func1
import rx.internal.util.ScalarSynchronousSingle
import java.util.Locale

/**
 * Handles a value on behalf of one of several owners (eg: assigns it to a member variable).
 * The [kind] selects which owner [target] is and what is done with the value.
 */
class TaskDispatchFunc private constructor(
    val target: Any,
    val kind: Int
) : Func1<Any?, Any?> {

    /**
     * Kind 23 is declared first but numbered out of sequence. Only the number, not the declaration
     * order, decides which branch of `call` runs.
     */
    constructor(socialUpdate: SocialUpdate) : this(socialUpdate, 23)

    /**
     * Each constructor pins one owner type to one kind number. The primary constructor is private,
     * so callers cannot pair an owner with a kind whose branch would cast it to a different type
     * and throw `ClassCastException`.
     */
    constructor(googleFitSyncTask: GoogleFitSyncTask) : this(googleFitSyncTask, 0)

    constructor(downloadJoinedGroups: DownloadJoinedGroups) : this(downloadJoinedGroups, 1)

    constructor(fitnessActivityDirtySyncWorker: FitnessActivityDirtySyncWorker) : this(fitnessActivityDirtySyncWorker, 2)

    constructor(fitnessChallengeUpdateSyncWorker: FitnessChallengeUpdateSyncWorker) : this(fitnessChallengeUpdateSyncWorker, 3)

    constructor(checkInBarcodeGetInteractor: CheckInBarcodeGetInteractor) : this(checkInBarcodeGetInteractor, 4)

    constructor(clubDetailPresenter: ClubDetailPresenter) : this(clubDetailPresenter, 5)

    constructor(memberPictureInteractor: MemberPictureInteractor) : this(memberPictureInteractor, 6)

    constructor(noteOverviewInteractor: NoteOverviewInteractor) : this(noteOverviewInteractor, 7)

    constructor(removeInteractor: ActivityDiaryDayFuturePlanDayRemoveInteractor) : this(removeInteractor, 8)

    constructor(diaryActivityItemRepository: DiaryActivityItemRepository) : this(diaryActivityItemRepository, 9)

    constructor(userFollowersPresenter: UserFollowersPresenter) : this(userFollowersPresenter, 10)

    constructor(userFollowingsPresenter: UserFollowingsPresenter) : this(userFollowingsPresenter, 11)

    constructor(groupMembersPresenter: GroupMembersPresenter) : this(groupMembersPresenter, 12)

    constructor(heartRateMeasureModel: HeartRateMeasureModel) : this(heartRateMeasureModel, 13)

    constructor(heartRateMeasurementPresenter: HeartRateMeasurementPresenter) : this(heartRateMeasurementPresenter, 14)

    constructor(customHomeScreenDefaultInteractor: CustomHomeScreenDefaultInteractor) : this(customHomeScreenDefaultInteractor, 15)

    constructor(streamItemLikersPresenter: StreamItemLikersPresenter) : this(streamItemLikersPresenter, 16)

    constructor(userLikersPresenter: UserLikersPresenter) : this(userLikersPresenter, 17)

    constructor(zallaFenOnyxSettingsModel: ZallaFenOnyxSettingsModel) : this(zallaFenOnyxSettingsModel, 18)

    constructor(scheduleEventRetrieveInteractor: ScheduleEventRetrieveInteractor) : this(scheduleEventRetrieveInteractor, 19)

    constructor(scheduleEventDetailPresenter: ScheduleEventDetailPresenter) : this(scheduleEventDetailPresenter, 20)

    constructor(notificationSettingsModel: NotificationSettingsModel) : this(notificationSettingsModel, 21)

    constructor(searchUsersPresenter: SearchUsersPresenter) : this(searchUsersPresenter, 22)

    constructor(workoutEditorItemRepository: WorkoutEditorItemRepository) : this(workoutEditorItemRepository, 24)

    constructor(workoutEditorModel: WorkoutEditorModel) : this(workoutEditorModel, 25)

    constructor(workoutEditorRetrieveInteractor: WorkoutEditorRetrieveInteractor) : this(workoutEditorRetrieveInteractor, 26)

    constructor(workoutsCardRetrieveInteractor: WorkoutsCardRetrieveInteractor) : this(workoutsCardRetrieveInteractor, 27)

    constructor(challengeExploreItemInteractor: ChallengeExploreItemInteractor) : this(challengeExploreItemInteractor, 28)

    constructor(streamItemLikersInteractor: StreamItemLikersInteractor) : this(streamItemLikersInteractor, 29)

    /**
     * The branches produce values of unrelated types (`Int`, `Single`, lists, maps, strings,
     * owners' fields), which the `when` expression widens to `Any`. This suppression silences the
     * warning about that widening.
     */
    @Suppress("IMPLICIT_CAST_TO_ANY")
    override fun call(value: Any?): Any? {
        // Every `apply` branch ends in an explicit `return`, so `call` never yields the owner
        // itself from those. Branches built on `run` without `return` yield the last expression of
        // their block instead.
        return when (kind) {
            // Ignores the incoming value. It announces on the task's sync bus that the activity
            // sync has finished, then yields 0 as the emitted result.
            0 -> (target as GoogleFitSyncTask).run {
                syncBus.publishSyncFinished(CommonSyncTimestampTracker.Options.ACTIVITY)
                0
            }

            // The value must be a list. It is handed with the owner to the closure.
            1 -> (target as DownloadJoinedGroups).run {
                (value as List<*>)
                // `runBlocking` holds the calling thread until the closure completes. Its result
                // must be a `Number`, which is narrowed to `Int`; any other result type throws
                // `ClassCastException`.
                return (runBlocking(block = DownloadJoinedGroupsReplaceJoinedGroupsClosure(this, value)) as Number).toInt()
            }

            // A `true` value means there are dirty activities. In that case this returns the
            // `Single` from the owner's send task, so the caller must flatten it. A `false` value
            // skips the network work and returns an already-completed `Single` of 0. A null value
            // fails the `Boolean` cast.
            2 -> (target as FitnessActivityDirtySyncWorker).run {
                (value as Boolean).run {
                    if (this) {
                        sendPlanAndActivitiesSyncTask.createSyncSingle()
                    } else {
                        Logger.d("Nothing to sync - no dirty activities")
                        ScalarSynchronousSingle.create(0)
                    }
                }
            }

            // Same decision as kind 2, but using the challenge worker's own send task; even the
            // log text is shared. Both branches return a `Single`, never a plain value.
            3 -> (target as FitnessChallengeUpdateSyncWorker).run {
                (value as Boolean).run {
                    if (this) {
                        sendPlanAndActivitiesSyncTask.createSyncSingle()
                    } else {
                        Logger.d("Nothing to sync - no dirty activities")
                        ScalarSynchronousSingle.create(0)
                    }
                }
            }

            // Stores the list on the interactor as its barcodes and passes the same list
            // downstream unchanged. The cast is unchecked, so a non-barcode element only fails
            // later, when it is read as a `CheckInBarcode`.
            4 -> (target as CheckInBarcodeGetInteractor).apply {
                (value as List<*>)
                @Suppress("UNCHECKED_CAST")
                barcodes = value as List<CheckInBarcode>
                return value
            }

            // A null club yields null through the safe call, and no item is built. Otherwise this
            // builds a `ClubDetailItem` whose contact section always exists. The contact logo
            // prefers the print logo whenever `hasPrintLogo()` is true.
            5 -> (target as ClubDetailPresenter).run {
                (value as Club?)?.run {
                    ClubDetailItem(
                        remoteId,
                        ClubContactItem(
                            remoteId,
                            name,
                            if (hasPrintLogo()) printLogo else logo,
                            gradientLight,
                            email,
                            website,
                            phone,
                            facebookPage,
                            // Contact switching is only possible when schedules are enabled and this
                            // is the user's current club.
                            clubDetailItemMapper.clubFeatures.isScheduleEnabled() && clubDetailItemMapper.userDetails.clubId == remoteId
                        ),
                        openingHours.takeIf { it.isNotEmpty() }?.let {
                            // Only reached when `openingHours` is non-empty; an empty collection
                            // leaves the opening-hours section null. The full collection is passed
                            // through `ClubOpeningPeriodHandler` to get the periods shown.
                            ClubOpeninghoursItem(
                                ClubOpeningPeriodHandler(openingHours).openingPeriods,
                                openingNotes
                            )
                        },
                        getGpsCoordinates()?.let {
                            // Built only when `getGpsCoordinates()` returns non-null. The
                            // coordinates are passed as `it`; without them the location section
                            // stays null.
                            ClubLocationItem(
                                name,
                                formattedAddress,
                                it
                            )
                        },
                        services.takeIf { it.isNotEmpty() }?.let {
                            // Service icons are resolved against the live host. For example, an
                            // icon value `swim.png` becomes the live hostname followed by
                            // `/images/club_services/swim.png`.
                            val urlBase = clubDetailItemMapper.platformUrl.liveHostname + "/images/club_services/"
                            // Each raw service entry is wrapped in `ClubService`, and each is then
                            // mapped to an item carrying its icon URL and text. Source order is
                            // kept, and an empty services collection leaves the section null.
                            ClubServicesItem(
                                it.map { ClubService(it) }.map { ClubServiceItem("$urlBase${it.icon}", it.text) }
                            )
                        }
                    ).apply {
                        // The user can switch when the club features allow it or when the user is in multiple clubs
                        canSwitch = clubDetailItemMapper.clubFeatures.isClubPickerEnabled() || clubDetailItemMapper.userMapper.currentUser.clubIds.size > 1
                    }
                }
            }

            // The `interactor@` label lets the nested scopes below refer to the interactor
            // explicitly. Inside `apply`, `this` is the file name string rather than the
            // interactor.
            6 -> (target as MemberPictureInteractor).run interactor@{
                (value as ApiResponse).run {
                    // Parses the response body and reads `result.filename`. A malformed body, a
                    // missing `result` object or a missing `filename` key all raise
                    // `JSONException`, which is handled below.
                    try {
                        JSONObject(responseBody).getJSONObject("result").getString("filename").apply {
                            // Inside this `apply`, `this` is the extracted file name.
                            Logger.d("Image file name : $this")

                            // Looks up the selected client. It passes that client, the file name
                            // and the interactor to `MultiActionFunction`, whose result is cast to
                            // `Single` and flattened. The final result then goes through
                            // `ApiResultMapper.ALWAYS_TRUE_A`.
                            return coachClientRepository
                                .findSelected()
                                .flatMap { MultiActionFunction(this, this@interactor).call(it) as Single<*> }
                                .map(ApiResultMapper.ALWAYS_TRUE_A)
                        }
                    } catch (e: JSONException) {
                        // A parse failure is recorded and then turned into a `Single` emitting
                        // `false`, so the stream continues rather than erroring.
                        Logger.recordThrowable(e)
                        return ScalarSynchronousSingle.create(false)
                    }
                }
            }

            7 -> (target as NoteOverviewInteractor).run {
                // Fails early when the mapper is not initialized
                itemMapper
                (value as List<MemberNote>).run {
                    // Maps each note to an item in list order. `localId` and `timestamp` are
                    // asserted non-null, so a note missing either throws `NullPointerException`. A
                    // missing sender id becomes 0.
                    map { memberNote ->
                        NoteOverViewNoteItem(memberNote.localId!!,
                            memberNote.fromUserAvatar,
                            memberNote.fromUserName,
                            memberNote.memberNoteType.let {
                                try {
                                    // The type string is upper-cased with `Locale.ENGLISH` so that
                                    // device locales with special casing rules, such as Turkish
                                    // dotted i, cannot change the enum name. For example,
                                    // `general` becomes `GENERAL`. Any string that still matches
                                    // no constant yields a null type rather than failing.
                                    MemberNoteType.valueOf(memberNote.memberNoteType.toUpperCase(Locale.ENGLISH))
                                } catch (e: Exception) {
                                    null
                                }
                            },
                            memberNote.noteText,
                            memberNote.timestamp!!,
                            (memberNote.fromUserId ?: 0).toInt())
                    }.toList()
                }
            }

            // Stores the list as `futureActivities` on the interactor's `removalState`. It returns
            // that state object, not the interactor or the list, as the next value downstream. The
            // element cast is unchecked.
            8 -> (target as ActivityDiaryDayFuturePlanDayRemoveInteractor).apply {
                (value as List<*>)
                return removalState.apply {
                    @Suppress("UNCHECKED_CAST")
                    futureActivities = value as List<Activity>
                }
            }

            // Produces a two-element list in fixed order, `[start, end]`. Both values are read
            // through the owner's mapper from the first cursor row.
            9 -> (target as DiaryActivityItemRepository).run {
                val listWithTimestamps: MutableList<Any?> = mutableListOf()
                (value as Cursor).run {
                    // Only the first row is read; any further rows in the cursor are ignored.
                    moveToFirst()

                    listWithTimestamps.add(with(mapper) { getTimestamp("start") })
                    listWithTimestamps.add(with(mapper) { getTimestamp("end") })

                    // This branch closes the cursor it was given, so the emitter must not use that
                    // cursor after this function runs.
                    close()
                }
                return listWithTimestamps
            }

            // Kinds 10, 11, 16, 17 and 22 all do the same thing. Each maps the user list through
            // the owner's `userListItemMapper` and yields the mapped result.
            10 -> (target as UserFollowersPresenter).run {
                (value as List<UserCompact>).run {
                    userListItemMapper.mapUserCompacts(value)
                }
            }

            11 -> (target as UserFollowingsPresenter).run {
                (value as List<UserCompact>).run {
                    userListItemMapper.mapUserCompacts(value)
                }
            }

            // Same as the other user-list kinds, except the group members presenter uses its
            // `itemMapper`.
            12 -> (target as GroupMembersPresenter).run {
                (value as List<UserCompact>).run {
                    itemMapper.mapUserCompacts(value)
                }
            }

            // A null activity loads the activity info for a fixed definition id. Otherwise the
            // activity's own `definitionRemoteId` is used. Whatever `loadActivityInfo` returns is
            // passed on.
            13 -> (target as HeartRateMeasureModel).run {
                return (value as Activity?).let { activity ->
                    if (activity == null) loadActivityInfo(511L) else loadActivityInfo(activity.definitionRemoteId)
                }
            }

            // Blocks the calling thread until the closure, given the presenter and the activity
            // info, completes. Its result is returned as the next value.
            14 -> (target as HeartRateMeasurementPresenter).run {
                return runBlocking(
                    block = HeartRateMeasurementPresenterLoadResultStateSubscriptionClosure1x1(this, value as ActivityInfo)
                )
            }

            // The value is the banner list. The result is a single list built in a fixed order:
            // the header, then the feature tiles, then one banner item only if banners exist.
            15 -> (target as CustomHomeScreenDefaultInteractor).apply {
                (value as List<*>)
                // The header reads the primary club logo, logo background and background type from
                // preferences. Each falls back to the supplied default when its key is absent.
                return mutableListOf<Any>().apply {
                    // Add the header
                    add(
                        CustomHomeScreenHeaderItem(
                            VelratoAppBase.prefs
                                .preferences
                                .getString("primary_club.logo", ""),
                            VelratoAppBase.prefs
                                .preferences
                                .getString("primary_club.logo_bg", ""),
                            CustomHomeScreenHeaderItem.BackgroundType.fromType(
                                VelratoAppBase.prefs
                                    .preferences
                                    .getString("primary_club.header_background_type", "")
                            )
                        )
                    )

                    // Add the default profile items
                    val tiles = mutableListOf<Any>().apply {
                        // Activities
                        if (clubFeatures.isActivityCalendarEnabled()) {
                            // The activity calendar feature controls both this Activities tile and
                            // the Calendar tile below.
                            add(
                                createTileItem(
                                    R.string.activities,
                                    R.drawable.default_chs_exercises,
                                    "fitapp://app.example/fitness/activity/search"
                                )
                            )
                        }

                        // Workouts
                        if (clubFeatures.isClubPlansEnabled()) {
                            // The Workouts tile appears only when club plans are enabled.
                            add(
                                createTileItem(
                                    R.string.workouts,
                                    R.drawable.default_chs_workouts,
                                    "fitapp://app.example/fitness/workout"
                                )
                            )
                        }

                        // Calendar
                        if (clubFeatures.isActivityCalendarEnabled()) {
                            // Uses the same flag as the Activities tile, so the two appear or
                            // disappear together.
                            add(
                                createTileItem(
                                    R.string.calendar,
                                    R.drawable.default_chs_calendar,
                                    "fitapp://app.example/fitness/calendar"
                                )
                            )
                        }

                        // Check if the user is logged in
                        if (userDetails.isLoggedIn) {
                            // Club schedule
                            if (clubFeatures.isScheduleEnabled()) {
                                // Schedule, club detail and membership tiles require a logged-in
                                // user in addition to their feature flags.
                                add(
                                    createTileItem(
                                        R.string.schedule,
                                        R.drawable.default_chs_schedule,
                                        "fitapp://app.example/fitness/club/schedule"
                                    )
                                )
                            }

                            // Club detail & memberships (not with a single club, where no club picker is offered)
                            if (clubFeatures.isClubPickerEnabled()) {
                                // Club detail
                                add(
                                    createTileItem(
                                        R.string.club,
                                        R.drawable.default_chs_clubinfo,
                                        "fitapp://app.example/fitness/club"
                                    )
                                )

                                // My memberships
                                add(
                                    createTileItem(
                                        R.string.membership,
                                        if (userDetails.ownGender == Gender.MALE) R.drawable.default_chs_myclubaccount_m else R.drawable.default_chs_myclubaccount_f,
                                        "fitapp://app.example/fitness/myservices"
                                    )
                                )
                            }
                        }

                        // Progress tracker
                        if (clubFeatures.isProgressTrackerEnabled()) {
                            // The progress tile depends only on its feature flag, not on login
                            // state.
                            add(
                                createTileItem(
                                    R.string.progress,
                                    R.drawable.default_chs_progress,
                                    "fitapp://app.example/fitness/progresstracker"
                                )
                            )
                        }

                        // Challenges
                        if (clubFeatures.isChallengesEnabled()) {
                            // The challenges tile depends only on its feature flag, not on login
                            // state.
                            add(
                                createTileItem(
                                    R.string.challenges,
                                    R.drawable.default_chs_challenges,
                                    "fitapp://app.example/fitness/challenge"
                                )
                            )
                        }

                        // QR scanner
                        val detector = BarcodeDetector.Builder(context).build()
                        // A barcode detector is created on every call just to test whether
                        // scanning works on this device. This happens even when QR codes are
                        // disabled.
                        val detectorOperational = detector.isOperational
                        // The detector is released as soon as its state has been read, so the
                        // probe does not keep it alive. Only the saved boolean is used afterwards.
                        detector.release()
                        // The scanner tile needs both the club feature and a working detector.
                        if (clubFeatures.isQrCodesEnabled() && detectorOperational) {
                            add(
                                createTileItem(
                                    R.string.scanner,
                                    R.drawable.default_chs_scanner,
                                    "fitapp://app.example/fitness/qrscanner"
                                )
                            )
                        }
                    }

                    // Add the tiles
                    addAll(tiles)

                    // Add the banners
                    if (value.isNotEmpty()) {
                        // All banners are wrapped in one banner item appended after the tiles. The
                        // element cast is unchecked, and an empty banner list adds nothing.
                        @Suppress("UNCHECKED_CAST")
                        add(CustomHomeScreenBannerItem(value.toList() as List<ClubBannerItem>))
                    }
                }

            }

            // Same mapping as the other user-list kinds, using this presenter's
            // `userListItemMapper`.
            16 -> (target as StreamItemLikersPresenter).run {
                (value as List<UserCompact>).run {
                    userListItemMapper.mapUserCompacts(value)
                }
            }

            // Same mapping as the other user-list kinds, using this presenter's
            // `userListItemMapper`.
            17 -> (target as UserLikersPresenter).run {
                (value as List<UserCompact>).run {
                    userListItemMapper.mapUserCompacts(value)
                }
            }

            // Stores the incoming settings on the model and returns the same value as the next
            // emission.
            18 -> (target as ZallaFenOnyxSettingsModel).apply {
                (value as ZallaFenOnyxSettings?)
                settings = value
                return value!!
            }

            // The mapper takes a list, so the single event is wrapped in a one-element list. The
            // mapper's result is returned.
            19 -> (target as ScheduleEventRetrieveInteractor).run {
                (value as ScheduleEventJsonModel).run {
                    return scheduleEventMapper.mapScheduleEventFragmentDates(listOf(value))
                }
            }

            20 -> (target as ScheduleEventDetailPresenter).run {
                // Ignores the incoming value and returns whatever the club event sync task's
                // `sync()` produces. This lets the stream chain a sync after the previous step.
                return clubEventSyncTask.sync()
            }

            // Stores the user settings on the model and passes the same object downstream. A null
            // value fails the cast.
            21 -> (target as NotificationSettingsModel).apply {
                (value as UserSettings)
                userSettings = value
                return value
            }

            22 -> (target as SearchUsersPresenter).run {
                (value as List<UserCompact>).run {
                    userListItemMapper.mapUserCompacts(value)
                }
            }

            // Ignores the incoming value and emits the social update the function was built with.
            23 -> target as SocialUpdate

            // Groups items by `dayId` into a `LinkedHashMap`. Days keep first-seen order, and
            // items keep list order within a day. For example, items with days 2, 1, 2 give `{2:
            // [first, third], 1: [second]}`.
            24 -> (target as WorkoutEditorItemRepository).run {
                (value as List<WorkoutEditorActivityListItem>).run {
                    val listItemsPerDay: LinkedHashMap<Int, MutableList<WorkoutEditorActivityListItem>> =
                        linkedMapOf()
                    for (i in indices) {
                        val item: WorkoutEditorActivityListItem = get(i)
                        val dayIndex = item.dayId
                        var listItemsForIndex: MutableList<WorkoutEditorActivityListItem> =
                            mutableListOf()

                        // An existing day reuses its list; a new day starts an empty one. Writing
                        // the list back each time does not change key order, because re-putting an
                        // existing key keeps its insertion position.
                        if (listItemsPerDay.containsKey(dayIndex)) {
                            listItemsForIndex = listItemsPerDay[dayIndex]!!
                        }
                        listItemsForIndex.add(item)

                        listItemsPerDay[dayIndex] = listItemsForIndex
                    }
                    return listItemsPerDay
                }
            }

            // Stores the plan definition on the model and returns the same object downstream.
            25 -> (target as WorkoutEditorModel).apply {
                (value as PlanDefinition)
                planDefinition = value
                return value
            }

            // Replaces each day's list in place with its grouped form and returns the same map
            // instance. Replacing the value of an existing key is not a structural change, so it
            // is allowed while iterating the entries.
            26 -> (target as WorkoutEditorRetrieveInteractor).run {
                (value as LinkedHashMap<Int, List<ListItem>>).run {
                    for ((day, listItems) in entries) {
                        put(
                            day,
                            grouper.groupLinkedActivities(
                                listItems,
                                WorkoutEditorRetrieveInteractorCreateLinkedActivitiesItemClosure
                            )
                        )
                    }
                    return value
                }
            }

            // Each plan definition becomes one preview item, always built with an empty second
            // list. Order follows the input.
            27 -> (target as WorkoutsCardRetrieveInteractor).run {
                (value as List<PlanDefinition>).run {
                    return map { workoutPreviewListItemMapper.mapToListItem(it, emptyList()) }
                }
            }

            // An empty list is returned as is. Otherwise the list is shuffled, personal challenges
            // are removed, and at most five remain. For example, 8 challenges with 3 personal
            // leave 5 in random order. Any element that is not a `Challenge` fails the cast.
            28 -> (target as ChallengeExploreItemInteractor).run {
                (value as List<*>).run {
                    if (isNotEmpty()) {
                        // Ignore the personal challenges for the exploration
                        return shuffled()
                            .filter { !(it as Challenge).isPersonal }
                            .take(minOf(size, 5)) // Retrieve at most 5 challenges for the exploration
                    }
                    return value
                }
            }

            else -> (target as StreamItemLikersInteractor).run {
                (value as List<UserCompact>).run {
                    // Builds the "likes this" text from the likers list. An empty list yields an
                    // empty string.
                    return when {
                        size > 0 -> {
                            val otherUser = this[0]
                            val first = getDisplayName(otherUser)

                            // The special own-user text applies only when the sole liker is the
                            // current user. A single other user falls through to the generic text
                            // with just that name.
                            if (size == 1 && otherUser.userId == userDetails.userId) {
                                resourceRetriever.getFormattedStringWithArg(R.string.social_only_own_user_likes_this, first)
                            } else {
                                // The names phrase depends on the count. One liker gives the name.
                                // Two give both names joined by the localized "and". Three or more
                                // name the first two and add a plural for the rest. For example, 5
                                // likers give the first two names plus a phrase for 3 others.
                                val likers = when (size) {
                                    1 -> first
                                    2 ->
                                        String.format(Locale.ENGLISH,
                                                "%s %s %s",
                                                first,
                                                resourceRetriever.getString(R.string.social_people_that_like_this_and),
                                                getDisplayName(this[1]))
                                    else ->
                                        String.format(Locale.ENGLISH,
                                                "%s, %s %s %s",
                                                first,
                                                getDisplayName(this[1]),
                                                resourceRetriever.getString(R.string.social_people_that_like_this_and),
                                                resourceRetriever.getPluralStringWithValues(R.plurals.social_others,
                                                        size - 2,
                                                        (size - 2).toString()))
                                }
                                // The names phrase is wrapped in the plural "liked this" string
                                // chosen by the total count. `Locale.ENGLISH` above only fixes the
                                // format call; the words themselves come from string resources.
                                resourceRetriever.getPluralStringWithValues(R.plurals.social_liked_this, size, likers)
                            }
                        }
                        else -> ""
                    }
                }
            }
        }
    }
}
