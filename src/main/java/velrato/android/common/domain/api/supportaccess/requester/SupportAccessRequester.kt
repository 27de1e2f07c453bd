/*
 * Provides an injectable ApiRequester subtype that adds no members of its own.
 */
package velrato.android.common.domain.api.supportaccess.requester

import velrato.android.common.data.api.requester.ApiRequester
import javax.inject.Inject

class SupportAccessRequester @Inject constructor() : ApiRequester()
