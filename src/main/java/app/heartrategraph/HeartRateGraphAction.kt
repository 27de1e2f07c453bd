/*
 * Drives the heart rate graph page through a presenter-shared isStarted flag and running extremes.
 * Mode 0 clears the flag and any mode other than 0 or 1 sets it. Mode 1 receives a day's heart
 * rates and, only while started, updates the minimum and maximum shown and draws the graph
 * entries.
 */
package app.heartrategraph

import velrato.android.activity_core.domain.model.activityheartratesession.HeartRate
import velrato.android.common.presentation.progress.detail.model.graph.GraphEntry
import velrato.android.virtuagym.presentation.screen.heartrate.measure.view.pager.graph.presenter.HeartRateGraphPagePresenter
import rx.functions.Action1

class HeartRateGraphAction(private val heartRateGraphPagePresenter: HeartRateGraphPagePresenter, private val mode: Int) : Action1<Any?> {

    override fun call(value: Any?) {
        when (mode) {
            0 -> heartRateGraphPagePresenter.isStarted = false
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val heartRatesOfDay = value as List<HeartRate>
                // Lists arriving while isStarted is false are dropped, so the other modes act as
                // an on/off gate.
                if (heartRateGraphPagePresenter.isStarted) {
                    val entries = ArrayList<GraphEntry>()
                    for (heartRate in heartRatesOfDay) {
                        val bpm = heartRate.value
                        val timeStamp = heartRate.timestamp

                        // The extremes live on the presenter, so they carry across calls. For
                        // example, with lowest 60, a list of 58 then 55 calls showMinimum twice,
                        // first with 58 and then with 55.
                        if (bpm < heartRateGraphPagePresenter.lowestHeartRate) {
                            heartRateGraphPagePresenter.lowestHeartRate = bpm
                            heartRateGraphPagePresenter.view!!.showMinimum(bpm)
                        }

                        if (bpm > heartRateGraphPagePresenter.maxHeartRate) {
                            heartRateGraphPagePresenter.maxHeartRate = bpm
                            heartRateGraphPagePresenter.view!!.showMaximum(bpm)
                        }

                        val graphEntry = GraphEntry(bpm.toFloat(), timeStamp)
                        entries.add(graphEntry)
                    }
                    // The whole list is shown at once after the extremes are updated, even when it
                    // is empty.
                    heartRateGraphPagePresenter.view!!.showGraphEntries(entries)
                }
            }
            else -> heartRateGraphPagePresenter.isStarted = true
        }
    }
}
