package velrato.android.common.domain.branding

/**
 * Holds the supplier; colorValue calls it each time.
 */
class PrimaryDarkColor(
    val getColor: () -> Int
) : Color() {

    val colorValue: Int
        get() = getColor()
}
