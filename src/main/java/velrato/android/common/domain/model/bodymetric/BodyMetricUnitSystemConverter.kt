/*
 * Converts body metric values and unit labels into the user's chosen unit system. It uses a
 * definition that gives each metric a unit type and its metric and imperial unit names. Weight
 * follows isWeightMetric, while short lengths and distances follow isMetric, so the two can differ
 * for the same user. getValue finds the definition, from the repository or a fixed one for height,
 * and hands it to convertValue. Dimensionless and duration metrics pass through unchanged apart
 * from losing their sign.
 */
package velrato.android.common.domain.model.bodymetric

import velrato.android.common.data.unit.HeightUnit
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.conversion.DistanceConverter
import velrato.android.common.domain.conversion.LengthConverter
import velrato.android.common.domain.conversion.WeightConverter
import velrato.android.common.domain.model.bodymetricdefinition.BodyMetricDefinition
import velrato.android.common.domain.model.bodymetricdefinition.BodyMetricDefinition.UnitType
import velrato.android.common.presentation.progress.detail.model.BodyMetricDefinitionRepository
import velrato.android.common.presentation.widget.picker.Increment
import javax.inject.Inject
import kotlin.math.abs

/**
 * This class handles the conversion of values based on a given definition and the user's
 * measurement unit preferences.
 */
class BodyMetricUnitSystemConverter @Inject constructor() {

    @Inject lateinit var weightConverter: WeightConverter
    @Inject lateinit var distanceConverter: DistanceConverter
    @Inject lateinit var repository: BodyMetricDefinitionRepository
    @Inject lateinit var userDetails: UserDetails

    /**
     * Picks the label to show beside a value: WEIGHT checks isWeightMetric, LENGTH checks the
     * general isMetric flag, and every other unit type gets unitMetric.
     */
    fun getUnitForDefinition(definition: BodyMetricDefinition): String {
        return when (definition.unitType) {
            UnitType.WEIGHT -> if (userDetails.isWeightMetric) {
                definition.unitMetric
            } else {
                definition.unitImperial
            }
            UnitType.LENGTH -> if (userDetails.isMetric) {
                definition.unitMetric
            } else {
                definition.unitImperial
            }
            // FIXME: Handle dimensionless and duration-types
            else -> definition.unitMetric
        }
    }

    fun convertValue(bodyMetric: BodyMetric, definition: BodyMetricDefinition): Float {
        // The sign is dropped before any conversion, so a stored -5 is handled as 5 in every
        // branch, including the unit types that are not converted.
        var convertedValue = abs(bodyMetric.value)
        val unit = bodyMetric.unit
        when (definition.unitType) {
            UnitType.WEIGHT -> if (userDetails.isWeightMetric) {
                // Only an exact "lbs" is converted; a value already in kg, or in any other unit
                // string, is returned unchanged.
                if (unit == "lbs") {
                    convertedValue = weightConverter.lbsToKg(convertedValue)
                }
            } else {
                if (unit == "kg") {
                    val poundValue = weightConverter.kgToLbs(convertedValue)
                    // Only this direction is rounded, to the precision of the definition's
                    // increment format; the other conversions return the raw float.
                    val rounded = String.format(definition.increment.format, poundValue)
                    // String.format uses the default locale, which may write a comma as the
                    // decimal separator, e.g. "154,3"; swapping it for a dot lets toFloat parse
                    // the text.
                    convertedValue = rounded.replace(",", ".").toFloat()
                }
            }
            UnitType.LENGTH -> if (userDetails.isMetric) {
                // Short lengths (inch, cm) and distances (miles, km) share the LENGTH type, so the
                // unit string decides which converter runs.
                if (unit == "inch") {
                    convertedValue = LengthConverter.inchesToCm(convertedValue)
                } else if (unit == "miles") {
                    convertedValue = distanceConverter.milesToKm(convertedValue)
                }
            } else {
                if (unit == "cm") {
                    convertedValue = LengthConverter.cmToInches(convertedValue)
                } else if (unit == "km") {
                    convertedValue = distanceConverter.kmToMiles(convertedValue)
                }
            }
            else -> {
            }
        }
        return convertedValue
    }

    /**
     * Converts a value given in [unit] into the user's preferred unit of the same kind, the same
     * pairs as convertValue: kg/lbs by the weight preference, cm/inch and km/miles by the length
     * preference. A value already in the preferred unit, or in any other unit, is returned as is.
     */
    fun toPreferredUnit(value: Float, unit: String): Float {
        return when (unit) {
            "lbs" -> if (userDetails.isWeightMetric) weightConverter.lbsToKg(value) else value
            "kg" -> if (userDetails.isWeightMetric) value else weightConverter.kgToLbs(value)
            "inch" -> if (userDetails.isMetric) LengthConverter.inchesToCm(value) else value
            "cm" -> if (userDetails.isMetric) value else LengthConverter.cmToInches(value)
            "miles" -> if (userDetails.isMetric) distanceConverter.milesToKm(value) else value
            "km" -> if (userDetails.isMetric) value else distanceConverter.kmToMiles(value)
            else -> value
        }
    }

    /**
     * Throws IllegalArgumentException when the repository has no definition for the metric's type;
     * height never reaches the repository.
     */
    suspend fun getValue(bodyMetric: BodyMetric) : Float {
        // Height is not looked up in the repository; its definition is hard coded here.
        val definition = if (bodyMetric.type == "height") {
            // The fixed height definition takes the CM and INCH initials as its metric and
            // imperial units, order 0 and max 250, with the default increment, and is neither
            // pro-only nor read-only; for conversion only its LENGTH type matters.
            BodyMetricDefinition("height", "Height", UnitType.LENGTH,
                HeightUnit.CM.initial, HeightUnit.INCH.initial,
                0, 250, Increment.createDefault(), false,
                false)
        } else {
            repository.getByType(bodyMetric.type)
        }

        if (definition != null) {
            return convertValue(bodyMetric, definition)
        } else {
            throw IllegalArgumentException("No valid definition for bodyMetric type : " + bodyMetric.type)
        }
    }
}
