/*
 * Bundles four deferred actions into one Runnable. Each public constructor fixes a mode from 7 to
 * 10 along with three values, and run casts the values back by mode. Modes 7 and 8 bind editable
 * activity data into a strength or cardio view, using a callback around the view holder. Mode 9
 * shows a countdown step and restarts its timer, and mode 10 checks whether wifi came on,
 * otherwise reposting the interactor's retry runnable.
 */
package app.dispatch

import velrato.android.activity_core.domain.model.activityeditabledata.ActivityEditableData
import velrato.android.logging.Logger
import velrato.android.ui.activity.presentation.screen.activity.detail.view.CardioDataCollectionView
import velrato.android.ui.activity.presentation.screen.activity.detail.view.StrengthSetCollectionView
import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.TrainingDetailsActivityItemViewHolder
import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.TrainingDetailsActivityItemViewHolderBindCardioDataClosure1x1
import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.TrainingDetailsActivityItemViewHolderBindStrengthDataClosure1x1
import velrato.android.ui.activity.presentation.widget.activity.player.ActivityPlayerCountdown
import velrato.android.ui.activity.presentation.widget.activity.player.ActivityPlayerCountdownStartCounterClosure1x1
import velrato.android.virtuagym.data.wifi.WifiConnectInteractor
import java.util.concurrent.atomic.AtomicReference

    // Runs one of several deferred actions, chosen by the mode, on the three captured values.
    public class DispatchRunnable private constructor(@JvmField val mode: Int, @JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?) : Runnable {

        public constructor(view: CardioDataCollectionView, data: ActivityEditableData, holder: TrainingDetailsActivityItemViewHolder) : this(8, view, data, holder)

        public constructor(view: StrengthSetCollectionView, data: ActivityEditableData, holder: TrainingDetailsActivityItemViewHolder) : this(7, view, data, holder)

        /**
         * The two AtomicReferences are handed on to the timer that mode 9 starts, so that timer
         * and this runnable read and write the same seconds and time values.
         */
        public constructor(countdown: ActivityPlayerCountdown, secondsRemaining: AtomicReference<Int?>, time: AtomicReference<Long?>) : this(9, countdown, secondsRemaining, time)

        public constructor(interactor: WifiConnectInteractor, function: () -> Unit, counter: AtomicReference<Int?>) : this(10, interactor, function, counter)

        /**
         * Only modes 7 to 10 can be set, because the constructor that takes a mode is private.
         */
        override fun run() {
            when (mode) {
                7->{
                    val f = first as StrengthSetCollectionView
                    val s = second as ActivityEditableData
                    val t = third as TrainingDetailsActivityItemViewHolder

                    f.bindData(s, TrainingDetailsActivityItemViewHolderBindStrengthDataClosure1x1(t))
                }
                8->{
                    val f = first as CardioDataCollectionView
                    val s = second as ActivityEditableData
                    val t = third as TrainingDetailsActivityItemViewHolder

                    f.bindData(s, TrainingDetailsActivityItemViewHolderBindCardioDataClosure1x1(t))
                }
                9->{
                    val f = first as ActivityPlayerCountdown
                    val s = second as AtomicReference<Int?>
                    val t = third as AtomicReference<Long?>

                    // Shows the stored remaining seconds, then reports the next value to the
                    // listener. For example, with 5 stored the text shows 5 and the tick reports
                    // 4. The stored value must be non-null, or the !! throws.
                    f.showCountdownText(s.get().toString())
                    f.listener?.onCountdownTick(f.startTime, s.get()!! - 1)
                    // Cancels the current timer before replacing it, so the field never drops a
                    // reference to a timer that is still running.
                    f.countdownTimer?.cancel()
                    f.countdownTimer = ActivityPlayerCountdownStartCounterClosure1x1(t, s, f).start()
                }
                10->{
                    val f = first as WifiConnectInteractor
                    val s = second as () ->Unit
                    val t = third  as AtomicReference<Int?>

                    // Each run polls once. If wifi is on, the success callback fires. Otherwise
                    // the retry runnable is posted 100 ms later and the counter is incremented.
                    if (f.wifiManager.isWifiEnabled) {
                        Logger.logWithTag("Wifi : enabling wifi successful", "WIFI")
                        s.invoke()
                    } else {
                        Logger.logWithTag("Wifi : enabling wifi schedule retry", "WIFI")
                        // With a counter starting at 0, this allows 30 retries, about 3 seconds of
                        // 100 ms delays, before giving up with only a log line.
                        if (t.get()!! < 30) {
                            f.handler.postDelayed(f.wifiEnableRunnable, 100)
                            t.set(t.get()!! + 1)
                        } else {
                            Logger.logWithTag("Wifi : enabling wifi failed", "WIFI")
                        }
                    }
                }
            }



        }
    }
