/*
 * Pairs a non-negative speed with its unit, storing the value passed through roundToDecimals with
 * its default argument.
 */
package velrato.android.common.data.unit

import androidx.annotation.FloatRange
import velrato.android.common.extensions.roundToDecimals
import java.io.Serializable

class Velocity(@FloatRange(from = 0.0) value: Float, val unit: VelocityUnit) : Serializable {
    @FloatRange(from = 0.0)
    val value: Float

    init {
        this.value = value.roundToDecimals()
    }
}
