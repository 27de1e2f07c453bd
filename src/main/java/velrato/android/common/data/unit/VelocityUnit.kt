/*
 * Speed units, each with only a display name resource.
 */
package velrato.android.common.data.unit

import velrato.android.virtuagym.pro.sportgooi.R

enum class VelocityUnit(val nameResId: Int) {
    KPH(R.string.speed_unit_metric),
    MPH(R.string.speed_unit_imperial)
}
