/*
 * Adds nothing to ApiRequester; only makes a QR-code requester injectable.
 */
package velrato.android.virtuagym.domain.api.qrcode.requester

import velrato.android.common.data.api.requester.ApiRequester
import javax.inject.Inject

class QrCodeRequester @Inject constructor() : ApiRequester()
