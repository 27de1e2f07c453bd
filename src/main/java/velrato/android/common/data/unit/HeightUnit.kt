/*
 * Height units with a display name resource and a short suffix.
 */
package velrato.android.common.data.unit

import velrato.android.virtuagym.pro.sportgooi.R

enum class HeightUnit(val nameResId: Int, val initial: String) {
    CM(R.string.cm, "cm"),
    INCH(R.string.inch, "inch")
}
