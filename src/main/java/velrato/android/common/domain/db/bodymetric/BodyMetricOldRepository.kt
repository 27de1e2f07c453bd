/*
 * Injectable repository over Any that adds nothing to its base.
 */
package velrato.android.common.domain.db.bodymetric

import velrato.android.common.data.db.Repository

import javax.inject.Inject

class BodyMetricOldRepository @Inject constructor() : Repository<Any>()
