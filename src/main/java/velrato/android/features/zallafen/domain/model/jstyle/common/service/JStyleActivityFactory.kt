/*
 * Builds Activity records for the sleep and step totals read from a JStyle device. Each inner
 * class is an RxJava Func1 that takes the next order number for the day and returns a new Activity
 * carrying that order, so callers map an order Single through it. Both read the outer instance's
 * injected user, unit, converter and model fields, so these must be injected before call runs.
 * Each Activity gets a random UUID and the current time.
 */
package velrato.android.features.zallafen.domain.model.jstyle.common.service

import velrato.android.activity_core.domain.db.activity.ActivityRepository
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activity.set.SetType
import velrato.android.activity_core.domain.model.activity.set.StrengthSet
import velrato.android.common.data.unit.Distance
import velrato.android.common.data.unit.DistanceUnit
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.data.unit.Velocity
import velrato.android.common.data.unit.VelocityUnit
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.conversion.DistanceConverter
import velrato.android.common.domain.conversion.Duration
import velrato.android.features.zallafen.domain.model.ZallaFenDevice
import velrato.android.features.zallafen.domain.model.jstyle.common.response.model.ActivityForDay
import rx.functions.Func1
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class JStyleActivityFactory @Inject constructor() {

    @Inject
    lateinit var activityRepository: ActivityRepository
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var distanceUnit: DistanceUnit
    @Inject lateinit var velocityUnit: VelocityUnit
    @Inject lateinit var distanceConverter: DistanceConverter
    /**
     * Supplies the externalOrigin stored on every created Activity; the interactor's queryActivity
     * later matches rows on this value, ignoring case.
     */
    @Inject lateinit var model: ZallaFenDevice.Model

    companion object {}

    /**
     * Creates a sleep Activity for forDay with a duration of sleepMinutes, zero velocity and
     * distance, and its date set to noon of forDay.
     */
    inner class CreateSleepActivityWithOrder(val sleepMinutes: Int, val forDay: Timestamp) : Func1<Int, Activity> {
        override fun call(order: Int): Activity {
            val userId = userDetails.userId.toLong()
            val activityId = 145L // Sleep
            val timestamp = forDay.startOfDay()

            val duration = Duration(sleepMinutes.toLong(), TimeUnit.MINUTES)

            val velocity = Velocity(0f, velocityUnit)
            val distance = Distance(0f, distanceUnit)
            val securityKey: String? = null
            val notes: String? = null
            val clubId = 0
            val scheduleId = 0
            val planDayIndex: Int? = null

            // The boolean after duration is true whenever forDay's start of day lies before now,
            // which holds for today as well as for past days.
            return Activity(null, null, activityId, userId, clubId, scheduleId,
                duration, timestamp.isBefore(Timestamp.now()),  0,
                velocity, distance, null, null,
                null, null, planDayIndex,
                order, forDay.noon(),  Timestamp.now(), ArrayList<StrengthSet>(),
                SetType.REPS, notes, securityKey, "sleep", model.externalOrigin, false,
                UUID.randomUUID().toString(), null, null, true, false)
        }
    }

    /**
     * Creates a steps Activity from one device day: steps, calories, duration and distance come
     * from activityForDay, and the date is noon of that day.
     */
    inner class CreateStepsActivityWithOrder(val activityForDay: ActivityForDay) : Func1<Int, Activity> {
        override fun call(order: Int): Activity {
            val userId = userDetails.userId.toLong()
            val activityId = 517L // Step record
            val timestamp = activityForDay.timestamp.noon()
            val steps = activityForDay.totalSteps
            // Minutes are stored as seconds; for example, 90 minutes gives Duration(5400,
            // SECONDS).
            val duration = Duration((activityForDay.durationInMinutes * 60).toLong(), TimeUnit.SECONDS)
            val kCal = activityForDay.calories
            val velocity = Velocity(0f, velocityUnit)
            var distanceKM = activityForDay.distanceInKm
            // The device value is in kilometres; for a miles user it is converted by
            // distanceConverter, so the number matches distanceUnit.
            if (distanceUnit == DistanceUnit.MILES) {
                distanceKM = distanceConverter.kmToMiles(distanceKM)
            }
            val distance = Distance(distanceKM, distanceUnit)

            val securityKey: String? = null
            val notes: String? = null
            val clubId = 0
            val planDayIndex: Int? = null

            // The step count goes in the sixth argument, the position where the sleep builder
            // passes scheduleId.
            return Activity(null, null, activityId, userId, clubId, steps,
                duration,
                timestamp.startOfDay().isBefore(Timestamp.now()),
                kCal,
                velocity,
                distance,
                null,
                null,
                null,
                null,
                planDayIndex,
                order,
                timestamp,
                Timestamp.now(),
                ArrayList<StrengthSet>(),
                SetType.REPS,
                notes,
                securityKey,
                "steps",
                model.externalOrigin,
                false,
                UUID.randomUUID().toString(),
                null,
                null,
                true,
                false)
        }
    }

}
