package velrato.android.virtuagym.presentation.screen.measurement.result.model

import velrato.android.features.zallafen.domain.model.onyx.response.ZallaFenOnyxMeasurement
import kotlinx.coroutines.CoroutineScope

/**
 * Maps each value of the given measurement to a body metric, in a fixed order, and stores the result on the model.
 */
class ZallaFenOnyxMeasurementModelSetMeasurementClosure2(
    private val model: ZallaFenOnyxMeasurementModel,
    private val measurement: ZallaFenOnyxMeasurement,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Runs inside the scope opened by setMeasurement; it starts no child coroutines, so the list
     * is assigned before that scope ends.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Replaces the whole list rather than appending, so a repeated call never duplicates
        // entries; a metric that fails to map is left out. Order is fixed: weight first, bodywater last. Weight, fat mass, fat free mass,
        // muscle mass and bone mass are passed through their value property; the other fields are
        // passed as they are.
        model.bodyMetrics = listOfNotNull(
            model.measurementMapper.generateBodyMetric("weight", measurement.weight.value),
            model.measurementMapper.generateBodyMetric("fat", measurement.fatPercentage),
            model.measurementMapper.generateBodyMetric("fat_mass", measurement.fatMass.value),
            model.measurementMapper.generateBodyMetric("fat_free_mass", measurement.fatFreeMass.value),
            model.measurementMapper.generateBodyMetric("visceral", measurement.visceralFat.toFloat()),
            model.measurementMapper.generateBodyMetric("muscle_perc", measurement.musclePercentage),
            model.measurementMapper.generateBodyMetric("musclemass", measurement.muscleMass.value),
            model.measurementMapper.generateBodyMetric("daily_calorie_advice", measurement.dailyCalorieAdvice.toFloat()),
            model.measurementMapper.generateBodyMetric("bonemass_percent", measurement.boneMassPercentage),
            model.measurementMapper.generateBodyMetric("bonemass", measurement.boneMass.value),
            model.measurementMapper.generateBodyMetric("bodywater", measurement.bodyWater),
        )
    }
}
