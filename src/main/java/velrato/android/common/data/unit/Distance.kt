/*
 * Pairs a non-negative distance with its unit, storing the value passed through roundToDecimals(2)
 * when it is constructed.
 */
package velrato.android.common.data.unit

import androidx.annotation.FloatRange
import velrato.android.common.extensions.roundToDecimals
import java.io.Serializable

class Distance(
    @FloatRange(from = 0.0)
    value: Float,
    val unit: DistanceUnit
) : Serializable {
    @FloatRange(from = 0.0)
    val value: Float

    init {
        this.value = value.roundToDecimals(2)
    }
}
