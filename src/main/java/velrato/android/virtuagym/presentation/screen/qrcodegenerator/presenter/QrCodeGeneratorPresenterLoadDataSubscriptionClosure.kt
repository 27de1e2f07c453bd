/*
 * Handles a loaded club. For a non-null club it builds the encrypted QR text, shows the club name
 * unless the build flavour is open, then shows the code and hides loading; a null club changes
 * nothing.
 */
package velrato.android.virtuagym.presentation.screen.qrcodegenerator.presenter

import velrato.android.common.domain.model.club.Club
import velrato.android.virtuagym.BuildFlavourConfig

class QrCodeGeneratorPresenterLoadDataSubscriptionClosure(private val presenter: QrCodeGeneratorPresenter) : (Club?) -> Unit {

    override public fun invoke(club: Club?) {
        if (club != null) {
            val qrCodeText = presenter.encryptQrContent(presenter.buildQrCodeJson())
            if (!BuildFlavourConfig.isOpen) {
                // Uses printLogo when hasPrintLogo is true, otherwise logo, falling back to an
                // empty string when logo is null.
                val clubName = if (club.hasPrintLogo()) club.printLogo!! else club.logo ?: ""
                presenter.view.showClubName(clubName)
            }

            presenter.view.showQrCodeText(qrCodeText)
            presenter.view.hideLoading()
        }
    }
}
