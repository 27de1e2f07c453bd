/*
 * Drives the heart-rate pulse page from sensor events by toggling the pulse animation, the label
 * and the zone on HeartRatePulsePagePresenter. The kind passed to the constructor decides which
 * event an instance handles. The presenter's isFirstLoad flag is shared between branches: kind 2
 * sets it, kind 1 clears it, and kind 0 reads it. Kind 3 turns a HeartRate sample into the
 * displayed value, a percentage of the user's maximum, and a zone.
 */
package app.heartrate

import velrato.android.activity_core.domain.model.activityheartratesession.HeartRate
import velrato.android.virtuagym.presentation.screen.heartrate.measure.model.HeartRateZone
import velrato.android.virtuagym.presentation.screen.heartrate.measure.view.pager.pulse.presenter.HeartRatePulsePagePresenter
import velrato.android.virtuagym.pro.sportgooi.R

import java.util.Locale

import kotlin.math.roundToInt

import rx.functions.Action1

class HeartRatePulseAction(
    private val presenter: HeartRatePulsePagePresenter,
    private val kind: Int
) : Action1<Any> {

    // kind selects which sensor event this instance reacts to; only kind 3 receives a value
    public override fun call(any: Any?) {
        when (kind) {
            0 -> {
                // Stops the pulse only after kind 1 has cleared isFirstLoad, and leaves it running
                // while the flag is still set from kind 2.
                if (!presenter.isFirstLoad) {
                    presenter.view.stopPulse()
                }
            }

            1 -> {
                presenter.isFirstLoad = false
                presenter.view.stopPulse()
            }

            2 -> {
                presenter.isFirstLoad = true
                presenter.view.startPulse()
            }

            3 -> {
                val heartRate = any as HeartRate?
                val value = heartRate!!.value
                presenter.view.setHeartRate(value)
                val maxHeartRate = presenter.userDetails.maxHeartRate
                // The value is divided as a float and rounded to the nearest integer, e.g. 150
                // with a maximum of 190 gives 78.95, shown as 79.
                val percentageOfMax = (value.toFloat() / maxHeartRate * 100).roundToInt()
                presenter.view.setPercentage(percentageOfMax)
                val zone = HeartRateZone.fromHeartRate(value, presenter.userDetails.maxHeartRate)
                // The label is rewritten only when the zone changes, so repeated samples in the
                // same zone leave it as it is.
                if (presenter.zone != zone) {
                    presenter.updateZone(zone)
                    // Locale.ENGLISH fixes the formatting of the "%s %s" join, which puts the
                    // zone's name string and its range string side by side.
                    presenter.view.setLabelText(
                            String.format(Locale.ENGLISH, "%s %s",
                                    presenter.resourceRetriever.getString(zone.nameResId),
                                    presenter.resourceRetriever.getString(zone.rangeResId)
                            )
                    )
                }
            }

            4 -> {
                presenter.view.setLabelText(presenter.resourceRetriever.getString(R.string.waiting_heart_rate_sample))
            }

            else -> {
                // Clearing the stored zone means the next sample with a non-null zone rewrites the
                // label.
                presenter.updateZone(null)
                presenter.view.setLabelText(presenter.resourceRetriever.getString(R.string.connecting_device))
                presenter.view.startPulse()
            }
        }
    }
}
