/*
 * Holds the email and OAuth access requesters and the fitness preloader, all set by field
 * injection after construction; reading any of them before injection throws.
 */
package velrato.android.virtuagym.presentation.screen.access.model

import velrato.android.common.domain.access.email.EmailAccessRequester
import velrato.android.common.domain.access.vg_oauth.VgOauthAccessRequester
import velrato.android.virtuagym.domain.preload.FitnessPreloader

import javax.inject.Inject

class AccessModel @Inject constructor()
{
    @Inject
    lateinit var emailAccessRequester: EmailAccessRequester
    @Inject
    lateinit var vgOauthAccessRequester: VgOauthAccessRequester
    @Inject
    lateinit var fitnessPreloader: FitnessPreloader
}
