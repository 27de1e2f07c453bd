package velrato.android.common.data.timer

/**
 * Tick length of a [Countdown], in milliseconds.
 */
enum class Interval(val value: Int) {
    TENTH_OF_A_SECOND(100),
    SECONDS(1000)
}
