/*
 * Holds only an injected UserPrivacyRequester; reading it before field injection has run throws
 * UninitializedPropertyAccessException.
 */
package velrato.android.virtuagym.presentation.screen.settings.privacy.model

import velrato.android.common.domain.api.userprivacy.requester.UserPrivacyRequester
import javax.inject.Inject

class UserPrivacyRemoteInteractor @Inject constructor() {

    @Inject
    lateinit var requester: UserPrivacyRequester
}
