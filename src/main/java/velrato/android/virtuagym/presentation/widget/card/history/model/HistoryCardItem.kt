/*
 * Holds one history bar: period start, calorie total and optional period end.
 */
package velrato.android.virtuagym.presentation.widget.card.history.model

import velrato.android.common.data.unit.Timestamp

class HistoryCardItem (
    var startDay: Timestamp,
    var value: Int,
    var endDay: Timestamp?
)
