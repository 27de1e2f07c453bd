/*
 * Steps the rest timer of a bottom sheet in 5-second multiples and updates its timer text, or
 * reports the current rest value to the sheet's listener. The value only leaves the fragment on
 * codes 2 and above.
 */
package app.editor.handlers

import android.view.View
import android.widget.TextView
import velrato.android.virtuagym.presentation.screen.activity.editor.view.ActivityRestSelectionBottomSheetFragment
import velrato.android.virtuagym.pro.sportgooi.R
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min

// type 0 raises and 1 lowers the rest time in steps of 5 seconds; 2 and any other value report it to the listener.
class RestTimerClickListener(
    val fragment: ActivityRestSelectionBottomSheetFragment,
    val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // This rounds up to the next multiple of 5, capped at 600: 12 gives 17/5 = 3.4,
                // floored to 3, giving 15; 15 gives 20; 600 would give 605, so it stays 600.
                fragment.restSeconds =
                    min(
                        600,
                        5 *
                            floor((fragment.restSeconds + 5).toFloat() / 5).toInt(),
                    )
                // view!! throws if the fragment has no view; the text is refreshed after
                // restSeconds changes so it shows the new value.
                fragment
                    .view!!
                    .findViewById<TextView>(R.id.timer)
                    .text = fragment.formatRestTime()
            }
            1 -> {
                // This rounds down to the previous multiple of 5, floored at 0: 12 gives 7/5 =
                // 1.4, ceiled to 2, giving 10; 3 gives 0; 0 would give -5, so it stays 0.
                fragment.restSeconds =
                    max(
                        0,
                        5 *
                            ceil((fragment.restSeconds - 5).toFloat() / 5).toInt(),
                    )
                fragment
                    .view!!
                    .findViewById<TextView>(R.id.timer)
                    .text = fragment.formatRestTime()
            }
            // listener!! throws if no listener is set. Code 2 applies the value to all, and any
            // other code selects it.
            2 ->
                fragment.listener!!.onApplyToAllSelected(fragment.restSeconds)
            else -> fragment.listener!!.onRestSelected(fragment.restSeconds)
        }
    }
}
