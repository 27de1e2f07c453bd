/*
 * Produces check-in QR code text. buildQrCodeJson gathers member ids and a server-adjusted
 * timestamp into JSON, encryptQrContent encrypts it with a key made from a club id and adds a
 * prefix, and showQrCode hands the result to the view. view must be assigned first, because both
 * paths read it. If cryptLib was not injected, the view is told about an encryption error and
 * empty text is produced.
 */
package velrato.android.virtuagym.presentation.screen.qrcodegenerator.presenter

import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.JsonObject
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.domain.db.club.ClubRepository
import velrato.android.common.domain.encryption.CryptLib
import velrato.android.common.presentation.base.ScreenPresenter
import kotlin.jvm.JvmField
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

class QrCodeGeneratorPresenter @Inject constructor() : ScreenPresenter() {

    lateinit var view: View
    @Inject
    lateinit var clubRepository: ClubRepository
    @Inject
    lateinit var primaryColor: PrimaryColor
    @Inject
    lateinit var userDetails: UserDetails
    @Inject
    @JvmField
    var cryptLib: CryptLib? = null
    @Inject
    lateinit var analyticsInteractor: FirebaseAnalyticsInteractor
    val subscriptions = CompositeSubscription()

    public fun buildQrCodeJson(): String {
        // Falls back to 0 when no member id has been stored.
        val vgMemberId = VelratoAppBase.prefs.preferences.getLong("member.member_id", 0)
        var clubMemberId: String
        // The view decides which id is sent: the club member id for club members, otherwise the
        // external member id, with null becoming an empty string.
        if (view.isClubMember()) {
            clubMemberId = userDetails.clubMemberId ?: ""
        } else {
            clubMemberId = userDetails.externalMemberId ?: ""
        }
        val json = JsonObject()
        val deviceTimeOffset = VelratoAppBase.prefs.preferences.getLong("device_server_time_offset_seconds", 0)
        // Example: device time 1000 s and a stored offset of 30 give a timestamp of 970; with no
        // stored offset the value is plain device time.
        json.put("timestamp", Timestamp.now().timeInSeconds - deviceTimeOffset)
        json.put("vg_member_id", vgMemberId)
        json.putOpt("club_member_id", clubMemberId)
        return json.toString()
    }

    public fun showQrCode() {
        val qrContent = encryptQrContent(buildQrCodeJson())
        view.showQrCodeText(qrContent)
    }

    public fun encryptQrContent(qrCodeString: String): String {
        var qrContent = ""
        if (cryptLib != null) {
            var clubId = userDetails.superclubId
            // A superclub id of zero or below is replaced by the primary club id from preferences
            // before the key is made.
            if (clubId <= 0) {
                clubId = VelratoAppBase.prefs.getPrimaryClubId()
            }
            // The result is the literal prefix followed by the encrypted JSON, using the same club
            // id for the key.
            qrContent = "vg_checkin_qr=" + cryptLib!!.encrypt(qrCodeString, cryptLib!!.createKey(clubId))
        } else {
            // The method still returns an empty string here, so showQrCode passes empty text to
            // the view after the error.
            view.showEncryptionError()
        }
        return qrContent
    }

    companion object

    interface View {

        fun showQrCodeText(qrCodeText: String)

        fun showClubName(clubName: String)

        fun isClubMember(): Boolean

        fun showEncryptionError()

        fun showLoading()

        fun hideLoading()

        fun showErrorMessage(message: Int)

    }

}
