/*
 * Weight units, each with a display name resource and a short suffix.
 */
package velrato.android.common.data.unit

import velrato.android.virtuagym.pro.sportgooi.R

enum class WeightUnit(val nameResId: Int, val initial: String) {
    KG(R.string.weight_unit_metric, "kg"),
    LBS(R.string.weight_unit_imperial, "lbs")
}
