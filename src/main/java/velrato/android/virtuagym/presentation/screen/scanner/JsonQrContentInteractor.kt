/*
 * Turns a decoded QR JSON payload into stored workout activities and body metrics for the current
 * user. processJsonModel drives the flow: insertActivities looks up the next order for today and
 * has mapJsonToActivities build one Activity per entry that has an id, then insertBodymetrics
 * converts, logs and stores the body metrics. Both steps read the same injected repositories,
 * mappers and user details. insertBodymetrics also sets bodyMetricType, which processJsonModel
 * copies into the scan result.
 */
package velrato.android.virtuagym.presentation.screen.scanner

import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import velrato.android.activity_core.domain.db.activity.ActivityRepository
import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionRepository
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activity.ActivityFactory
import velrato.android.activity_core.domain.model.activity.set.SetType
import velrato.android.activity_core.domain.model.activity.set.StrengthSet
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.data.unit.Distance
import velrato.android.common.data.unit.DistanceUnit
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.data.unit.Velocity
import velrato.android.common.data.unit.VelocityUnit
import velrato.android.common.data.unit.Weight
import velrato.android.common.data.unit.WeightUnit
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.conversion.DistanceConverter
import velrato.android.common.domain.conversion.Duration
import velrato.android.common.domain.db.bodymetric.BodyMetricDataMapper
import velrato.android.common.domain.model.bodymetric.BodyMetric
import velrato.android.common.domain.model.bodymetric.BodyMetricFactory
import velrato.android.common.domain.model.bodymetric.BodyMetricUnitSystemConverter
import velrato.android.common.extensions.awaitSingle
import velrato.android.virtuagym.presentation.screen.scanner.model.QrCodeContentActivityJsonModel
import velrato.android.virtuagym.presentation.screen.scanner.model.QrContentJsonModel
import velrato.android.virtuagym.presentation.screen.scanner.model.QrJsonScanResult
import kotlinx.coroutines.runBlocking

import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * Dependencies arrive by field injection into lateinit properties, so they must be injected before
 * any method here is called, or reading them throws.
 */
class JsonQrContentInteractor @Inject constructor() {

    @Inject
    lateinit var activityFactory: ActivityFactory

    @Inject
    lateinit var activityDataMapper: ActivityDataMapper

    @Inject
    lateinit var bodyMetricDataMapper: BodyMetricDataMapper

    @Inject
    lateinit var activityRepository: ActivityRepository

    @Inject
    lateinit var activityDefinitionRepository: ActivityDefinitionRepository

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var bodyMetricFactory: BodyMetricFactory

    @Inject
    lateinit var bodyMetricUnitSystemConverter: BodyMetricUnitSystemConverter

    @Inject
    lateinit var velocityUnit: VelocityUnit

    @Inject
    lateinit var distanceConverter: DistanceConverter

    @Inject
    lateinit var analyticsInteractor: FirebaseAnalyticsInteractor

    /**
     * Holds the type string of the first body metric from the latest insertBodymetrics call, or
     * null when that call had no metrics.
     */
    var bodyMetricType: String? = null

    /**
     * The result of the last processed scan; null while a scan is being read or after it failed.
     */
    var currentScanResult: QrJsonScanResult? = null

    /**
     * Stores the scanned activities and then the body metrics, blocking the calling thread until
     * both are written, and reports how many of each were inserted.
     */
    fun processJsonModel(model: QrContentJsonModel): QrJsonScanResult {
        // Activities are written before body metrics, each in its own blocking call, so a failure
        // in the first call stops the second from running.
        val activities = runBlocking { insertActivities(model) }
        val bodyMetricsInserted = runBlocking { insertBodymetrics(model) }
        // bodyMetricType is read only after insertBodymetrics has reset and refilled it, so it
        // matches this scan. The activity count is the size of the built list, while the body
        // metric count is the value the insert emitted.
        val result = QrJsonScanResult(activities.size, bodyMetricsInserted, bodyMetricType)
        currentScanResult = result
        return result
    }

    suspend fun insertActivities(model: QrContentJsonModel): List<Activity> {
        val items = ArrayList<Activity>()
        model.activities?.let {
            if (it.isNotEmpty()) {
                // The next free order for today is fetched once, and only when there is at least
                // one activity. Entries then take consecutive values; for example, a start of 3
                // with three valid entries gives 3, 4 and 5.
                val order = activityRepository.findNextOrderForDayAsync(
                    userDetails.userId.toLong(),
                    Timestamp.Factory.now()
                )
                items.addAll(mapJsonToActivities(it.toList(), order))
            }
        }
        // This runs even when items is empty, which happens when the JSON has no activities or an
        // empty list.
        activityDataMapper.insertActivitiesAsync(items)
        return items
    }

    suspend fun insertBodymetrics(model: QrContentJsonModel): Int {
        val models = model.bodyMetrics
        val bodyMetrics = ArrayList<BodyMetric>()
        // Reset here so a scan without body metrics reports null instead of the type left from an
        // earlier scan.
        bodyMetricType = null
        models?.let {
            for (bodyMetricModel in it) {
                // Only the first body metric's type of this call is kept here; it is reset at the
                // start of each call.
                if (bodyMetricType == null) {
                    bodyMetricType = bodyMetricModel.type
                }

                val type = bodyMetricModel.type
                var value = bodyMetricModel.value
                // A value with no unit is stored as given; otherwise it is converted from the
                // stated unit to the user's preferred unit.
                bodyMetricModel.valueUnit?.let {
                    value = bodyMetricUnitSystemConverter.toPreferredUnit(value, it)
                }

                // Every metric in one scan gets the current time when it is built.
                val bodyMetric = bodyMetricFactory.createBodyMetric(type, value, Timestamp.Factory.now(), true)
                bodyMetrics.add(bodyMetric)
            }
        }
        // One analytics event is sent per built metric, tagged with its type and the source
        // "qr_scanner". These events are sent before the insert, so they go out even if the insert
        // then fails.
        for (item in bodyMetrics) {
            val parameterBuilder = AnalyticsParameterBuilder()
            parameterBuilder.addParameter(AnalyticsParameterEvent.CONTENT_NAME, item.type)
            parameterBuilder.addParameter(AnalyticsParameterEvent.SOURCE, "qr_scanner")
            analyticsInteractor.trackActionWithParameters(
                AnalyticsEvent.ACTION_ADD_BODY_METRIC_MEASUREMENT, parameterBuilder
            )
        }

        // awaitSingle suspends until the insert emits its single value, and that value is returned
        // as the inserted count.
        return bodyMetricDataMapper.insertAll(bodyMetrics).awaitSingle()
    }

    suspend fun mapJsonToActivities(list: List<QrCodeContentActivityJsonModel>, startingOrder: Int): List<Activity> {
        val activities = ArrayList<Activity>()
        var order = startingOrder
        list.forEach {
            // Entries without an id are skipped entirely and do not use up an order value.
            it.id?.let { id ->
                val activityDefinition = activityDefinitionRepository.findByRemoteIdAsync(id)
                // These defaults apply when the JSON leaves out a field: zero duration, velocity
                // and distance in the user's units, no sets, and REPS.
                var duration = Duration(0, TimeUnit.SECONDS)
                var velocity = Velocity(0f, velocityUnit)
                var distance = Distance(0f, userDetails.distanceUnit)
                val strengthSets = ArrayList<StrengthSet>()
                var setType: SetType = SetType.REPS

                // The JSON duration is read as seconds.
                it.duration?.let { durationJson ->
                    duration = Duration((durationJson), TimeUnit.SECONDS)
                }

                // A missing calorie value becomes 0.
                val calories = it.calories ?: 0

                it.distance?.let { distanceJson ->
                    var distanceUnit = DistanceUnit.KM
                    // Only "mi" selects miles; any other unit string, or none, means kilometres.
                    it.distanceUnit?.let { unit ->
                        distanceUnit = when (unit) {
                            "mi" -> DistanceUnit.MILES
                            else -> DistanceUnit.KM
                        }
                    }
                    var distanceValue = distanceJson
                    // The value is converted to the user's unit, and the Distance below carries
                    // that unit. Example: 5 km for a miles user gives kmToMiles(5) stored with the
                    // unit MILES.
                    if (distanceUnit != distanceConverter.userDetails.distanceUnit) {
                        if (distanceUnit == DistanceUnit.KM) {
                            distanceValue = distanceConverter.kmToMiles(distanceValue)
                            distanceUnit = DistanceUnit.MILES
                        } else if (distanceUnit == DistanceUnit.MILES) {
                            distanceValue = distanceConverter.milesToKm(distanceValue)
                            distanceUnit = DistanceUnit.KM
                        }
                    }
                    distance = Distance(distanceValue, distanceUnit)
                    // Distance per hour
                    if (duration.totalSeconds > 0) {
                        // Velocity is distance divided by hours. For example, 10 over 1800 seconds
                        // gives 10 / 0.5 = 20. It is computed only when a distance is present and
                        // the duration is positive; otherwise it stays zero.
                        val velocityValue = distance.value / (duration.totalSeconds.toFloat() / 3600)
                        velocity = Velocity(velocityValue, velocityUnit)
                    }
                }

                val statuses = it.statuses
                // Sets are built only when statuses is present, with one set per status entry.
                if (statuses != null) {
                    var weightUnit = WeightUnit.KG
                    it.statusTotal?.let { statusValue ->
                        if (statusValue >= 1) setType = SetType.SECONDS
                    }
                    it.weightUnit?.let { unit ->
                        weightUnit = when (unit) {
                            "lbs" -> WeightUnit.LBS
                            else -> WeightUnit.KG
                        }
                    }
                    val weights = ArrayList<Weight>()
                    // One weight is made for each status. A weight that is missing or null at that
                    // index becomes 0; for example, three statuses with weights [20, null] give
                    // 20, 0 and 0.
                    statuses.forEachIndexed { i, _ ->
                        var weight = Weight(0f, weightUnit)
                        it.weights?.let { w ->
                            if (i < w.size) weight = Weight((w[i] ?: 0).toFloat(), weightUnit)
                        }
                        weights.add(weight)
                    }
                    // Each set uses its status as the count, or 0 when null, and the matching
                    // weight converted to the user's preferred unit. All sets share the same set
                    // type.
                    statuses.forEachIndexed { i, status ->
                        strengthSets.add(
                            StrengthSet(
                                status ?: 0,
                                userDetails.convertToPreferredUnit(weights[i]),
                                setType,
                                30
                            )
                        )
                    }
                }

                // Every activity built from a scan is marked as extra. The looked-up definition is
                // passed along with its remote id.
                val activity = activityFactory.createActivity(
                    activityDefinitionRemoteId = id,
                    duration = duration,
                    calories = calories,
                    distance = distance,
                    velocity = velocity,
                    sets = strengthSets,
                    setType = setType,
                    isExtra = true,
                    order = order,
                    activityDefinition = activityDefinition
                )

                activities.add(activity)
                // The order advances only when an activity is actually created, so the order
                // values have no gaps.
                order++
            }
        }
        return activities
    }
}
