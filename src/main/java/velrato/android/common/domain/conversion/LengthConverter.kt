package velrato.android.common.domain.conversion

import kotlin.math.abs

object LengthConverter {

    /**
     * Converts cm to inches.
     * @param valueInCm the value you want to convert.
     * @return the converted value in in.
     */
    fun cmToInches(valueInCm: Float): Float {
        val conversionFactor = 2.54f
        // The sign is dropped, so negative lengths come back positive.
        var number = abs(valueInCm)
        // Example: 254 cm divided by 2.54 is 100 inches.
        number = number * 1 / conversionFactor
        return number
    }


    /**
     * Converts inches to cm.
     * @param valueInCm the value you want to convert.
     * @return the converted value in cm.
     */
    fun inchesToCm(valueInCm: Float): Float {
        val conversionFactor = 2.54f
        var number = abs(valueInCm)
        number *= conversionFactor
        return number
    }

}
