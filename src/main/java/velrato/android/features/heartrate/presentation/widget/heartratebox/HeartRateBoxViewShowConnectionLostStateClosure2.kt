/*
 * Puts a HeartRateBoxView into its connection-lost state: grey value text, a disabled record
 * button, a hidden heart icon and greyed zones. It then blinks the warning icon, returning only
 * once showHeartRate clears connectionLost or the coroutine is cancelled during a delay.
 */
package velrato.android.features.heartrate.presentation.widget.heartratebox

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.coroutines.CoroutineScope

class HeartRateBoxViewShowConnectionLostStateClosure2(
    private val view: HeartRateBoxView
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(view) {
            findViewById<AppCompatTextView>(R.id.heart_rate_text_value).setTextColor(resolveColor(R.color.fg_text_secondary))

            disableRecordButton()

            findViewById<AppCompatImageView>(R.id.heart_rate_icon).run {
                visibility = View.INVISIBLE
            }

            highlightZones(null)

            connectionLost = true

            // Keeps blinking the warning icon until a heart rate is shown again
            while (connectionLost) {
                fadeWarningIconInAndOut()
            }
        }
    }
}
