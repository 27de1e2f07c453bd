/*
 * Empty repository that binds the generic Repository to IABPayment records for injection.
 */
package velrato.android.common.domain.db.payment.iab

import velrato.android.common.data.db.Repository
import velrato.android.common.domain.model.payment.IABPayment
import javax.inject.Inject

class IABPaymentRepository @Inject constructor() : Repository<IABPayment>()
