/*
 * Distance units, each with a display name resource and a short suffix string.
 */
package velrato.android.common.data.unit

import velrato.android.virtuagym.pro.sportgooi.R

enum class DistanceUnit(val nameResId: Int, val initial: String) {
    KM(R.string.distance_unit_metric, "km"),
    MILES(R.string.distance_unit_imperial, "mls")
}
