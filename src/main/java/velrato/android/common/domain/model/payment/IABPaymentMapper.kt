/*
 * Injectable mapper typed on IABPayment and its JSON request body; the class declares no members
 * of its own.
 */
package velrato.android.common.domain.model.payment

import velrato.android.common.data.Mapper
import velrato.android.common.domain.api.iabpayment.requestbody.IABPaymentJsonRequestBody
import javax.inject.Inject

class IABPaymentMapper @Inject constructor() : Mapper(), Mapper.JsonRequestBodyMapper<IABPaymentJsonRequestBody, IABPayment>
