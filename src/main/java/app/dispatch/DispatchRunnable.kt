package app.dispatch

import com.brightcove.player.display.ExoPlayerVideoDisplayComponent
import com.brightcove.player.edge.`AbstractOfflineCatalog$1`
import com.brightcove.player.model.Video
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.gms.common.util.BiConsumer
import com.google.firebase.perf.transport.TransportManager
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.GaugeMetric
import com.google.firebase.perf.v1.NetworkRequestMetric
import com.google.firebase.perf.v1.PerfMetric
import com.google.firebase.perf.v1.TraceMetric
import com.google.firebase.remoteconfig.internal.ConfigContainer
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
import io.reactivex.Scheduler
import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference
import retrofit2.Callback
import retrofit2.`DefaultCallAdapterFactory$ExecutorCallbackCall$1`
import retrofit2.Response

    // Runs one of several deferred actions, chosen by the mode, on the three captured values.
    public class DispatchRunnable private constructor(@JvmField val mode: Int, @JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?) : Runnable {

        /**
         * Each constructor fixes a mode; the overloads differ only by parameter types, so
         * arguments must match exactly to pick the right action.
         */
        public constructor(selector: ExoPlayerVideoDisplayComponent.OfflineTrackSelector, objects: Array<Any?>, latch: CountDownLatch) : this(0, selector, objects, latch)

        public constructor(catalogCallback: `AbstractOfflineCatalog$1`, video: Video, worker: Scheduler.Worker) : this(1, catalogCallback, video, worker)

        public constructor(dispatcher: MediaSourceEventListener.EventDispatcher, listener: MediaSourceEventListener,
                data: MediaSourceEventListener.MediaLoadData) : this(2, dispatcher, listener, data)

        /**
         * Mode numbers do not follow the constructor order; this one uses 6, and the three
         * transport overloads use 5, 3 and 4.
         */
        public constructor(consumer: BiConsumer<String, ConfigContainer>, key: String, container: ConfigContainer) : this(6, consumer, key, container)

        public constructor(transportManager: TransportManager, metric: GaugeMetric, state: ApplicationProcessState) : this(5, transportManager, metric, state)

        public constructor(transportManager: TransportManager, metric: NetworkRequestMetric, state: ApplicationProcessState) : this(3, transportManager, metric, state)

        public constructor(transportManager: TransportManager, metric: TraceMetric, state: ApplicationProcessState) : this(4, transportManager, metric, state)

        public constructor(view: CardioDataCollectionView, data: ActivityEditableData, holder: TrainingDetailsActivityItemViewHolder) : this(8, view, data, holder)

        public constructor(view: StrengthSetCollectionView, data: ActivityEditableData, holder: TrainingDetailsActivityItemViewHolder) : this(7, view, data, holder)

        public constructor(countdown: ActivityPlayerCountdown, secondsRemaining: AtomicReference<Int?>, time: AtomicReference<Long?>) : this(9, countdown, secondsRemaining, time)

        /**
         * The counter counts enable attempts and must start non-null, since run reads it with a
         * non-null assertion.
         */
        public constructor(interactor: WifiConnectInteractor, function: () -> Unit, counter: AtomicReference<Int?>) : this(10, interactor, function, counter)

        public constructor(executorCallback: `DefaultCallAdapterFactory$ExecutorCallbackCall$1`, callback: Callback<*>, error: Throwable) : this(11, executorCallback, callback, error)

        public constructor(executorCallback: `DefaultCallAdapterFactory$ExecutorCallbackCall$1`, callback: Callback<*>, response: Response<*>) : this(12, executorCallback, callback, response)

        /**
         * Each branch casts the three values back to the types its constructor took; the casts
         * cannot fail when built through those constructors.
         */
        override fun run() {
            when (mode) {
                0 -> {
                    val f = first as ExoPlayerVideoDisplayComponent.OfflineTrackSelector
                    val s = second as Array<Any?>
                    val c = third as CountDownLatch
                    ExoPlayerVideoDisplayComponent.OfflineTrackSelector.a(f, s, c)
                }
                1 -> {

                    val f = first as `AbstractOfflineCatalog$1`
                    val s = second as Video
                    val c = third as Scheduler.Worker
                    `AbstractOfflineCatalog$1`.a(f, s, c)
                }
                2 -> {
                    val f = first as MediaSourceEventListener.EventDispatcher
                    val s = second as MediaSourceEventListener
                    val t = third as MediaSourceEventListener.MediaLoadData
                    // Window index and period id come from the dispatcher, the load data from the
                    // third value.
                    s.onDownstreamFormatChanged(f.windowIndex, f.mediaPeriodId, t)
                }
                3 -> {
                    val f = first as TransportManager
                    val s = second as NetworkRequestMetric
                    val t = third as ApplicationProcessState
                    // Modes 3, 4 and 5 share the same steps and differ only in which metric setter
                    // is called on the built message.
                    val builder = PerfMetric.newBuilder()
                    builder.x()
                    PerfMetric.G(builder.b as PerfMetric, s)
                    f.e(builder, t)
                }
                4 ->{
                    val f = first as TransportManager
                    val s = second as TraceMetric
                    val t = third as ApplicationProcessState
                    val builder = PerfMetric.newBuilder()
                    builder.x()
                    PerfMetric.F(builder.b as PerfMetric, s)
                    f.e(builder, t)
                }
                5 -> {
                    val f = first as TransportManager
                    val s = second as GaugeMetric
                    val t = third as ApplicationProcessState
                    val builder = PerfMetric.newBuilder()
                    builder.x()
                    PerfMetric.E(builder.b as PerfMetric, s)
                    f.e(builder, t)
                }
                6-> {
                    val f = first as BiConsumer<String,ConfigContainer>
                    val s = second as String
                    val t = third as ConfigContainer

                    f.accept(s,t)
                }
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

                    // The remaining seconds must be non-null; the listener is told the value one
                    // below the current count.
                    f.showCountdownText(s.get().toString())
                    f.listener?.onCountdownTick(f.startTime, s.get()!! - 1)
                    // The previous timer is cancelled before a new one is started, so only one
                    // timer runs at a time.
                    f.countdownTimer?.cancel()
                    f.countdownTimer = ActivityPlayerCountdownStartCounterClosure1x1(t, s, f).start()
                }
                10->{
                    val f = first as WifiConnectInteractor
                    val s = second as () ->Unit
                    val t = third  as AtomicReference<Int?>

                    // Success invokes the callback once; failure retries through the handler every
                    // 100 ms.
                    if (f.wifiManager.isWifiEnabled) {
                        Logger.logWithTag("Wifi : enabling wifi successful", "WIFI")
                        s.invoke()
                    } else {
                        Logger.logWithTag("Wifi : enabling wifi schedule retry", "WIFI")
                        // At most 30 retries are scheduled, about 3 seconds in total, before
                        // giving up with a log entry.
                        if (t.get()!! < 30) {
                            f.handler.postDelayed(f.wifiEnableRunnable, 100)
                            // The counter is raised after the retry is posted; it is the only
                            // place it changes here.
                            t.set(t.get()!! + 1)
                        } else {
                            Logger.logWithTag("Wifi : enabling wifi failed", "WIFI")
                        }
                    }
                }
                11->{
                    val f = first as `DefaultCallAdapterFactory$ExecutorCallbackCall$1`
                    val s = second as Callback<Any?>
                    val t = third as Throwable

                    s.onFailure(f.`this$0`, t)
                }
                else -> {
                    val f = first as `DefaultCallAdapterFactory$ExecutorCallbackCall$1`
                    val s = second as Callback<Any?>
                    val t = third as Response<Any?>

                    // A canceled call reports failure with an IOException even though a response
                    // arrived.
                    if (f.`this$0`.delegate.isCanceled) {
                        s.onFailure(f.`this$0`, IOException("Canceled"))
                    } else {
                        s.onResponse(f.`this$0`, t)
                    }
                }
            }



        }
    }
