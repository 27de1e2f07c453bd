/*
 * Wraps a primary color supplier and reads the club's stored primary color from preferences,
 * falling back to a resource color.
 */
package velrato.android.common.domain.branding

import android.content.Context
import androidx.core.content.res.ResourcesCompat
import velrato.android.common.VelratoAppBase
import velrato.android.virtuagym.pro.sportgooi.R

class PrimaryColor(
    val getColor: () -> Int
) : Color() {

    fun getColorValue(): Int = getColor()

    val colorValue: Int
        @JvmName("colorValueProperty") get() = getColor()

    companion object {
        fun getPrimaryColor(c: Context): Int {
            val rawColor = VelratoAppBase.prefs.getInt("primary_club.gradient_start", -1)
            // -1 marks a missing key, so a stored opaque white (0xFFFFFFFF, also -1) falls back
            // too.
            return if (rawColor == -1) {
                ResourcesCompat.getColor(c.resources, R.color.bg_action_bar, null)
            } else {
                // Drop the alpha component so the value fits the six-digit hex format
                val masked = rawColor and 0x00FFFFFF
                val inHexWithLeadingZero = String.format("#%06X", masked)
                // Always opaque: 0x80123456 masks to #123456 and parses back as 0xFF123456.
                android.graphics.Color.parseColor(inHexWithLeadingZero)
            }
        }
    }
}
