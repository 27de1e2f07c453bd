package velrato.android.common.domain.conversion

import velrato.android.common.data.unit.Weight
import velrato.android.common.data.unit.WeightUnit
import velrato.android.common.extensions.roundToDecimalsDefault

import javax.inject.Inject

class WeightConverter @Inject constructor() {

    /**
     * Converts kg to lbs.
     * @param valueInKG the value you want to convert.
     * @return the converted value in lbs.
     */
    fun kgToLbs(valueInKG: Float): Float {
        // 0.45359236 is the exact kg per pound; example: 100 kg is about 220.46 lbs before the
        // default decimal rounding.
        return (valueInKG / 0.45359236f).roundToDecimalsDefault()
    }

    /**
     * Converts a weight in kg to lbs, but only if the input weight is in kg.
     */
    fun convertKgToLbs(weight: Weight): Weight {
        // Any unit other than KG returns the same Weight instance unchanged.
        return if (weight.unit == WeightUnit.KG) {
            Weight(kgToLbs(weight.value), WeightUnit.LBS)
        } else {
            weight
        }
    }

    /**
     * Converts lbs to kg.
     * @param valueInLbs the value you want to convert.
     * @return the converted value in kg.
     */
    fun lbsToKg(valueInLbs: Float): Float {
        // Example: 100 lbs times 0.45359236 is about 45.36 kg after rounding; unlike the distance
        // and length converters, the sign is kept.
        return (valueInLbs * 0.45359236f).roundToDecimalsDefault()
    }

    /**
     * Converts a weight in lbs to kg, but only if the input weight is in lbs.
     */
    fun convertLbsToKg(weight: Weight): Weight {
        // Any unit other than LBS returns the input instance unchanged.
        return if (weight.unit == WeightUnit.LBS) {
            Weight(lbsToKg(weight.value), WeightUnit.KG)
        } else {
            weight
        }
    }

    companion object
}
