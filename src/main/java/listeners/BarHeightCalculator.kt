package listeners

/**
 * Scales [value] against [max]: value / max * scale, as whole pixels, beats or percent.
 */
object BarHeightCalculator {
    @JvmStatic
    fun calculate(value: Number, max: Number, scale: Number): Int =
        (value.toFloat() / max.toFloat() * scale.toFloat()).toInt()

    /** value as a percent of max, no higher than [cap]: 95 of 190 gives 50, 210 of 190 gives 100. */
    @JvmStatic
    fun toPercentageOfCapped(value: Number, max: Number, cap: Float): Int =
        (value.toFloat() / max.toFloat() * 100f).coerceAtMost(cap).toInt()
}
