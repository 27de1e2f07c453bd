package velrato.android.virtuagym.presentation.screen.settings.profile.presenter

import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.data.unit.DistanceUnit
import velrato.android.common.data.unit.WeightUnit
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.conversion.WeightConverter
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.sync.worker.SyncWorker
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.extensions.observeWorkStateDefaults
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.virtuagym.domain.sync.worker.FitnessSyncWorkerType
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject
import velrato.android.common.data.Gender

/**
 * Presenter for the account settings screen; `view` must be assigned before any method runs, since
 * it is a lateinit that every path touches.
 */
class AccountSettingsPresenter @Inject constructor() : ScreenPresenter() {

    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var clubFeatures: ClubFeatures
    @Inject lateinit var networkDetector: NetworkDetector
    @Inject lateinit var weightConverter: WeightConverter
    @Inject lateinit var firebaseAnalyticsInteractor: FirebaseAnalyticsInteractor
    @Inject lateinit var syncWorkerManager: SyncWorkerManager

    lateinit var view: View

    /**
     * Set when a unit change is waiting on a sync; the success branch of queueFullSync clears the
     * flag, and the failure branch flips the unit back and clears it.
     */
    var shouldToggleWeightUnit: Boolean = false
    var shouldToggleDistanceUnit: Boolean = false

    val subscriptions = CompositeSubscription()

    /**
     * Success always refreshes the view, while failure only acts when a unit toggle is pending, so
     * a failed plain sync leaves progress and refresh indicators showing.
     */
    fun queueFullSync() {
        syncWorkerManager.enqueueSyncWithDefaults(FitnessSyncWorkerType.FULL_SYNC.type).observeWorkStateDefaults(
            {
                // The synced unit changes are no longer pending, so a later failed sync leaves them.
                shouldToggleWeightUnit = false
                shouldToggleDistanceUnit = false
                view.hideProgress()
                view.hideRefreshing()
                updateView()
            },
            { failure ->
                var message = failure.message
                // The no-network case swaps the sync's own failure text for a message the view
                // supplies.
                if (failure.reason == SyncWorker.SyncFailure.Type.NO_NETWORK) message = view.getNoNetworkMessage()
                // A failed sync reverts the pending unit changes
                if (shouldToggleDistanceUnit || shouldToggleWeightUnit) {
                    view.hideProgress()
                    // Flipping is a plain swap: KG becomes LBS and anything else becomes KG, so
                    // the revert is exact only while these two units are the only values.
                    if (shouldToggleWeightUnit) {
                        if (userDetails.weightUnit == WeightUnit.KG)
                            userDetails.setWeightUnit(WeightUnit.LBS)
                        else
                            userDetails.setWeightUnit(WeightUnit.KG)
                        shouldToggleWeightUnit = false
                    }
                    if (shouldToggleDistanceUnit) {
                        if (userDetails.distanceUnit == DistanceUnit.KM)
                            userDetails.setDistanceUnit(DistanceUnit.MILES)
                        else
                            userDetails.setDistanceUnit(DistanceUnit.KM)
                        shouldToggleDistanceUnit = false
                    }
                    view.showMessage(message)
                    view.hideRefreshing()
                    updateView()
                }
            }
        )
    }

    /**
     * Stores the gender picked in the dialog (setGender also bumps the last-modified time) and
     * shows it.
     */
    fun onGenderSelected(gender: Gender) {
        userDetails.setGender(gender)
        view.hideRefreshing()
        view.showUserInfo()
    }

    fun updateView() {
        // Only the first matching branch runs, so a user with coaching features never sees the
        // non-fitness club extras or the act-as-user option; the height row's value
        // (showLogoutOption) is filled for coaches too.
        when {
            userDetails.hasCoachingFeatures() -> {
                view.showUserInfo()
                view.showSocialLinks()
                view.showLogoutOption()
            }
            clubFeatures.isNonFitnessClub() -> {
                view.showUserInfo()
                view.showSocialLinks()
                view.showPremiumBadge()
            }
            VelratoAppBase.prefs.getBoolean("dev.act_as_user", false) -> {
                view.showActAsUserOption()
                view.showActAsUserHint()
            }
            else -> {
                view.showLogoutOption()
                view.showBasicOptions()
            }
        }
        // The offline state is re-evaluated on every update, so calling updateView after
        // reconnecting clears it.
        if (!networkDetector.isConnected) {
            view.showOfflineState()
        } else {
            view.hideOfflineState()
        }
        if (clubFeatures.isGenderOptionsHidden()) view.showClubOption()
    }

    interface View {
        fun showLoading(message: String)
        fun hideProgress()
        fun showMessage(message: String)
        fun showOfflineState()
        fun hideOfflineState()
        fun hideContent()
        fun hideRefreshing()
        fun showUserInfo()
        fun showLogoutOption()
        fun showBasicOptions()
        fun showClubOption()
        fun showSocialLinks()
        fun showPremiumBadge()
        fun showActAsUserOption()
        fun showActAsUserHint()

        fun getNoNetworkMessage(): String
    }
}
