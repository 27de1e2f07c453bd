package velrato.android.common.domain.unitsystem

/**
 * The user's chosen system for weights: metric or imperial.
 */
enum class WeightUnitSystem {
    METRIC,
    IMPERIAL;

    val isImperial: Boolean
        get() = this == IMPERIAL

    val isMetric: Boolean
        get() = this == METRIC
}
