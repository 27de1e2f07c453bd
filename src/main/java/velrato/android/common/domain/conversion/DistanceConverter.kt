package velrato.android.common.domain.conversion

import velrato.android.common.domain.UserDetails

import javax.inject.Inject

import kotlin.math.abs

class DistanceConverter @Inject constructor() {

    @Inject
    lateinit var userDetails: UserDetails

    /**
     * Converts km to miles.
     * @param valueInKm the value you want to convert.
     * @return the converted value in miles.
     */
    fun kmToMiles(valueInKm: Float): Float {
        val conversionFactor = 1.60934f
        // The sign is dropped, so a negative input yields a positive distance.
        var number = abs(valueInKm)
        // Example: 10 km divided by 1.60934 is about 6.214 miles.
        number = number * 1 / conversionFactor
        return number
    }


    fun milesToKm(valueInMiles: Float): Float {
        val conversionFactor = 1.60934f
        var number = abs(valueInMiles)
        // Example: 5 miles times 1.60934 is about 8.047 km.
        number *= conversionFactor
        return number
    }

    companion object

}
