package velrato.android.common.domain.branding

/**
 * Holds only the supplier; unlike the other colors it has no getter.
 */
class PrimaryDarkColor(
    val getColor: () -> Int
) : Color()
