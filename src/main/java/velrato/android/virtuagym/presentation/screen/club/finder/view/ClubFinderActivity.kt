/*
 * Shows clubs as clustered markers on a Google map, loads the clubs inside the visible region from
 * the club search API, and slides a FAB and list footers with camera animations. onCreate wires
 * the views, points the singleton animator handler at them, copies service filters from the
 * intent, and then asks for the map asynchronously. onMapReady creates the cluster manager, the
 * marker and cluster click handling, and a location client. Loading runs refreshClubsInRegion,
 * then handleClubsLoaded, which merges new clubs into drawnClubMarkers and listItems, drops those
 * off screen, reclusters and emits clubDataUpdated. Camera moves reload clubs only while the
 * cluster manager's refreshEnabled is true: selection and map animations turn it off, and
 * settle-polling runnables turn it back on.
 */
package velrato.android.virtuagym.presentation.screen.club.finder.view

import android.Manifest
import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.RemoteException
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Button
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.github.clans.fab.FloatingActionButton
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.UiSettings
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.material.snackbar.Snackbar
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.common.data.rxjava.OnErrorLogException
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.club.jsonmodel.ClubV1JsonModel
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.domain.db.club.ClubRepository
import velrato.android.common.extensions.RxJavaExtensionsUtils
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.permission.PermissionRequester
import velrato.android.common.presentation.permission.PermissionResult
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.animation.SimpleAnimatorListener
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.club.detail.model.ClubDetailItemMapper
import velrato.android.virtuagym.presentation.screen.club.finder.view.backstackhandler.FragmentBackStackHandler
import velrato.android.virtuagym.presentation.screen.club.finder.view.backstackhandler.FragmentBackStackHandlerBus
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.ClusterManager
import velrato.android.virtuagym.presentation.screen.club.finder.view.fab.ClubFinderFabClickListener
import velrato.android.virtuagym.presentation.screen.club.finder.view.fab.ClubFinderFabContainer
import velrato.android.virtuagym.presentation.screen.club.finder.view.footer.ClubFinderFooterContainer
import velrato.android.virtuagym.presentation.screen.club.finder.view.footer.ClubFinderFooterGestureListener
import velrato.android.virtuagym.presentation.screen.club.finder.view.list.ClubFinderListItem
import velrato.android.virtuagym.presentation.screen.club.finder.view.list.ClubFinderListItemViewHolder
import velrato.android.virtuagym.presentation.screen.club.finder.view.map.ClubMarker
import velrato.android.virtuagym.pro.sportgooi.R
import app.dispatch.DeferredActionRunnable
import app.actions.FunctionCallAction
import app.actions.MultiActionHandler
import app.dispatch.ClickDispatcher
import app.ui.history.WindowInsetsHandler
import app.touch.listeners.ViewTouchListener
import clubfinder.listeners.ClubFinderActionHandler
import clubfinder.listeners.ClubFinderConnectionFailedListener
import clubfinder.listeners.ClubFinderRunnable
import app.animation.UiActionRunnable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import java.io.IOException
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.coroutines.launch

class ClubFinderActivity : BaseActivity(), OnMapReadyCallback {

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var clubDetailItemMapper: ClubDetailItemMapper

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var accentColor: AccentColor

    @Inject
    lateinit var clubFinderBus: ClubFinderBus

    @Inject
    lateinit var fragmentBackStackHandlerBus: FragmentBackStackHandlerBus

    @Inject
    lateinit var retrofitApiClient: RetrofitApiClient

    @Inject
    lateinit var analyticsInteractor: FirebaseAnalyticsInteractor

    @Inject
    lateinit var permissionRequester: PermissionRequester

    @Inject
    lateinit var clubRepository: ClubRepository

    /**
     * Assigned only in onMapReady, so refreshClubsInRegion, handleClubsLoaded and the
     * camera-polling closures must not run before the map is ready; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var googleMap: GoogleMap
    /**
     * Stays null until onMapReady; most callers dereference it with !!, so they also assume the
     * map is ready.
     */
    var clusterManager: ClubClusterManager? = null
    /**
     * Built in onMapReady with the location API; onPause disconnects it only when it exists and is
     * connected, so pausing earlier leaves it untouched.
     */
    var googleApiClient: GoogleApiClient? = null
    /**
     * The map marker that currently carries the selected icon. A second tap on it opens club
     * detail, and handleClubsLoaded keeps the club at its coordinates even when it scrolls off
     * screen.
     */
    var selectedMarker: Marker? = null

    /**
     * Holds the bus subscriptions made in onResume and the current-club fallback query; clear() in
     * onPause unsubscribes them but leaves the composite reusable for the next onResume.
     */
    val subscriptions = CompositeSubscription()
    var fragmentBackStackHandler: FragmentBackStackHandler? = null
    /**
     * Set to true only by the permission callback in onMapReady; while it is false, onMapReady
     * asks for coarse location.
     */
    var locationPermissionGranted = false

    /**
     * Kept parallel to listItems: both grow in the same order in handleClubsLoaded and shrink at
     * the same index, so position i in each list refers to the same club.
     */
    val drawnClubMarkers = ArrayList<ClubMarker>()
    /**
     * Staging list for one load: filled with the new clubs, handed to the clustering algorithm,
     * moved into drawnClubMarkers and then cleared.
     */
    val pendingClubMarkers = ArrayList<ClubMarker>()
    val listItems = ArrayList<ClubFinderListItem>()
    /**
     * The same list instance goes to the FAB listener and into every club search as the service
     * filter.
     */
    var serviceFilters = ArrayList<String>()

    /**
     * One shared listener sets the bottom margin from the window insets for the FAB container and
     * both footer containers.
     */
    val windowInsetsListener: View.OnApplyWindowInsetsListener = WindowInsetsHandler.BOTTOM_MARGIN

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_club_finder)
        // The state handler is a process-wide singleton, so it is reset to 0 here;
        // handleClubsLoaded reads this state to choose the animation that follows a load.
        ClubFinderStateHandler.getInstance().changeState(0)

        // Injection must come before the injected fields are first read, for example userDetails
        // and accentColor just below.
        Injector.getActivityComponent(this).injectClubFinderActivity(this)

        findViewById<ClubFinderFabContainer>(R.id.club_finder_fab_container).setOnApplyWindowInsetsListener(windowInsetsListener)
        findViewById<ClubFinderFooterContainer>(R.id.club_finder_list_footer_container).setOnApplyWindowInsetsListener(windowInsetsListener)
        findViewById<ClubFinderFooterContainer>(R.id.club_finder_item_footer_container).setOnApplyWindowInsetsListener(windowInsetsListener)

        findViewById<BrandAwareToolbar>(R.id.toolbar).visibility = View.GONE
        findViewById<BrandAwareToolbar>(R.id.toolbar).setTitle(R.string.clubinfo_finder)
        findViewById<BrandAwareToolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
        // The top padding equals the status bar height, so the toolbar's content sits below the
        // transparent status bar set further down.
        findViewById<BrandAwareToolbar>(R.id.toolbar).setPadding(0, UIExtensionsUtils.getStatusBarHeight(resources), 0, 0)
        findViewById<BrandAwareToolbar>(R.id.toolbar).setNavigationOnClickListener(ClickDispatcher(this))

        // Stand-in: UserDetails has no Velrato-staff flag; club staff access is the closest one.
        if (userDetails.hasStaffAccess()) {
            // The FAB's normal, pressed and ripple colours all take the accent colour, so the
            // button looks the same in every touch state.
            val brandedAccentColor = accentColor.getColor()
            findViewById<FloatingActionButton>(R.id.fab).colorRipple = brandedAccentColor
            findViewById<FloatingActionButton>(R.id.fab).colorNormal = brandedAccentColor
            findViewById<FloatingActionButton>(R.id.fab).colorPressed = brandedAccentColor
        }

        // The listener keeps this list reference, so filters added later from the intent extra are
        // visible to it.
        findViewById<FloatingActionButton>(R.id.fab).setOnClickListener(ClubFinderFabClickListener(serviceFilters))

        val tapAndDragGestureListener = ClubFinderFooterGestureListener()
        val dragAndTapGestureDetector = DragAndTapGestureDetector(this, tapAndDragGestureListener)
        // Touches on the list footer button go through a detector that separates drags from taps
        // and reports them to the footer gesture listener.
        findViewById<Button>(R.id.club_finder_list_footer).setOnTouchListener(ViewTouchListener(dragAndTapGestureDetector))

        // The handler is a singleton; these assignments point it at this activity's views, and a
        // later instance of the activity overwrites them.
        val animatorHandler = ClubFinderAnimatorHandler.getInstance()
        animatorHandler.fabContainer = findViewById(R.id.club_finder_fab_container)
        animatorHandler.footerContainer = findViewById(R.id.club_finder_list_footer_container)
        animatorHandler.footerContainerAlt = findViewById(R.id.club_finder_item_footer_container)
        animatorHandler.activity = this

        setSystemUI(BaseActivity.SystemUiDisplayOptions.TRANSPARENT_STATUSBAR_REGULAR_NAV)
        // Requests a fresh inset pass so the inset listeners set above run with the transparent
        // status bar layout.
        window.decorView.requestApplyInsets()

        // Added to the list the FAB listener already holds, so that listener sees the same
        // filters used for searches.
        intent.getStringArrayListExtra("extra_services")?.let { serviceFilters.addAll(it) }

        fragmentBackStackHandler = FragmentBackStackHandler(supportFragmentManager)
        (supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync(this@ClubFinderActivity)
    }

    override fun onResume() {
        super.onResume()
        // Each stream gets its own ClubFinderActionHandler with a distinct int code. Because these
        // are added on resume and cleared on pause, bus events are handled only while the activity
        // is in the foreground.
        subscriptions.add(RxJavaExtensionsUtils.subscribeWith(ClubFinderBus.searchDialogResults, ClubFinderActionHandler(this, 2)))
        subscriptions.add(RxJavaExtensionsUtils.subscribeWith(ClubFinderBus.stateChanged, ClubFinderActionHandler(this, 1)))
        subscriptions.add(RxJavaExtensionsUtils.subscribeWith(FragmentBackStackHandlerBus.onBackStackPopped, ClubFinderActionHandler(this, 0)))
        subscriptions.add(RxJavaExtensionsUtils.subscribeWith(ClubFinderBus.footerSingleTapUp, ClubFinderActionHandler(this, 3)))
        subscriptions.add(RxJavaExtensionsUtils.subscribeWith(ClubFinderBus.footerDraggedUp, ClubFinderActionHandler(this, 4)))
        subscriptions.add(RxJavaExtensionsUtils.subscribeWith(ClubFinderBus.listItemClicked, ClubFinderActionHandler(this, 5)))
        analyticsInteractor.trackScreen(AnalyticsScreen.CLUB_FINDER)
    }

    override fun onPause() {
        super.onPause()
        // Null when the map never became ready.
        if (googleApiClient != null) {
            if (googleApiClient!!.isConnected) {
                googleApiClient!!.disconnect()
            }
        }
        subscriptions.clear()
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish so that the slide-out-to-the-right transition replaces the
        // default exit animation.
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    override fun onMapReady(map: GoogleMap) {
        if (!locationPermissionGranted) {
            // The action's function sets locationPermissionGranted without reading the
            // PermissionResult; the actual location access in ClubMapConnectionCallback checks the
            // permissions again itself.
            permissionRequester.requestPermission(Manifest.permission.ACCESS_COARSE_LOCATION,
                    FunctionCallAction({ _: PermissionResult -> locationPermissionGranted = true; null }, 12))
        }

        googleMap = map
        val uiSettings: UiSettings = map.uiSettings
        // Turns off the map toolbar that Google Maps shows on marker taps.
        uiSettings.isMapToolbarEnabled = false

        // The one cluster manager serves both as the camera-change listener, which drives the
        // debounced reloads, and as the marker-click listener.
        val manager = ClubClusterManager(this, googleMap)
        clusterManager = manager
        try {
            googleMap.setOnCameraChangeListener(manager)
        } catch (e: RemoteException) {
            // RemoteException is wrapped in the unchecked RuntimeRemoteException, so it surfaces
            // as a crash rather than being handled here.
            throw RuntimeRemoteException(e)
        }
        val markerClickListener = clusterManager
        try {
            if (markerClickListener == null) {
                googleMap.setOnMarkerClickListener(null)
            } else {
                googleMap.setOnMarkerClickListener(markerClickListener)
            }
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }

        clusterManager!!.renderer.setOnClusterItemClickListener(ClusterManager.OnClusterItemClickListener<ClubMarker> { marker, clickedClusterMarker ->
            val animatorHandler = ClubFinderAnimatorHandler.getInstance()
            // True only when a marker is already selected and the tapped marker has the same id,
            // i.e. a second tap on the same marker.
            val isClickEvent = selectedMarker != null &&
                    (try {
                        clickedClusterMarker.id
                    } catch (e: RemoteException) {
                        throw RuntimeRemoteException(e)
                    }) == (try {
                        selectedMarker!!.id
                    } catch (e: RemoteException) {
                        throw RuntimeRemoteException(e)
                    })

            if (isClickEvent) {
                val item = clubDetailItemMapper.toClubDetailItem(marker.clubJson)
                // A detail item opened from the map is marked with canSwitch set to false.
                item.canSwitch = false
                navigator.openClubDetail(item)
            } else {
                // Selection order: grey out the old marker, paint the tapped one, remember it, and
                // tell the renderer. Refresh is then disabled so that the camera movement that
                // follows does not reload clubs until something re-enables it.
                resetSelectedMarker()
                setMarkerIcon(clickedClusterMarker, BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_selected))
                selectedMarker = clickedClusterMarker
                clusterManager!!.renderer.setSelectedMarker(clickedClusterMarker)
                clusterManager!!.refreshEnabled = false

                // The item footer is bound to the tapped club now, and the posted closure acts on
                // it 200 ms later.
                val clubFinderListItemViewHolder = ClubFinderListItemViewHolder(findViewById(R.id.club_finder_item_footer))
                clubFinderListItemViewHolder.bind(ClubFinderListItem(marker.clubJson))
                val handler = Handler()
                handler.postDelayed(ClubFinderActivityOnClusterItemClickedClosure(this@ClubFinderActivity, animatorHandler, handler), 200)
            }
            false
        })

        clusterManager!!.renderer.setOnClusterClickListener(ClusterManager.OnClusterClickListener<ClubMarker> { cluster ->
            val cameraPositionBuilder = CameraPosition.Builder()
            cameraPositionBuilder.target(cluster.position)
            // Zooms two levels past the current zoom, centred on the cluster; for example, zoom 10
            // becomes 12.
            cameraPositionBuilder.zoom(googleMap.cameraPosition.zoom + 2)

            val cameraPos = cameraPositionBuilder.build()
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPos))

            val handler = Handler()
            handler.postDelayed(ClubFinderActivityOnClusterClickedClosure(this, handler), 200)
            // Returns true for a cluster tap, while the item listener above returns false.
            true
        })

        // The connection callback either centres the map on the last known location or falls back
        // to the current club.
        val googleApiClientBuilder = GoogleApiClient.Builder(this)
        googleApiClientBuilder.addConnectionCallbacks(ClubMapConnectionCallback())
        googleApiClientBuilder.addOnConnectionFailedListener(ClubFinderConnectionFailedListener(this))
        googleApiClientBuilder.addApi(LocationServices.API)
        googleApiClient = googleApiClientBuilder.build()
        // Schedules ClubFinderRunnable with code 0 for 400 ms after the map is set up.
        Handler().postDelayed(ClubFinderRunnable(this@ClubFinderActivity, 0), 400)
    }

    /**
     * Any failure is printed rather than thrown, including the NullPointerException from !! when
     * the marker is null, so callers never see an exception from this method.
     */
    fun setMarkerIcon(marker: Marker?, bitmapDescriptor: BitmapDescriptor) {
        try {
            try {
                marker!!.setIcon(bitmapDescriptor)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Does nothing when no marker is selected; otherwise it restores the default icon and clears
     * the selection.
     */
    fun resetSelectedMarker() {
        if (hasSelectedMarker()) {
            val greyBitmap = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_default)
            setMarkerIcon(selectedMarker, greyBitmap)
            selectedMarker = null
        }
    }

    /**
     * Creates an animator that scrolls the camera position in the map by the given amount.
     *
     * @param animateTo The end value to animate the camera to.
     * @return The ValueAnimator.
     */
    fun createMapAnimator(animateTo: Float): ValueAnimator {
        // Animates from 0 to animateTo. The update listener turns each frame into a relative
        // vertical scroll, so the frames add up to a total scroll of -animateTo pixels. Refresh is
        // disabled when the animation starts, and ClubFinderRunnable code 3 runs 500 ms after it
        // ends.
        val valueAnimator = ValueAnimator.ofFloat(0f, animateTo)
        valueAnimator.addUpdateListener(MapCameraAnimatorUpdateListener())
        valueAnimator.interpolator = AccelerateDecelerateInterpolator()
        valueAnimator.addListener(object : SimpleAnimatorListener() {
            override fun onAnimationStart(animator: Animator) {
                clusterManager!!.refreshEnabled = false
            }

            override fun onAnimationEnd(animator: Animator) {
                val handler = Handler()
                handler.postDelayed(ClubFinderRunnable(this@ClubFinderActivity, 3), 500)
            }
        })
        return valueAnimator
    }

    /**
     * Creates an animator that scrolls the camera position in the map by minus a quarter of the screen height.
     *
     * @return The ValueAnimator.
     */
    fun createHideAnimator(): ValueAnimator {
        // For example, a screen 1920 px high gives an animation to -480, which scrolls the camera
        // 480 px in total.
        return createMapAnimator(-quarterScreenHeight)
    }

    /**
     * Gets a quarter of the screen height in pixels.
     *
     * @return The height.
     */
    val quarterScreenHeight: Float
        get() {
            return try {
                resources.displayMetrics.heightPixels.toFloat() / 4f
            } catch (exception: IllegalStateException) {
                // Returning 0 here makes createHideAnimator a no-op scroll instead of throwing.
                0f
            }
        }

    /**
     * Checks whether a marker is currently selected.
     *
     * @return True or false.
     */
    fun hasSelectedMarker(): Boolean {
        return selectedMarker != null
    }

    inner class MapCameraAnimatorUpdateListener : ValueAnimator.AnimatorUpdateListener {
        /**
         * Starts at 0 to match the animator's start value; the first delta is measured from it.
         */
        var lastAnimatedValue: Float = 0.toFloat()

        override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
            val cameraUpdate: CameraUpdate
            val value = valueAnimator.animatedValue as Float
            // The delta runs from the last value to the current one; for values 0, -100 and -250
            // the scrolls are 100 and 150, which is 250 px in total.
            val dirtyDeltaY = lastAnimatedValue - value

            try {
                cameraUpdate = CameraUpdateFactory.scrollBy(0f, dirtyDeltaY)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }

            googleMap.moveCamera(cameraUpdate)
            lastAnimatedValue = value
        }
    }

    inner class ClubMapConnectionCallback : GoogleApiClient.ConnectionCallbacks {
        @SuppressLint("MissingPermission")
        override fun onConnected(bundle: Bundle?) {
            // Either fine or coarse permission is enough to ask for the last location.
            val permissionFine = ContextCompat.checkSelfPermission(this@ClubFinderActivity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            val permissionCoarse = ContextCompat.checkSelfPermission(this@ClubFinderActivity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

            // Any exception from getLastLocation is treated like having no location, which sends
            // the flow to the current-club fallback.
            val location: Location? = if (permissionFine || permissionCoarse) {
                // The last known location of the fused location provider; null when there is none.
                try {
                    LocationServices.FusedLocationApi.getLastLocation(googleApiClient!!)
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }

            if (location != null) {
                val currentLocation = LatLng(location.latitude, location.longitude)

                // We center on the user's location with a zoom level of 11 if it was retrieved
                val cameraPositionBuilder = CameraPosition.Builder()
                cameraPositionBuilder.target(currentLocation)
                cameraPositionBuilder.zoom(11f)
                val cameraPos = cameraPositionBuilder.build()
                googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPos))

                // After the camera animation starts, the closure polls the camera position every
                // 200 ms, starting 500 ms from now. Once two readings match, it enables refresh
                // and loads the clubs in the region.
                val handler = Handler()
                handler.postDelayed(ClubFinderActivityClubMapConnectionCallbackOnConnectedClosure(this@ClubFinderActivity, handler), 500)
            } else {
                // Failed to retrieve location, fall back to the data from the club repository
                clubRepository.getCurrentClub()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(MultiActionHandler(this, this@ClubFinderActivity), OnErrorLogException())
                        .also {
                            subscriptions.add(it)
                        }
            }
        }

        /**
         * Suspension is ignored; no state is reset.
         */
        override fun onConnectionSuspended(i: Int) {}
    }

    /**
     * Debounces region reloads while the camera moves, and only while refreshEnabled is true.
     */
    inner class ClubClusterManager(context: Context, map: GoogleMap)
        : ClusterManager<ClubMarker>(context, map) {

        /**
         * When enabled, a new refresh handler is posted with a delay, which will allow the handler
         * to cut out any deferred refreshing if it has been repeatedly posted in a short time frame
         */
        var refreshEnabled: Boolean = false

        /**
         * The no-arg Handler binds to the looper of the thread that builds the manager; onMapReady
         * builds it on the main thread.
         */
        var handler = Handler()
        val refreshRunnable: Runnable

        val refreshDelayMs = 250

        init {
            // The refresh work is ClubFinderRunnable with code 2, reused for every post so that
            // removeCallbacks can find it.
            refreshRunnable = ClubFinderRunnable(this@ClubFinderActivity, 2)
        }

        /**
         * Each change cancels the pending refresh and posts it again; for changes at 0, 100 and
         * 200 ms, the refresh runs once, at 450 ms.
         */
        override fun onCameraChange(cameraPosition: CameraPosition) {
            if (refreshEnabled) {
                handler.removeCallbacks(refreshRunnable)
                handler.postDelayed(refreshRunnable, refreshDelayMs.toLong())
            }
        }
    }

    /**
     * An empty event type emitted on clubDataUpdated after each load.
     */
    inner class ClubDataUpdated

    /**
     * The visible bounds are read on the main thread before the coroutine starts. The coroutine
     * belongs to lifecycleScope, so it is cancelled when the activity is destroyed.
     */
    fun refreshClubsInRegion() {
        val currentRegion = googleMap.projection.visibleRegion.latLngBounds
        lifecycleScope.launch {
            try {
                // The request sends the user id, the north-east and south-west corners of the
                // view, and the service filters.
                val response = retrofitApiClient
                        .clubSearchApi
                        .getClubsInLocation(
                                userDetails.userId.toLong(),
                                currentRegion.northeast.latitude,
                                currentRegion.southwest.latitude,
                                currentRegion.northeast.longitude,
                                currentRegion.southwest.longitude,
                                serviceFilters,
                        )
                handleClubsLoaded(response.body()!!.result)
            } catch (e: Throwable) {
                // Any throwable, including a null body hit by !!, ends in the same no-network
                // snackbar, and the markers stay as they were.
                Snackbar.make(findViewById<RelativeLayout>(R.id.root_view), R.string.error_no_network_connection, Snackbar.LENGTH_LONG)
                        .show()
            }
        }
    }

    /**
     * Accepts only clubs not already drawn (matched by club id) that have a GPS location. They are
     * added to the algorithm under its write lock, markers outside the view are pruned, the
     * clusters are rebuilt, and listeners are notified.
     */
    internal fun handleClubsLoaded(clubList: List<ClubV1JsonModel>) {
        val receivedClubs = clubList
        try {
            var i = 0
            val size = receivedClubs.size - 1
            // i is incremented before indexing, so the loop covers indexes 0 to size; an empty
            // list gives size -1 and skips the loop.
            if (i <= size) {
                do {
                    i++
                    val newClubJson = receivedClubs[i - 1]
                    var isAlreadyRendered = false
                    // A linear scan of drawnClubMarkers for each received club, so the cost grows
                    // with received times drawn.
                    for (drawnClubMarker in drawnClubMarkers) {
                        if (drawnClubMarker.clubId == newClubJson.club_id) {
                            isAlreadyRendered = true
                            break
                        }
                    }
                    if (!isAlreadyRendered) {
                        // Don't add a marker if the club has no location for whatever reason
                        if (newClubJson.gps_location != null) {
                            pendingClubMarkers.add(ClubMarker(newClubJson))
                            listItems.add(ClubFinderListItem(newClubJson))
                        }
                    }
                } while (i <= size)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // The algorithm is changed only while holding the manager's write lock, and the unlock
        // sits in finally so that an exception cannot leave the lock held.
        clusterManager!!.algorithmLock.writeLock().lock()
        try {
            clusterManager!!.algorithm.addItems(pendingClubMarkers)
        } finally {
            clusterManager!!.algorithmLock.writeLock().unlock()
        }
        // Pending markers move to drawnClubMarkers in the same order as the list items were added,
        // which keeps the two lists parallel.
        drawnClubMarkers.addAll(pendingClubMarkers)
        pendingClubMarkers.clear()

        // iterate over all markers and remove the ones that are outside of the current screen
        val currentRegion = googleMap.projection.visibleRegion.latLngBounds
        var index = 0
        // Walks drawnClubMarkers while removing from it; after a removal, index-- followed by
        // index++ re-checks the element that has shifted into the same slot.
        while (index < drawnClubMarkers.size) {
            val drawnClubMarker = drawnClubMarkers[index]
            if (!currentRegion.contains(drawnClubMarker.position)) {
                // don't remove the marker if it's the selected one
                if (hasSelectedMarker()) {
                    val selectedPosition = selectedMarker!!.position
                    // The selected marker is matched by exact latitude and longitude, and the club
                    // at those coordinates is kept.
                    if (drawnClubMarker.position.latitude == selectedPosition.latitude &&
                            drawnClubMarker.position.longitude == selectedPosition.longitude) {
                        index++
                        continue
                    }
                }
                // The position from indexOf is used for both the algorithm removal and
                // listItems.removeAt, relying on the lists being parallel.
                val index2 = drawnClubMarkers.indexOf(drawnClubMarker)
                clusterManager!!.algorithmLock.writeLock().lock()
                try {
                    clusterManager!!.algorithm.removeItem(index2)
                } finally {
                    clusterManager!!.algorithmLock.writeLock().unlock()
                }
                drawnClubMarkers.remove(drawnClubMarker)
                listItems.removeAt(index2)
                index--
            }
            index++
        }

        // The clusters are rebuilt once, after all additions and removals.
        clusterManager!!.cluster()

        RxJavaExtensionsUtils.emit(ClubFinderBus.clubDataUpdated, ClubDataUpdated())

        val animatorHandler = ClubFinderAnimatorHandler.getInstance()
        // When the shared state is 0, DeferredActionRunnable runs with the animator handler after
        // 200 ms; when it is 7, UiActionRunnable runs. Any other state posts nothing.
        when (ClubFinderStateHandler.getInstance().state) {
            0 -> Handler().postDelayed(DeferredActionRunnable(handler = animatorHandler), 200)
            7 -> Handler().postDelayed(UiActionRunnable(this, animatorHandler), 200)
        }
    }

    companion object {}
}
