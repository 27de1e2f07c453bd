package velrato.android.features.zallafen.domain.model.onyx.response

import velrato.android.common.data.unit.Weight

/**
 * One body-composition reading of an Onyx scale. Masses are in the user's weight unit,
 * percentages from 0 to 100.
 */
data class ZallaFenOnyxMeasurement(
    val weight: Weight,
    val fatPercentage: Float,
    val fatMass: Weight,
    val fatFreeMass: Weight,
    val boneMassPercentage: Float,
    val boneMass: Weight,
    val musclePercentage: Float,
    val muscleMass: Weight,
    val visceralFat: Int,
    val bodyWater: Float,
    val dailyCalorieAdvice: Int
)
