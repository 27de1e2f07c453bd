package velrato.android.virtuagym.presentation.screen.home.overview.model

import android.content.Context
import com.google.android.gms.vision.barcode.BarcodeDetector
import rx.Single
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.features.zallafen.domain.model.jstyle.device.go.ZallaFenGo
import velrato.android.features.zallafen.domain.model.pulse.ZallaFenPulse
import javax.inject.Inject

/**
 * Decides which items the navigation FAB offers, from the club's features and the device
 * capabilities.
 */
class NavigationFabInteractor @Inject constructor() {

    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var clubFeatures: ClubFeatures
    @Inject lateinit var zallaFenGo: ZallaFenGo
    @Inject lateinit var zallaFenPulse: ZallaFenPulse
    @Inject lateinit var context: Context

    /**
     * Set by [refresh]; stays null when the barcode detector can't be built on this device.
     */
    var barcodeDetector: BarcodeDetector? = null

    /**
     * Builds the barcode detector when subscribed. Building it can throw on devices without the
     * vision module; the Single still succeeds and the detector stays unset.
     */
    fun refresh(): Single<Any?> = Single.fromCallable {
        try {
            barcodeDetector = BarcodeDetector.Builder(context).build()
        } catch (unused: Throwable) {
            // failure is ignored, the detector stays unset
        }
        null
    }

    fun getNavigationItems(): List<NavigationItem> {
        val items = mutableListOf<NavigationItem>()
        if (clubFeatures.isClubPlansEnabled() || clubFeatures.isPlatformPlansEnabled() || clubFeatures.isPlanCreationEnabled()) {
            items.add(NavigationItem.WORKOUTS)
        }
        if (clubFeatures.isVideoWorkoutsEnabled() || clubFeatures.isFitnessOnDemandEnabled()) {
            items.add(NavigationItem.VIDEO_WORKOUT)
        }
        if (clubFeatures.isActivityCalendarEnabled()) {
            items.add(NavigationItem.ACTIVITIES)
        }
        if (clubFeatures.isProgressTrackerEnabled()) {
            items.add(NavigationItem.PROGRESS)
        }
        if (clubFeatures.isChallengesEnabled()) {
            items.add(NavigationItem.CHALLENGES)
        }
        // Scanning needs the club's QR codes and a detector that works on this device.
        if (clubFeatures.isQrCodesEnabled() && barcodeDetector?.isOperational == true) {
            items.add(NavigationItem.SCAN_QR)
        }
        return items
    }
}
