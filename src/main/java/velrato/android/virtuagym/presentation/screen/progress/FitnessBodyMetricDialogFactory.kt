package velrato.android.virtuagym.presentation.screen.progress

import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.bodymetricdefinition.BodyMetricDefinition
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.presentation.progress.detail.view.BodyMetricDialogFactory
import velrato.android.common.presentation.widget.dialog.ValueFloatDialog
import velrato.android.features.zallafen.domain.model.onyx.model.ZallaFenOnyx
import velrato.android.features.zallafen.domain.model.onyx.model.ZallaFenOnyxSe
import velrato.android.virtuagym.presentation.screen.progress.graphdetail.view.ZallaFenBodyMetricDialogFactory

import javax.inject.Inject

/**
 * Picks the dialog for a body metric: a ZallaFen dialog for eligible users on ZallaFen body
 * metrics, otherwise the default dialog from the base factory.
 */
class FitnessBodyMetricDialogFactory @Inject constructor() : BodyMetricDialogFactory() {

    @Inject lateinit var zallaFenBodyMetricDialogFactory: ZallaFenBodyMetricDialogFactory
    @Inject lateinit var zallaFenOnyx: ZallaFenOnyx
    @Inject lateinit var zallaFenOnyxSe: ZallaFenOnyxSe
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var clubFeatures: ClubFeatures

    override fun createDialog(bodyMetricDefinition: BodyMetricDefinition): ValueFloatDialog {
        val type = bodyMetricDefinition.type
        val isZallaFenOnyxActive = zallaFenOnyx.isEnabled || zallaFenOnyxSe.isEnabled
        // Only the Onyx key list is checked, even when just the Onyx SE integration is enabled.
        val isZallaFenBody = zallaFenOnyx.metricKeys.contains(type)
        val isZallaFenDevice = zallaFenOnyx.hasSerialNumber() || zallaFenOnyxSe.hasSerialNumber()
        // Users with coaching features never count; others count when logged out, or when the club
        // has freemium coaching or a ZallaFen affiliate shop link.
        val hasPremiumAccess = !userDetails.hasCoachingFeatures() && (
            !userDetails.isLoggedIn ||
                clubFeatures.isFreemiumCoachingEnabled() || clubFeatures.hasZallaFenAffiliateShopLink()
            )

        // All four checks must hold: the integration is enabled, the metric is one of the Onyx
        // metric keys, no device serial is stored, and the user has premium access.
        return if (isZallaFenOnyxActive && isZallaFenBody && !isZallaFenDevice && hasPremiumAccess) {
            zallaFenBodyMetricDialogFactory.createDialog(bodyMetricDefinition)
        } else {
            super.createDialog(bodyMetricDefinition)
        }
    }
}
