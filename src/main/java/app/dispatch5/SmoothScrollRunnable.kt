package app.dispatch5

import android.app.job.JobParameters
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.net.Uri
import android.util.Log
import android.view.Surface
import android.view.TouchDelegate
import android.view.View
import android.widget.LinearLayout
import androidx.browser.trusted.TrustedWebActivityServiceConnectionPool
import androidx.recyclerview.widget.LinearSmoothScroller
import com.brightcove.player.edge.`AbstractOfflineCatalog$3`
import com.brightcove.player.edge.`AbstractOfflineCatalog$5`
import com.brightcove.player.network.DownloadManager
import com.brightcove.player.offline.MediaDownloadable
import com.brightcove.player.view.BrightcoveSurfaceView
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.exoplayer2.BasePlayer
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayerImpl
import com.google.android.exoplayer2.ExoPlayerImplInternal
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.PlayerMessage
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.ui.spherical.SphericalSurfaceView
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.util.EventDispatcher
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.google.android.material.button.MaterialButton
import com.google.firebase.components.LazySet
import com.google.firebase.components.OptionalProvider
import com.google.firebase.events.Event
import com.google.firebase.events.EventHandler
import com.google.firebase.inject.Provider
import com.google.firebase.perf.config.DeviceCacheManager
import com.google.firebase.perf.transport.PendingPerfEvent
import com.google.firebase.perf.transport.TransportManager
import velrato.android.common.presentation.keyboard.SoftKeyboardController
import velrato.android.common.presentation.progress.overview.metrics.view.ProgressMetricsFragment
import velrato.android.common.presentation.widget.checkbox.BrandAwareCheckBox
import velrato.android.common.presentation.widget.search.FixedSearchBar
import velrato.android.features.vod.presentation.screen.overview.view.VideoWorkoutOverviewActivity
import velrato.android.ui.activity.presentation.screen.activity.history.view.ParallelLinearLayoutManager
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItemViewHolder
import velrato.android.virtuagym.presentation.screen.challenge.overview.view.ElbeVikActivity
import velrato.android.virtuagym.pro.sportgooi.R
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Runs one of several deferred actions, chosen by [kind], on [target] with [argument].
 */
@Suppress("UNCHECKED_CAST")
class SmoothScrollRunnable private constructor(val kind: Int, val target: Any?, val argument: Any?) : Runnable {
    /**
     * Each branch casts target and argument back to the types its constructor accepted. A kind
     * paired with other types would throw ClassCastException here, so new kinds should only be
     * created through a typed constructor.
     */
    override fun run() {
        when (kind) {
            0 -> {
                TrustedWebActivityServiceConnectionPool.a(
                    target as TrustedWebActivityServiceConnectionPool,
                    argument as Uri
                )
            }

            1 -> {
                `AbstractOfflineCatalog$3`.a(target as `AbstractOfflineCatalog$3`, argument as MediaDownloadable)
            }

            2 -> {
                `AbstractOfflineCatalog$5`.b(target as `AbstractOfflineCatalog$5`, argument as MediaDownloadable)
            }

            3 -> {
                DownloadManager.e(target as DownloadManager, argument as Long?)
            }

            4 -> {
                BrightcoveSurfaceView.a(target as BrightcoveSurfaceView, argument as SurfaceTexture)
            }

            5 -> {
                BrightcoveSurfaceView.SurfaceHolderProxy.a(
                    target as BrightcoveSurfaceView.SurfaceHolderProxy,
                    argument as Surface
                )
            }

            6 -> {
                val service = target as JobInfoSchedulerService
                val parameters = argument as JobParameters
                // Passing false to jobFinished asks the scheduler not to reschedule this job.
                service.jobFinished(parameters, false)
            }

            7 -> {
                ExoPlayerImpl.a0(
                    target as CopyOnWriteArrayList<BasePlayer.ListenerHolder>,
                    argument as BasePlayer.ListenerInvocation
                )
            }

            8 -> {
                val playerInternal = target as ExoPlayerImplInternal
                val message = argument as PlayerMessage
                // The failure is logged and then rethrown unchecked, so it surfaces on whichever
                // thread runs this rather than being lost.
                try {
                    playerInternal.d(message)
                } catch (e: ExoPlaybackException) {
                    Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    throw RuntimeException(e)
                }
            }

            9 -> {
                val dispatcher = target as AudioRendererEventListener.EventDispatcher
                val format = argument as Format
                dispatcher.b.o(format)
            }

            12 -> {
                val surfaceView = target as SphericalSurfaceView
                val texture = argument as SurfaceTexture
                // Both old values are read before being replaced, so they can be released after
                // the swap.
                val oldTexture = surfaceView.U1
                val oldSurface = surfaceView.V1
                surfaceView.U1 = texture
                val surface = Surface(texture)
                surfaceView.V1 = surface
                // The new surface is handed on before the old texture and surface are released, so
                // the previous surface stays valid until the replacement has been delivered.
                val component = surfaceView.W1
                component?.a(surface)
                oldTexture?.release()
                oldSurface?.release()
            }

            13 -> {
                val receiver = target as DefaultBandwidthMeter.ConnectivityActionReceiver
                val meter = argument as DefaultBandwidthMeter
                receiver.b(meter)
            }

            14 -> {
                val handlerAndListener = target as EventDispatcher.HandlerAndListener<Any?>
                val event = argument as EventDispatcher.Event<Any?>
                // While the holder's c flag is set, the event is dropped rather than delivered.
                if (!handlerAndListener.c) {
                    event.c(handlerAndListener.b)
                }
            }

            15 -> {
                val dispatcher = target as VideoRendererEventListener.EventDispatcher
                val surface = argument as Surface
                dispatcher.b.e(surface)
            }

            16 -> {
                val dispatcher = target as VideoRendererEventListener.EventDispatcher
                val format = argument as Format
                dispatcher.b.h(format)
            }

            17 -> {
                val optionalProvider = target as OptionalProvider<Any?>
                val provider = argument as Provider<Any?>
                // Only the first call may pass. Once b no longer holds the OptionalProvider.d
                // sentinel, any later call throws.
                if (optionalProvider.b !== OptionalProvider.d) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // The pending handler is taken and cleared under the lock but invoked after it is
                // released, so g never runs while this monitor is held.
                val handler = synchronized(optionalProvider) {
                    val pending = optionalProvider.a
                    optionalProvider.a = null
                    optionalProvider.b = provider
                    pending
                }
                handler.g(provider)
            }

            18 -> {
                val lazySet = target as LazySet<Any?>
                val provider = argument as Provider<Any?>
                // If b is still null, the provider is queued unresolved. Otherwise provider.get()
                // runs at once, while the lock is held.
                synchronized(lazySet) {
                    if (lazySet.b == null) {
                        lazySet.a.add(provider)
                    } else {
                        lazySet.b.add(provider.get())
                    }
                }
            }

            19 -> {
                val entry = target as Map.Entry<*, *>
                val event = argument as Event<Any?>
                (entry.key as EventHandler<Any?>).a(event)
            }

            20 -> {
                val cacheManager = target as DeviceCacheManager
                val context = argument as Context?
                if (cacheManager.a == null && context != null) {
                    // Mode 0 is Context.MODE_PRIVATE.
                    cacheManager.a = context.getSharedPreferences("FirebasePerfSharedPrefs", 0)
                }
            }

            21 -> {
                val transportManager = target as TransportManager
                val event = argument as PendingPerfEvent
                transportManager.e(event.a, event.b)
            }

            22 -> {
                val view = target as View
                val parent = argument as View
                val rect = Rect()
                // getHitRect reads the current layout position, so this needs the view to be laid
                // out already.
                view.getHitRect(rect)
                val dimensionPixelSize = view.resources.getDimensionPixelSize(R.dimen.keyline1)
                // Every side grows by keyline1. For example, a 48×48 px view with a 16 px keyline
                // gets an 80×80 px touch area.
                rect.top -= dimensionPixelSize
                rect.left -= dimensionPixelSize
                rect.right += dimensionPixelSize
                rect.bottom += dimensionPixelSize
                // A parent holds a single TouchDelegate, so this replaces any delegate set earlier
                // on it.
                parent.setTouchDelegate(TouchDelegate(rect, view))
            }

            23 -> {
                val button = target as MaterialButton
                val color = argument as Int?
                button.setEnabled(true)
                // -1 is opaque white as an ARGB int.
                button.setTextColor(-1)
                button.setBackgroundTintList(
                    ColorStateList.valueOf(color ?: button.resources.getColor(R.color.accent))
                )
            }

            24 -> {
                val view = target as View
                val controller = argument as SoftKeyboardController
                // Focus is requested first because the soft keyboard is shown for the view that
                // currently has focus.
                view.requestFocus()
                controller.inputMethodManager.showSoftInput(view, 0)
            }

            25 -> {
                val fragment = target as ProgressMetricsFragment
                val listItems = argument as List<*>
                // Only surplus rows at the end are removed. For example, 5 children and 3 items
                // removes 2 views starting at index 3. When there are fewer children than items,
                // nothing is added here.
                if ((fragment.view?.findViewById<View>(R.id.container) as LinearLayout).childCount > listItems.size) {
                    val surplus = (fragment.view?.findViewById<View>(R.id.container) as LinearLayout).childCount -
                        listItems.size
                    (fragment.view?.findViewById<View>(R.id.container) as LinearLayout)
                        .removeViews(listItems.size, surplus)
                }
            }

            26 -> {
                val activity = target as VideoWorkoutOverviewActivity
                val searchQuery = argument as String
                (activity.findViewById<View>(androidx.appcompat.R.id.search_bar) as FixedSearchBar).setText(searchQuery)
            }

            27 -> {
                val layoutManager = target as ParallelLinearLayoutManager
                val smoothScroller = argument as LinearSmoothScroller
                // An IllegalArgumentException from starting the scroll is swallowed, so the scroll
                // is simply skipped.
                try {
                    layoutManager.startSmoothScroll(smoothScroller)
                } catch (e: IllegalArgumentException) {
                }
            }

            28 -> {
                val viewHolder = target as ActivityListItemViewHolder
                val parent = argument as View
                val rect = Rect()
                (viewHolder.itemView.findViewById<View>(androidx.appcompat.R.id.checkbox) as BrandAwareCheckBox)
                    .getHitRect(rect)
                // As in kind 22, the checkbox's touch area grows by keyline1 on every side and is
                // routed through the parent.
                val dimensionPixelSize = viewHolder.itemView.resources.getDimensionPixelSize(R.dimen.keyline1)
                rect.top -= dimensionPixelSize
                rect.left -= dimensionPixelSize
                rect.right += dimensionPixelSize
                rect.bottom += dimensionPixelSize
                parent.setTouchDelegate(
                    TouchDelegate(
                        rect,
                        viewHolder.itemView.findViewById<View>(androidx.appcompat.R.id.checkbox) as BrandAwareCheckBox
                    )
                )
            }

            else -> {
                // Of the kinds the constructors create, only 29 reaches this branch.
                val activity = target as ElbeVikActivity
                val searchQuery = argument as String
                (activity.findViewById<View>(androidx.appcompat.R.id.search_bar) as FixedSearchBar).setText(searchQuery)
            }
        }
    }

    /**
     * The kind follows from the static types of the arguments at the call site. Two overloads that
     * share a first parameter type, such as the View pair here or the VideoRendererEventListener
     * pair, are told apart only by the second type.
     */
    constructor(view: View?, parent: View?) : this(22, view, parent)

    constructor(view: View?, controller: SoftKeyboardController?) : this(24, view, controller)

    constructor(pool: TrustedWebActivityServiceConnectionPool?, uri: Uri?) : this(0, pool, uri)

    constructor(catalog: `AbstractOfflineCatalog$3`?, downloadable: MediaDownloadable?) : this(1, catalog, downloadable)

    constructor(catalog: `AbstractOfflineCatalog$5`?, downloadable: MediaDownloadable?) : this(2, catalog, downloadable)

    /**
     * A null id is passed through unchanged to DownloadManager.e.
     */
    constructor(downloadManager: DownloadManager?, id: Long?) : this(3, downloadManager, id)

    constructor(proxy: BrightcoveSurfaceView.SurfaceHolderProxy?, surface: Surface?) : this(5, proxy, surface)

    constructor(surfaceView: BrightcoveSurfaceView?, texture: SurfaceTexture?) : this(4, surfaceView, texture)

    constructor(service: JobInfoSchedulerService?, parameters: JobParameters?) : this(6, service, parameters)

    constructor(playerInternal: ExoPlayerImplInternal?, message: PlayerMessage?) : this(8, playerInternal, message)

    constructor(dispatcher: AudioRendererEventListener.EventDispatcher?, format: Format?) : this(9, dispatcher, format)

    constructor(surfaceView: SphericalSurfaceView?, texture: SurfaceTexture?) : this(12, surfaceView, texture)

    constructor(
        receiver: DefaultBandwidthMeter.ConnectivityActionReceiver?,
        meter: DefaultBandwidthMeter?
    ) : this(13, receiver, meter)

    constructor(
        handlerAndListener: EventDispatcher.HandlerAndListener<*>?,
        event: EventDispatcher.Event<*>?
    ) : this(14, handlerAndListener, event)

    /**
     * This overload differs from the Format one below only by its second parameter, which selects
     * kind 15 instead of 16.
     */
    constructor(dispatcher: VideoRendererEventListener.EventDispatcher?, surface: Surface?) : this(15, dispatcher, surface)

    constructor(dispatcher: VideoRendererEventListener.EventDispatcher?, format: Format?) : this(16, dispatcher, format)

    constructor(button: MaterialButton?, color: Int?) : this(23, button, color)

    constructor(lazySet: LazySet<*>?, provider: Provider<*>?) : this(18, lazySet, provider)

    constructor(optionalProvider: OptionalProvider<*>?, provider: Provider<*>?) : this(17, optionalProvider, provider)

    constructor(cacheManager: DeviceCacheManager?, context: Context?) : this(20, cacheManager, context)

    constructor(transportManager: TransportManager?, event: PendingPerfEvent?) : this(21, transportManager, event)

    constructor(fragment: ProgressMetricsFragment?, listItems: List<*>?) : this(25, fragment, listItems)

    constructor(activity: VideoWorkoutOverviewActivity?, searchQuery: String?) : this(26, activity, searchQuery)

    constructor(
        layoutManager: ParallelLinearLayoutManager?,
        smoothScroller: LinearSmoothScroller?
    ) : this(27, layoutManager, smoothScroller)

    constructor(viewHolder: ActivityListItemViewHolder?, parent: View?) : this(28, viewHolder, parent)

    constructor(activity: ElbeVikActivity?, searchQuery: String?) : this(29, activity, searchQuery)

    constructor(entry: Map.Entry<*, *>?, event: Event<*>?) : this(19, entry, event)

    constructor(
        listeners: CopyOnWriteArrayList<*>?,
        invocation: BasePlayer.ListenerInvocation?
    ) : this(7, listeners, invocation)
}
