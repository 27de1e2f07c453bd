/*
 * Injectable holder that exposes a field-injected SocialUpdateMapper and has no methods of its
 * own.
 */
package velrato.android.common.domain.db.socialupdate

import velrato.android.common.domain.model.socialupdate.SocialUpdateMapper
import javax.inject.Inject

class SocialUpdateRepository @Inject constructor() {

    @Inject lateinit var socialUpdateMapper: SocialUpdateMapper
}
