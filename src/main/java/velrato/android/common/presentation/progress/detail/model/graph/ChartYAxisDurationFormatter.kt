package velrato.android.common.presentation.progress.detail.model.graph

import com.github.mikephil.charting.formatter.ValueFormatter
import velrato.android.common.domain.conversion.Duration
import velrato.android.common.domain.conversion.DurationFormatter
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Custom value formatter that will format the [entryTime] value, given in seconds, as a
 * duration string.
 */
class ChartYAxisDurationFormatter @Inject constructor() : ValueFormatter() {

    @Inject lateinit var durationFormatter: DurationFormatter

    override fun getFormattedValue(entryTime: Float): String {
        // The axis value is cut to whole seconds by toLong(), so 90.7 becomes 90 seconds and
        // fractions are never shown.
        return durationFormatter.format(Duration(entryTime.toLong(), TimeUnit.SECONDS), DurationFormatter.DurationFormat.TECHNICAL)
    }
}
