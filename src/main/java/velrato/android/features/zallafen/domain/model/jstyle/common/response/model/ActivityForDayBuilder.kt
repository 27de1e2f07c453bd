package velrato.android.features.zallafen.domain.model.jstyle.common.response.model

/**
 * Collects the values of one day's activity summary; build() hands them to ActivityForDay.
 * Month is zero-based, as Calendar takes it.
 */
class ActivityForDayBuilder {
    var daysAgo: Byte = 0
    var year: Int = 0
    var month: Int = 0
    var dayOfMonth: Int = 0
    var totalSteps: Int = 0
    var calories: Int = 0
    var distanceInKm: Float = 0f
    var durationInMinutes: Int = 0

    fun build(): ActivityForDay = ActivityForDay(this)
}
