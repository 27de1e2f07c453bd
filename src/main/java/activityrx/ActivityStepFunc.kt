/*
 * Packs three unrelated RxJava Func1 mappings into one class, picked by the public constructor
 * used: a CreatePlannedActivitiesForDay owner gives variant 0, an ActivityListItemOrderInteractor
 * gives 1 and a UserProfileRetrieveInteractor gives 2. call casts the owner and its input to that
 * variant's types, so an input of the wrong type throws ClassCastException. The order-interactor
 * constructor takes the offset first, while the other two take the owner first.
 */
package activityrx

import velrato.android.activity_core.domain.db.activity.operation.CreatePlannedActivitiesForDay
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.model.userprofile.UserProfile
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItemOrderInteractor
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileRetrieveInteractor
import java.util.UUID
import rx.Single
import rx.functions.Func1

 class ActivityStepFunc private constructor(variant: Int, offset: Int, owner: Any) : Func1<Any?, Any?> {
    @JvmField
    val offset: Int
    @JvmField
    val `owner`: Any
    @JvmField
    val variant: Int


    override fun call(rawActivityInfo: Any?): Any? {
        when (this.variant) {
            0 -> {
                val scheduler: CreatePlannedActivitiesForDay = this.owner as CreatePlannedActivitiesForDay
                val offset: Int = this.offset

                var plannedActivity: Activity? = null
                // A null info maps to null rather than an error; a non-null info whose activity is
                // null fails on the !! below.
                val activityInfo: ActivityInfo? = rawActivityInfo as ActivityInfo?
                if (activityInfo != null) {
                    val definition: Activity = activityInfo.activity!!
                    // Compares whole days: a target day before today sets the flag, while today or
                    // later does not; the flag is also passed into the new activity.
                    val activityBeforeDay: Boolean = scheduler.forDay.startOfDay().isBefore(Timestamp.Factory.now().startOfDay())
                    val hasRemoteId: Boolean = scheduler.userDetails.hasCoachingFeatures()
                    val remoteId: Long? = if (hasRemoteId) definition.remoteId else null
                    // Calories are calculated only for past days; other days get 0.
                    val averageCalories: Int = if (activityBeforeDay) scheduler.activityCalorieCalculator.calculateCaloriesForActivity(activityInfo, scheduler.userWeight) else 0
                    // Order is the offset plus the definition order, e.g. offset 10 and order 3
                    // give 13; each call gets a fresh random UUID and a noon timestamp of the
                    // target day.
                    plannedActivity = Activity(null, null, definition.definitionRemoteId, scheduler.userWeight.userId, definition.restPeriodAfterExercise, definition.steps, definition.duration, activityBeforeDay, averageCalories, definition.speed, definition.distance, scheduler.localPlanInstanceId, null, null, definition.planDefinitionRemoteId, scheduler.planDayIndex, this.offset + definition.order, scheduler.forDay.noon(), definition.modified, definition.sets, definition.setType, definition.workoutNote, definition.personalNote, null, null, definition.linkedToNextInOrder, UUID.randomUUID().toString(), definition.eventId, remoteId, true, false)
                }
                return plannedActivity
            }
            1 -> {
                val orderInteractor: ActivityListItemOrderInteractor = this.owner as ActivityListItemOrderInteractor
                val activity: Activity = rawActivityInfo as Activity
                // The offset becomes the new position, and the activity is marked modified before
                // the mapper saves it.
                activity.order = this.offset
                activity.markModified()
                return orderInteractor.activityDataMapper.updateActivity(activity)
            }
            else -> {
                val interactor: UserProfileRetrieveInteractor = this.owner as UserProfileRetrieveInteractor
                val userProfile: UserProfile? = rawActivityInfo as UserProfile?
                if (userProfile != null) {

                    return interactor.getSocialUpdatesForProfile(userProfile, 1).map(interactor.MergeIntoResult(userProfile))
                }
                // In this variant the offset holds the user id, which is used only in the error
                // message.
                return Single.error<Any>(Throwable("Unable to find profile for given user id " + this.offset))
            }
        }
    }

    constructor(offset: Int, `owner`: ActivityListItemOrderInteractor) : this(1, offset, owner)

    constructor(`owner`: CreatePlannedActivitiesForDay, offset: Int) : this(0, offset, owner)

    constructor(`owner`: UserProfileRetrieveInteractor, offset: Int) : this(2, offset, owner)

    init {
        this.variant = variant
        this.offset = offset
        this.owner = owner
    }
}
