/*
 * Requester for the privacy calls; it adds nothing to ApiRequester except being injectable.
 */
package velrato.android.common.domain.api.userprivacy.requester

import velrato.android.common.data.api.requester.ApiRequester
import javax.inject.Inject

class UserPrivacyRequester @Inject constructor() : ApiRequester()
