package velrato.android.virtuagym.domain.model.connection.googlefit

import com.google.android.gms.fitness.data.Bucket
import com.google.android.gms.fitness.data.Field
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activity.ExternalOrigin
import velrato.android.activity_core.domain.model.activity.set.SetType
import velrato.android.common.data.Mapper
import velrato.android.common.data.unit.Distance
import velrato.android.common.data.unit.DistanceUnit
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.data.unit.Velocity
import velrato.android.common.data.unit.VelocityUnit
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.conversion.Duration
import velrato.android.common.domain.conversion.DistanceConverter
import velrato.android.common.domain.unitsystem.LengthUnitSystem

import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Holds the unit and user settings needed to convert Google Fit activity values to the user's
 * units.
 */
class GoogleFitActivityMapper
@Inject
constructor(): Mapper() {

    // Injected fields stay uninitialised until the injector fills them; reading one earlier throws
    // UninitializedPropertyAccessException.
    companion object

    @Inject
    lateinit var distanceConverter: DistanceConverter
    @Inject
    lateinit var lengthUnitSystem: LengthUnitSystem
    @Inject
    lateinit var velocityUnit: VelocityUnit
    @Inject
    lateinit var distanceUnit: DistanceUnit
    @Inject
    lateinit var userDetails: UserDetails

    /**
     * Maps one bucket of a read bucketed by activity segment to a done activity of the current
     * user on the bucket's day, tagged with the Google Fit origin and the segment's start time as
     * external id. The duration is the length of the activity summary; steps are left unset (the
     * interactor adds the day's steps to the walking activity). Buckets without an activity
     * summary or of an activity type that has no Virtuagym definition give null.
     */
    fun mapFrom(bucket: Bucket): Activity? {
        val summary = bucket.dataSets
            .firstOrNull { it.dataType.name == "com.google.activity.summary" }
            ?.dataPoints
            ?.firstOrNull()
            ?: return null
        val googleFitId = summary.getValue(Field.FIELD_ACTIVITY).asInt()
        val activityType = GoogleFitActivityTypes.values().firstOrNull { it.googleFitId == googleFitId } ?: return null

        val startMillis = summary.getStartTime(TimeUnit.MILLISECONDS)
        val endMillis = summary.getEndTime(TimeUnit.MILLISECONDS)
        val day = Timestamp.fromMillis(startMillis)

        return Activity(
            localId = null, remoteId = null,
            definitionRemoteId = activityType.virtuagymActDefId.toLong(),
            userId = userDetails.userId.toLong(),
            restPeriodAfterExercise = null,
            steps = null,
            duration = Duration(endMillis - startMillis, TimeUnit.MILLISECONDS),
            isDone = true,
            kcal = 0,
            speed = Velocity(0f, velocityUnit),
            distance = Distance(0f, distanceUnit),
            planInstanceLocalId = null, planInstanceRemoteId = null, planDefinitionLocalId = null, planDefinitionRemoteId = null, planDayIndex = null,
            order = 0,
            plannedFor = day.startOfDay(),
            modified = Timestamp.now(),
            sets = emptyList(),
            setType = SetType.REPS,
            workoutNote = null, personalNote = null,
            externalActivityId = startMillis.toString(),
            externalOrigin = ExternalOrigin.GOOGLE_FIT,
            linkedToNextInOrder = false, clientId = null, eventId = null, originalActivityInstanceId = null,
            dirty = true, deleted = false,
        )
    }
}
