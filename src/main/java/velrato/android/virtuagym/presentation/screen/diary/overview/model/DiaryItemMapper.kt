/*
 * Builds the ordered list of diary rows for one day from prepared event items, activity groups,
 * plan day timestamps and an optional steps habit. mapToDiaryDayItems gathers an optional date
 * header and that day's events. It then turns each activity group into video workout rows fetched
 * on the IO dispatcher, plus either one plan workout row or its single activity, external activity
 * and per-source step rows. Everything is sorted with a stable two-key comparator, and isFullGrid
 * is then set on each DiaryDayItem according to where it sits relative to view type 3 rows.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.model

import velrato.android.activity_core.domain.model.activity.ExternalOrigin
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.features.habits.domain.model.habit.Habit
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutContentType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject
import kotlin.math.roundToInt

open class DiaryItemMapper {

    /**
     * Lateinit and set by injection, so reading it before that throws
     * UninitializedPropertyAccessException; it is read only when a group reports video workouts.
     */
    @Inject
    lateinit var diaryVideoWorkoutItemInteractor: DiaryVideoWorkoutItemInteractor

    /**
     * All three maps are keyed by the day value, and a day missing from a map adds nothing from
     * it. The later grid pass also writes isFullGrid on any DiaryDayItem passed in through
     * eventItems.
     */
    suspend fun mapToDiaryDayItems(
        day: Long,
        eventItems: Map<Long, List<DiaryEventItem>>,
        activityGroupItems: Map<Long, List<DiaryDayActivityGroup>>,
        planInstanceIds: Map<Long, Set<Long>>,
        habit: Habit?,
        showDateHeader: Boolean = true,
        isClub: Boolean = false,
    ): List<ListItem> {
        val diaryItems = mutableListOf<ListItem>()

        if (showDateHeader) {
            diaryItems.add(DiaryHeaderItem(timestamp = Timestamp.fromMillis(day)))
        }

        eventItems[day]?.let { events ->
            diaryItems.addAll(events)
        }

        activityGroupItems[day]?.let { activityGroups ->
            activityGroups.forEach { activityGroup ->
                if (activityGroup.hasVideoWorkouts()) {
                    // Runs the closure built from the interactor, the group and the club flag on
                    // Dispatchers.IO, suspending the caller, and appends whatever it returns.
                    // These rows come in addition to, not instead of, the plan or single activity
                    // rows below.
                    diaryItems += withContext(
                        Dispatchers.IO,
                        DiaryVideoWorkoutItemInteractorGetDiaryVideoWorkoutItemsClosure2(
                            diaryVideoWorkoutItemInteractor,
                            activityGroup,
                            isClub,
                        ),
                    )
                }
                when {
                    // A plan instance takes precedence: such a group yields only a workout row, so
                    // its single, external and step data are not turned into rows here.
                    activityGroup.hasPlanInstance() -> {
                        // One-based index of the first timestamp in the plan's set that falls on
                        // the group's day; indexOfFirst gives -1 on no match, which inc turns into
                        // 0. Example: with three plan days where the second matches, the row shows
                        // day 2 of 3.
                        val positionInWeek = planInstanceIds[activityGroup.planInstanceLocalId]
                            ?.indexOfFirst { timestamp ->
                                Timestamp.fromMillis(timestamp).isSameDay(activityGroup.timestamp)
                            }
                            ?.inc() ?: 0
                        // Without a plan day matching the activity date both values stay 0
                        val amountOfDaysPerWeekInProgram = if (positionInWeek > 0) {
                            planInstanceIds[activityGroup.planInstanceLocalId]?.size ?: 0
                        } else {
                            0
                        }
                        // dayNames is indexed by planDayId, so an id outside its range gives a
                        // null day name instead of an exception.
                        diaryItems.add(
                            DiaryWorkoutItem(
                                hasMenuActions = isClub,
                                timestamp = activityGroup.timestamp,
                                amountOfActivities = activityGroup.amountOfActivitiesInPlan,
                                amountOfDoneActivities = activityGroup.amountOfDoneActivities,
                                amountOfExternalActivities = activityGroup.amountOfExternalActivities,
                                planInstanceLocalId = activityGroup.planInstanceLocalId,
                                planInstanceRemoteId = activityGroup.planInstanceRemoteId,
                                planDayId = activityGroup.planDayId,
                                planName = activityGroup.planName,
                                planThumbId = activityGroup.planThumbId,
                                planCurrentDay = positionInWeek,
                                planTotalDays = amountOfDaysPerWeekInProgram,
                                dayName = activityGroup.dayNames.getOrNull(activityGroup.planDayId),
                                planDescription = activityGroup.planDescription,
                                trainingSessionGuid = activityGroup.trainingSessionGuid,
                                trainingSessionCompleted = activityGroup.trainingSessionIsCompleted,
                                isFullGrid = true,
                                isNewAdded = false,
                            ),
                        )
                    }

                    else -> {
                        // Single activities, external activities and steps are separate checks, so
                        // one group without a plan can add up to six rows here.
                        if (activityGroup.hasSingleActivities()) {
                            diaryItems.add(
                                DiarySingleActivitiesItem(
                                    hasMenuActions = isClub,
                                    timestamp = activityGroup.timestamp,
                                    amountOfActivities = activityGroup.amountOfSingleActivities,
                                    amountOfDoneActivities = activityGroup.amountOfDoneActivities,
                                    amountOfExternalActivities = activityGroup.amountOfExternalActivities,
                                    thumbs = activityGroup.singleActivitiesThumbs,
                                    activityName = activityGroup.singleActivityName,
                                    trainingSessionGuid = activityGroup.trainingSessionGuid,
                                    trainingSessionCompleted = activityGroup.trainingSessionIsCompleted,
                                    hasUpdatedData = false,
                                    isFullGrid = true,
                                    isNewAdded = false,
                                ),
                            )
                        }
                        if (activityGroup.amountOfExternalActivities > 0) {
                            diaryItems.add(
                                DiaryExternalActivitiesItem(
                                    timestamp = activityGroup.timestamp,
                                    amountOfExternalActivities = activityGroup.amountOfExternalActivities,
                                    thumbs = activityGroup.externalActivitiesThumbs,
                                    externalActivityName = activityGroup.externalActivityName,
                                    externalOrigin = ExternalOrigin.fromTechnicalName(activityGroup.externalActivityOrigin),
                                ),
                            )
                        }

                        if (activityGroup.hasSteps()) {
                            // A missing or disabled habit, or a null daily goal, gives a goal of
                            // 0; otherwise the goal is rounded, so 7499.6 becomes 7500.
                            val habitDailyStepsGoal = habit?.takeIf { it.enabled }?.dailyGoal?.roundToInt() ?: 0
                            // Adds one row per source with a positive count, in the fixed order
                            // below; because sortWith is stable, rows with equal sort keys keep
                            // this order.
                            val stepList = mutableListOf<ListItem>()

                            if (activityGroup.isPositive(activityGroup.zallaFenGoSteps)) {
                                stepList.add(
                                    DiaryStepsItem(
                                        timestamp = activityGroup.timestamp,
                                        steps = activityGroup.zallaFenGoSteps,
                                        externalOrigin = ExternalOrigin.NEO_HEALTH_GO,
                                        stepsGoal = habitDailyStepsGoal,
                                    ),
                                )
                            }
                            if (activityGroup.isPositive(activityGroup.zallaFenOneSteps)) {
                                stepList.add(
                                    DiaryStepsItem(
                                        timestamp = activityGroup.timestamp,
                                        steps = activityGroup.zallaFenOneSteps,
                                        externalOrigin = ExternalOrigin.NEO_HEALTH_ONE,
                                        stepsGoal = habitDailyStepsGoal,
                                    ),
                                )
                            }
                            if (activityGroup.isPositive(activityGroup.googleFitSteps)) {
                                stepList.add(
                                    DiaryStepsItem(
                                        timestamp = activityGroup.timestamp,
                                        steps = activityGroup.googleFitSteps,
                                        externalOrigin = ExternalOrigin.GOOGLE_FIT,
                                        stepsGoal = habitDailyStepsGoal,
                                    ),
                                )
                            }
                            if (activityGroup.isPositive(activityGroup.appleHealthSteps)) {
                                stepList.add(
                                    DiaryStepsItem(
                                        timestamp = activityGroup.timestamp,
                                        steps = activityGroup.appleHealthSteps,
                                        externalOrigin = ExternalOrigin.APPLE_HEALTH_KIT,
                                        stepsGoal = habitDailyStepsGoal,
                                    ),
                                )
                            }
                            diaryItems.addAll(stepList)
                        }
                    }
                }
            }
        }

        // compareBy orders false before true, so rows that are not DoableDiaryItem come first;
        // within each part, rows are ordered by a float derived from the view type.
        diaryItems.sortWith(
            compareBy(
                { it is DoableDiaryItem },
                {
                    // Done doable rows gain 10, rows tied to a training session move 0.5 earlier
                    // and on-demand video workouts move 0.5 later. Example: a done row of view
                    // type 4 with a session guid scores 13.5, so it sorts after an undone row of
                    // view type 9, which scores 9.0.
                    var viewType = it.getViewType().toFloat()
                    if (it is DoableDiaryItem && it.isDone()) {
                        viewType += 10f
                    }
                    if ((it is DiarySingleActivitiesItem && it.trainingSessionGuid != null) ||
                        (it is DiaryWorkoutItem && it.trainingSessionGuid != null)
                    ) {
                        viewType -= 0.5f
                    } else if (it is DiaryVideoWorkoutItem && it.contentType == VideoWorkoutContentType.VOD_VIDEO) {
                        viewType += 0.5f
                    }
                    viewType
                },
            ),
        )

        // The item directly after an item of view type 3 is never shown as full grid
        val hasList = diaryItems.filterIsInstance<DiaryDayItem>()
        // A view type 3 row sets this flag and the next DiaryDayItem consumes it; rows that are
        // not DiaryDayItem are skipped and do not clear it. With the header shown, [3, A, B]
        // leaves A not full grid and B full grid. With no header, every row other than view type 3
        // is set not full grid, and view type 3 rows keep their current value.
        var isNextItemFullWidth = false
        hasList.forEach {
            if (it.getViewType() == 3) {
                isNextItemFullWidth = true
            } else if (isNextItemFullWidth || !showDateHeader) {
                it.isFullGrid = false
                isNextItemFullWidth = false
            } else {
                it.isFullGrid = true
            }
        }

        return diaryItems
    }
}
