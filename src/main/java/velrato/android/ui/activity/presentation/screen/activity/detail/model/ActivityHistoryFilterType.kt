/*
 * Lists the measures an activity's history can be filtered by, each paired with a string resource
 * for its label.
 */
package velrato.android.ui.activity.presentation.screen.activity.detail.model

import androidx.annotation.StringRes
import velrato.android.virtuagym.pro.sportgooi.R

enum class ActivityHistoryFilterType(
    @StringRes val nameId: Int,
) {
    DURATION(nameId = R.string.duration),
    MAX_WEIGHT(nameId = R.string.max_weight),
    MAX_SECONDS(nameId = R.string.max_seconds),
    MAX_REPS(nameId = R.string.max_reps),
}
