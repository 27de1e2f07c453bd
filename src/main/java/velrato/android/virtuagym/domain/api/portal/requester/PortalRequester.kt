/*
 * Adds nothing to ApiRequester; only makes a portal requester injectable.
 */
package velrato.android.virtuagym.domain.api.portal.requester

import velrato.android.common.data.api.requester.ApiRequester
import javax.inject.Inject

class PortalRequester @Inject constructor() : ApiRequester() {

}
