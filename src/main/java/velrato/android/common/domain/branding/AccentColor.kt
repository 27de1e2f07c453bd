/*
 * Wraps a color supplier whose value is read afresh on every access.
 */
package velrato.android.common.domain.branding

class AccentColor(
    val getColor: () -> Int
) : Color() {

    fun getColorValue(): Int = getColor()

    val colorValue: Int
        @JvmName("colorValueProperty") get() = getColor()
}
