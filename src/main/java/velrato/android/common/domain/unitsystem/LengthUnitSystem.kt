package velrato.android.common.domain.unitsystem

/**
 * The user's chosen system for lengths: metric or imperial.
 */
enum class LengthUnitSystem {
    METRIC,
    IMPERIAL;

    val isImperial: Boolean
        get() = this == IMPERIAL

    val isMetric: Boolean
        get() = this == METRIC
}
