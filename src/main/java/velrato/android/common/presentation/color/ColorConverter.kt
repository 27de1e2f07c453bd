/*
 * Converts an alpha percentage of 0 to 100 into a 0 to 255 alpha and sets it on a color.
 */
package velrato.android.common.presentation.color

import androidx.annotation.IntRange
import androidx.core.graphics.ColorUtils
import kotlin.math.roundToInt

object ColorConverter {

    /**
     * For example, 20 percent gives 20 * 2.55 = 51.
     */
    fun withAlphaPercent(color: Int, @IntRange(from = 0, to = 100) alpha: Int) =
            ColorUtils.setAlphaComponent(color, (alpha * 2.55f).roundToInt())
}
