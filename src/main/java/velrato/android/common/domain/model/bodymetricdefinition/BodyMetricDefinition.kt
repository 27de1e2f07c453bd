/*
 * Describes one kind of body metric: its identifier, display name, unit type, metric and imperial
 * unit labels, sort order, maximum, picker increment, and pro-only and read-only flags.
 */
package velrato.android.common.domain.model.bodymetricdefinition

import velrato.android.common.presentation.widget.picker.Increment

class BodyMetricDefinition(val type: String,
                           val name: String,
                           val unitType: UnitType,
                           val unitMetric: String,
                           val unitImperial: String,
                           val order: Int,
                           val max: Int,
                           val increment: Increment,
                           val isProOnly: Boolean,
                           val isReadOnly: Boolean) {

    enum class UnitType constructor(val value: Int) {
        DIMENSION_LESS(0), WEIGHT(1), LENGTH(2), DURATION(3);

        class UnsupportedUnitType(detailMessage: String?) : Exception(detailMessage)

        companion object {
            @Throws(UnsupportedUnitType::class)
            fun fromValue(unitTypeValue: Int): UnitType {
                try {
                    // The lookup goes by position, so each constant's value must equal its
                    // ordinal; for example, 2 gives LENGTH, while -1 or 4 fall outside the array
                    // and become UnsupportedUnitType.
                    return values()[unitTypeValue]
                } catch (ex: IndexOutOfBoundsException) {
                    throw UnsupportedUnitType("No support for unit type : $unitTypeValue")
                }

            }
        }
    }
}
