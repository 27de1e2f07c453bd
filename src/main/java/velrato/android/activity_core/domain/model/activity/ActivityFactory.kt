/*
 * Builds new, unsaved Activity objects that have no local or remote id and are marked dirty,
 * either from an ActivityDefinition alone or by carrying values over from an earlier activity done
 * with it. The calculate helpers and createStrengthSets take each value from the previous activity
 * where it is usable, and otherwise from the definition or a fixed fallback. Activities for a day
 * get their calories afterwards, from an ActivityInfo that pairs the activity with its definition.
 * Repositories feed these builders either through RxJava Single.zip with the Func3 combiners, or
 * through coroutines on Dispatchers.Default. createScheduledActivities expands a plan's days into
 * dated copies.
 */
package velrato.android.activity_core.domain.model.activity

import java.util.Calendar
import velrato.android.activity_core.domain.model.plandefinition.PlanDefinition
import activityrx.isEqualTo
import velrato.android.activity_core.domain.db.activity.ActivityRepository
import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionRepository
import velrato.android.activity_core.domain.model.activity.set.SetType
import velrato.android.activity_core.domain.model.activity.set.StrengthSet
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinition
import velrato.android.activity_core.domain.model.activityinfo.ActivityCalorieCalculator
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.common.data.unit.Distance
import velrato.android.common.data.unit.DistanceUnit
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.data.unit.Velocity
import velrato.android.common.data.unit.VelocityUnit
import velrato.android.common.data.unit.Weight
import velrato.android.common.data.unit.WeightUnit
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.conversion.Duration
import velrato.android.common.domain.model.user.UserWeight
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import rx.Single
import rx.functions.Func3
import rx.functions.FuncN
import rx.internal.util.ScalarSynchronousSingle

/**
 * Creates new instances of [Activity]s.
 */
class ActivityFactory @Inject constructor() {

    /**
     * Repositories and calculators are field-injected after construction, so a method that uses
     * one before injection fails with UninitializedPropertyAccessException.
     */
    @Inject lateinit var definitionRepository: ActivityDefinitionRepository
    @Inject lateinit var activityRepository: ActivityRepository
    /**
     * These preferred units only label the zero-valued defaults built here; values copied from a
     * previous activity keep their own units.
     */
    @Inject lateinit var velocityUnit: VelocityUnit
    @Inject lateinit var distanceUnit: DistanceUnit
    @Inject lateinit var weightUnit: WeightUnit
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var activityCalorieCalculator: ActivityCalorieCalculator
    @Inject lateinit var activityDurationCalculator: ActivityDurationCalculator

    /**
     * Builds a plan-free activity for a given day with kcal at 0, which callers such as
     * ZipIntoActivityInfoForDay, createCopyForUser and createNewForDayAsync fill in afterwards
     * because the calorie calculator needs the finished activity. With a null previous activity
     * every value comes from the definition or the fixed fallbacks; for example, a cardio
     * definition without a duration gets 1800 seconds. The sets are copied with toMutableList, so
     * the new activity does not share the previous activity's list object.
     */
    fun createActivity(
        lastWorkedOutWithThisDefinition: Activity?,
        definition: ActivityDefinition,
        orderIndex: Int,
        day: Timestamp,
        userWeight: UserWeight
    ): Activity {
        // plannedFor is the start of the given day, while modified is the creation time; setType
        // falls back to the definition only when there is no previous activity.
        val activity = Activity(
            localId = null, remoteId = null,
            definitionRemoteId = definition.remoteId,
            userId = userWeight.userId,
            restPeriodAfterExercise = calculateRepCount(lastWorkedOutWithThisDefinition, definition),
            steps = null,
            duration = calculateDuration(lastWorkedOutWithThisDefinition, definition),
            isDone = Timestamp.Factory.isEqualTo(day.noon()),
            kcal = 0,
            speed = calculateVelocity(lastWorkedOutWithThisDefinition, definition),
            distance = calculateDistance(lastWorkedOutWithThisDefinition, definition),
            planInstanceLocalId = null, planInstanceRemoteId = null, planDefinitionLocalId = null, planDefinitionRemoteId = null, planDayIndex = null,
            order = orderIndex,
            plannedFor = day.startOfDay(),
            modified = Timestamp.Factory.now(),
            sets = createStrengthSets(lastWorkedOutWithThisDefinition, definition).toMutableList(),
            setType = lastWorkedOutWithThisDefinition?.setType ?: definition.setType,
            workoutNote = null, personalNote = null, externalActivityId = null, externalOrigin = null,
            linkedToNextInOrder = false, clientId = null, eventId = null, originalActivityInstanceId = null,
            dirty = true, deleted = false,
        )

        return activity
    }

    /**
     * An activity of today for the current user with values measured elsewhere (for example read
     * from a QR code). An extra activity is one done outside any plan, so it is stored as done; it
     * belongs to no plan either way. The rest period comes from the definition's default.
     */
    fun createActivity(
        activityDefinitionRemoteId: Long,
        duration: Duration,
        calories: Int,
        distance: Distance,
        velocity: Velocity,
        sets: List<StrengthSet>,
        setType: SetType,
        isExtra: Boolean,
        order: Int,
        activityDefinition: ActivityDefinition
    ): Activity {
        // A single timestamp is read so that plannedFor, which is its start of day, and modified
        // describe the same moment. Passing null to calculateRepCount gives 30 when the definition
        // has no rest period.
        val today = Timestamp.Factory.now()
        return Activity(
            localId = null, remoteId = null,
            definitionRemoteId = activityDefinitionRemoteId,
            userId = userDetails.userId.toLong(),
            restPeriodAfterExercise = calculateRepCount(null, activityDefinition),
            steps = null,
            duration = duration,
            isDone = isExtra,
            kcal = calories,
            speed = velocity,
            distance = distance,
            planInstanceLocalId = null, planInstanceRemoteId = null, planDefinitionLocalId = null, planDefinitionRemoteId = null, planDayIndex = null,
            order = order,
            plannedFor = today.startOfDay(),
            modified = today,
            sets = sets.toMutableList(),
            setType = setType,
            workoutNote = null, personalNote = null, externalActivityId = null, externalOrigin = null,
            linkedToNextInOrder = false, clientId = null, eventId = null, originalActivityInstanceId = null,
            dirty = true, deleted = false,
        )
    }

    /**
     * Combiner for Single.zip in observeNewForDay. It receives the definition, the activity to
     * copy (null when there is none) and the next free order index, and returns an ActivityInfo
     * with calories already set.
     */
    inner class ZipIntoActivityInfoForDay(
        val userWeight: UserWeight,
        val day: Timestamp
    ) : Func3<ActivityDefinition, Activity?, Int, ActivityInfo?> {

        override fun call(
            definition: ActivityDefinition,
            lastWorkedOutWithThisDefinition: Activity?,
            orderIndex: Int
        ): ActivityInfo {
            val activity = createActivity(
                lastWorkedOutWithThisDefinition,
                definition,
                orderIndex,
                day,
                userWeight
            )

            val info = ActivityInfo(activity, definition)
            // Calories are worked out from the ActivityInfo, so they can only be set once the
            // activity exists; markModified runs after the kcal write.
            val kcal = activityCalorieCalculator.calculateCaloriesForActivity(info, userWeight)
            (info.activity as Activity).kcal = kcal
            info.activity?.markModified()

            return info
        }
    }

    /**
     * Combiner that builds a plan-workout activity instead of a dated one. It has no plannedFor
     * and is tied to the plan definition's local id and day index. Its sets keep reps, set type
     * and rest but have weight 0 in the original unit. Unlike ZipIntoActivityInfoForDay, it leaves
     * kcal at 0.
     */
    inner class ZipIntoActivityInfoForWorkout(
        val planDefinitionLocalId: Long,
        val planDefinitionDayId: Int
    ) : Func3<ActivityDefinition, Activity?, Int, ActivityInfo?> {

        override fun call(
            definition: ActivityDefinition,
            lastWorkedOutWithThisDefinition: Activity?,
            orderIndex: Int
        ): ActivityInfo {
            val activity = Activity(
                localId = null, remoteId = null,
                definitionRemoteId = definition.remoteId,
                userId = userDetails.userId.toLong(),
                restPeriodAfterExercise = calculateRepCount(lastWorkedOutWithThisDefinition, definition),
                steps = null,
                duration = calculateDuration(lastWorkedOutWithThisDefinition, definition),
                isDone = false,
                kcal = 0,
                speed = calculateVelocity(lastWorkedOutWithThisDefinition, definition),
                distance = calculateDistance(lastWorkedOutWithThisDefinition, definition),
                planInstanceLocalId = null, planInstanceRemoteId = null,
                planDefinitionLocalId = planDefinitionLocalId, planDefinitionRemoteId = null,
                planDayIndex = planDefinitionDayId,
                order = orderIndex,
                plannedFor = null,
                modified = Timestamp.Factory.now(),
                sets = createStrengthSets(lastWorkedOutWithThisDefinition, definition).map { StrengthSet(it.amount, Weight(0f, it.weight.unit), it.setType, it.restAfterSet) }.toMutableList(),
                setType = lastWorkedOutWithThisDefinition?.setType ?: definition.setType,
                workoutNote = null, personalNote = null, externalActivityId = null, externalOrigin = null,
                linkedToNextInOrder = false, clientId = null, eventId = null, originalActivityInstanceId = null,
                dirty = true, deleted = false,
            )

            return ActivityInfo(activity, definition)
        }
    }

    /**
     * Collects every zipped result into an ArrayList; each argument must be an ActivityInfo, or
     * the cast throws ClassCastException.
     */
    inner class ZipActivityInfos : FuncN<Any> {

        override fun call(vararg args: Any): Any {
            val activityInfos = ArrayList<ActivityInfo>()

            for (arg in args) {
                activityInfos.add(arg as ActivityInfo)
            }

            return activityInfos
        }
    }

    /**
     * Requires activityInfo.activity and its plannedFor to be non-null; otherwise the !! throws
     * NullPointerException. The copy lands on the same day, at the next order index the repository
     * reports for the target user. It carries values over from the source activity and has its
     * calories recomputed for userWeight.
     */
    suspend fun createCopyForUser(userWeight: UserWeight, activityInfo: ActivityInfo): ActivityInfo {
        val userId = userWeight.userId
        val activity = activityInfo.activity!!
        val day = activity.plannedFor!!
        val orderIndex = activityRepository.findNextOrderForDayAsync(userId, day)

        val definition = activityInfo.definition
        val a = createActivity(activity, definition, orderIndex, day, userWeight)

        val newActivityInfo = ActivityInfo(a, activityInfo.definition)

        val kcal = activityCalorieCalculator.calculateCaloriesForActivity(newActivityInfo, userWeight)
        (newActivityInfo.activity as Activity).kcal = kcal
        newActivityInfo.activity?.markModified()

        return newActivityInfo
    }

    /**
     * createScheduledActivities calls this with 0 as the plan definition id and then overwrites
     * the owner and plan fields on the result.
     */
    fun createCopyOfActivity(planActivity: Activity, planDefinitionLocalId: Long): Activity {
        // A copy for the given plan definition has no owner and is never done. A fresh UUID keeps it
        // distinct from the plan activity. Set weights are zeroed while reps and rest are kept.
        return Activity(
                localId = null, remoteId = null,
                definitionRemoteId = planActivity.definitionRemoteId,
                userId = null,
                restPeriodAfterExercise = planActivity.restPeriodAfterExercise,
                modified = Timestamp.Factory.now(),
                sets = planActivity.sets.map { set ->
                    StrengthSet(set.amount, Weight(0f, set.weight.unit), set.setType, set.restAfterSet)
                }.toMutableList(),
                setType = planActivity.setType,
                speed = planActivity.speed,
                distance = planActivity.distance,
                duration = planActivity.duration,
                steps = planActivity.steps,
                kcal = 0,
                planInstanceLocalId = null,
                planInstanceRemoteId = null,
                planDefinitionLocalId = planDefinitionLocalId, planDefinitionRemoteId = null,
                planDayIndex = planActivity.planDayIndex,
                order = planActivity.order,
                plannedFor = null,
                personalNote = planActivity.personalNote,
                workoutNote = planActivity.workoutNote,
                externalActivityId = null, externalOrigin = null,
                linkedToNextInOrder = planActivity.linkedToNextInOrder,
                clientId = UUID.randomUUID().toString(),
            eventId = planActivity.eventId,
                originalActivityInstanceId = null,
                isDone = false,
                dirty = true, deleted = false,
        )
    }

    /**
     * A cardio definition with no previous activity gives Velocity(0, velocityUnit). A non-cardio
     * definition gives zero even when a previous speed exists.
     */
    fun calculateVelocity(activityToCopy: Activity?, definition: ActivityDefinition): Velocity {
        // Velocity only applicable to cardio exercise
        return if (definition.isCardio() && activityToCopy != null) {
            activityToCopy.speed
        } else {
            Velocity(0f, velocityUnit)
        }
    }

    /**
     * Same rule as calculateVelocity: the previous distance is copied only for cardio, and
     * otherwise the result is 0 in distanceUnit.
     */
    fun calculateDistance(activityToCopy: Activity?, definition: ActivityDefinition): Distance {
        // Distance only applicable to cardio exercise
        return if (definition.isCardio() && activityToCopy != null) {
            activityToCopy.distance
        } else {
            Distance(0f, distanceUnit)
        }
    }

    /**
     * For cardio the order is the previous duration (only if above 0 seconds), then the
     * definition's duration, then 1800 seconds. For example, a previous duration of 0 with
     * hasDuration false yields 1800. Non-cardio gets 0 seconds.
     */
    fun calculateDuration(activityToCopy: Activity?, definition: ActivityDefinition): Duration {
        // Duration only applicable to cardio exercise
        return if (definition.isCardio()) {
            if (activityToCopy != null && activityToCopy.duration.totalSeconds > 0) {
                activityToCopy.duration
            } else if (definition.hasDuration) {
                definition.duration
            } else {
                Duration(1800, TimeUnit.SECONDS)
            }
        } else {
            Duration(0, TimeUnit.SECONDS)
        }
    }

    /**
     * Returns the rest period after the exercise: the previous activity's value when it is set and
     * above 0, otherwise the definition's default, otherwise 30. A previous value of null or 0
     * falls through, so 0 is never copied from the previous activity.
     */
    fun calculateRepCount(activityToCopy: Activity?, definition: ActivityDefinition): Int {
        return if (activityToCopy != null && activityToCopy.restPeriodAfterExercise != null && activityToCopy.restPeriodAfterExercise!! > 0) {
            activityToCopy.restPeriodAfterExercise!!
        } else if (definition.hasRestPeriodAfterExercise) {
            definition.restPeriodAfterExercise
        } else {
            30
        }
    }

    /**
     * Non-strength definitions get no sets. Previous sets are returned as the same list with their
     * weights, so earlier loads carry over; only the definition-based templates use weight 0 in
     * weightUnit.
     */
    fun createStrengthSets(activityToCopy: Activity?, definition: ActivityDefinition): List<StrengthSet> {
        if (!definition.isStrength()) {
            return emptyList()
        }

        if (activityToCopy != null && activityToCopy.sets.isNotEmpty()) {
            // copy was set number of sets and rep counts
            return activityToCopy.sets
        } else {
            // get the default sets from definition
            if (definition.setType === SetType.REPS) {
                // Example: repsInSets [10, 8] with a rest of 60 defined only for set 0 yields sets
                // of (10 reps, 60 s rest) and (8 reps, 30 s rest).
                val repsInSets = definition.repsInSets
                if (repsInSets == null || repsInSets.isEmpty()) {
                    // No default sets set? So return a free template
                    val weight = Weight(0f, weightUnit)
                    return listOf(
                        StrengthSet(12, weight, SetType.REPS, 30),
                        StrengthSet(10, weight, SetType.REPS, 30),
                        StrengthSet(8, weight, SetType.REPS, 30)
                    )
                } else {
                    val templateSets = mutableListOf<StrengthSet>()
                    val weight = Weight(0f, weightUnit)
                    for (i in repsInSets.indices) {
                        val reps = repsInSets[i]
                        val restAfterSet = if (definition.hasRestAfterSet(i)) definition.getRestAfterSet(i) else 30
                        templateSets.add(StrengthSet(reps, weight, SetType.REPS, restAfterSet))
                    }
                    return templateSets
                }
            } else if (definition.setType === SetType.SECONDS) {
                // Entries of secondsInSets are unwrapped with !!, so a null entry throws
                // NullPointerException. A null or empty list gives three 30-second sets, each with
                // 30 seconds of rest.
                val secondsInSets = definition.secondsInSets

                if (secondsInSets.isNullOrEmpty()) {
                    val weight = Weight(0f, weightUnit)
                    return listOf(
                            StrengthSet(30, weight, SetType.SECONDS, 30),
                            StrengthSet(30, weight, SetType.SECONDS, 30),
                            StrengthSet(30, weight, SetType.SECONDS, 30)
                    )
                } else {
                    val templateSets = mutableListOf<StrengthSet>()
                    val weight = Weight(0f, weightUnit)

                    for (i in secondsInSets.indices) {
                        val seconds = secondsInSets[i]!!
                        val restAfterSet = if (definition.hasRestAfterSet(i)) definition.getRestAfterSet(i) else 30
                        templateSets.add(StrengthSet(seconds, weight, SetType.SECONDS, restAfterSet))
                    }
                    return templateSets
                }
            } else {
                // Any set type other than REPS or SECONDS gets no template sets.
                return emptyList()
            }
        }
    }

    /**
     * Runs the closure on Dispatchers.Default and returns its result; the closure is handed the
     * weight, this factory, the day and the definition ids.
     */
    suspend fun createNewForDay(weight: UserWeight, activityDefinitionIds: List<Long>, timeStamp: Timestamp): List<ActivityInfo> =
        withContext(Dispatchers.Default, ActivityFactoryCreateNewForDayClosure2(weight, this, timeStamp, activityDefinitionIds))

    /**
     * Coroutine counterpart of observeNewForDay. When order is given, it is placed in nextOrder
     * before the loads start.
     */
    suspend fun createNewForDayAsync(
        activityDefinitionId: Long,
        day: Timestamp,
        copyFromLastWorkedOut: Boolean = true,
        order: Int? = null
    ): ActivityInfo = withContext(Dispatchers.Default) {
        val userWeight = userDetails.userWeight
        val userId = userWeight.userId

        // The AtomicReference holders let the three async blocks publish their results across
        // threads; they are read only after awaitAll returns.
        val activityToCopy = AtomicReference<Activity?>()
        val definition = AtomicReference<ActivityDefinition?>()
        val nextOrder = AtomicReference<Int?>()
        nextOrder.set(order)

        // Load the definition, the activity to copy and the next order index in parallel
        listOf(
            async(block = ActivityFactoryCreateNewForDayAsyncClosure2x1(definition, this@ActivityFactory, activityDefinitionId)),
            async(block = ActivityFactoryCreateNewForDayAsyncClosure2x2(copyFromLastWorkedOut, activityToCopy, this@ActivityFactory, userId, activityDefinitionId)),
            async(block = ActivityFactoryCreateNewForDayAsyncClosure2x3(nextOrder, this@ActivityFactory, userId, day))
        ).awaitAll()

        // definition and nextOrder are unwrapped with !!, so if a loader left either one null this
        // throws NullPointerException. A null activityToCopy just means the activity is built from
        // the definition.
        val activity = createActivity(
            activityToCopy.get(),
            definition = definition.get()!!,
            orderIndex = nextOrder.get()!!,
            day,
            userWeight
        )
        val info = ActivityInfo(activity, definition.get()!!)
        // Calories need the finished ActivityInfo, so they are written back after creation and
        // followed by markModified.
        val kcal = activityCalorieCalculator.calculateCaloriesForActivity(info, userWeight)
        (info.activity as Activity).kcal = kcal
        info.activity?.markModified()
        info
    }

    /**
     * Rx form of creating an activity for a day: the three sources are zipped, and
     * ZipIntoActivityInfoForDay builds the result once all of them have emitted.
     */
    fun observeNewForDay(
        activityDefinitionRemoteId: Long,
        day: Timestamp,
        copyFromLastWorkedOut: Boolean = true
    ): Single<ActivityInfo> {

        // Dependency chain
        // ActivityInfo
        //      Activity copyActivity
        //      Int newOrderIndex
        //      ActivityDefinition
        //      UserWeight (no observable needed)

        val userWeight = userDetails.userWeight
        val userId = userWeight.userId

        // This Single emits null, so when copyFromLastWorkedOut is false the combiner gets no
        // previous activity and uses the definition defaults.
        val defaultActivity = ScalarSynchronousSingle.create<Activity?>(null) // default if you want brand new

        val defaultOrMostRecentDoneActivity = if (copyFromLastWorkedOut) {
            activityRepository.findMostRecentDone(userId, activityDefinitionRemoteId)
        } else {
            defaultActivity
        }

        // If any source fails, the zipped Single fails with that error and no ActivityInfo is
        // built.
        return Single.zip(
            definitionRepository.findByRemoteId(activityDefinitionRemoteId),
            defaultOrMostRecentDoneActivity,
            activityRepository.getNextOrderForDay(userId, day),
            ZipIntoActivityInfoForDay(userWeight, day)
        )
    }

    companion object

    /**
     * The activities of a scheduled plan instance: from [startDate] to [endDate] (both by day),
     * every day whose Calendar.DAY_OF_WEEK is in [selectedDayOfWeekIds] gets a copy of the
     * activities of the next plan day, cycling through the plan's days in order. The copies belong
     * to the user and the plan instance with local id [planInstanceLocalId], are planned at noon of
     * their day and are not done; nothing is stored here.
     */
    fun createScheduledActivities(
        planDefinition: PlanDefinition,
        planInstanceLocalId: Long,
        startDate: Timestamp,
        endDate: Timestamp,
        selectedDayOfWeekIds: Set<Int>,
        userWeight: UserWeight
    ): Single<List<Activity>> {
        // planDefinition.localId must be non-null, or the !! throws. Activities with no
        // planDayIndex are grouped as day 0, and the sorted map fixes the cycling order.
        return activityRepository.findAllByPlanId(planDefinition.localId!!).map { planActivities ->
            val planDays = planActivities.groupBy { it.planDayIndex ?: 0 }.toSortedMap()
            val scheduled = ArrayList<Activity>()
            // With no plan days, the modulo below would divide by zero; with no selected weekdays,
            // nothing could be scheduled. Either case returns an empty list.
            if (planDays.isEmpty() || selectedDayOfWeekIds.isEmpty()) {
                return@map scheduled
            }
            val dayIndexes = planDays.keys.toList()
            // The walk starts at noon, so comparing against endOfDay makes the end date's own day
            // inclusive.
            val lastDay = endDate.endOfDay()
            val calendar = startDate.getCalendar(startDate.noon())
            var scheduledDays = 0
            while (!Timestamp.fromMillis(calendar.timeInMillis).isAfter(lastDay)) {
                if (selectedDayOfWeekIds.contains(calendar.get(Calendar.DAY_OF_WEEK))) {
                    val day = Timestamp.fromMillis(calendar.timeInMillis).noon()
                    // scheduledDays counts only matching days, so plan days advance once per
                    // scheduled day, not per calendar day. Example: with plan days 0 and 1, Monday
                    // and Thursday selected, and a range from one Monday to the next, the first
                    // Monday gets day 0, Thursday gets day 1 and the next Monday gets day 0 again.
                    val planDayIndex = dayIndexes[scheduledDays % dayIndexes.size]
                    planDays[planDayIndex]!!.forEach { planActivity ->
                        val copy = createCopyOfActivity(planActivity, 0L).copy(
                            userId = userWeight.userId,
                            planDefinitionRemoteId = planDefinition.remoteId
                        )
                        // planDefinitionLocalId replaces the 0 passed to createCopyOfActivity, and
                        // planDayIndex becomes the grouped key, which is 0 for activities that had
                        // none.
                        copy.planInstanceLocalId = planInstanceLocalId
                        copy.planInstanceRemoteId = null
                        copy.planDefinitionLocalId = planDefinition.localId
                        copy.planDayIndex = planDayIndex
                        copy.plannedFor = day
                        scheduled.add(copy)
                    }
                    scheduledDays++
                }
                calendar.add(Calendar.DAY_OF_MONTH, 1)
            }
            scheduled
        }
    }
}
