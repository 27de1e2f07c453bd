/*
 * Injectable ApiRequester subclass that carries a field-injected IABPaymentMapper and declares no
 * request methods of its own.
 */
package velrato.android.common.domain.api.iabpayment.requester

import velrato.android.common.data.api.requester.ApiRequester
import velrato.android.common.domain.model.payment.IABPaymentMapper
import javax.inject.Inject

class IABPaymentRequester @Inject constructor() :
    ApiRequester() {
    @JvmField @Inject
    var mapper: IABPaymentMapper? = null
}
