/*
 * Holds an injected API client that the compose-post presenter uses to reach the message
 * endpoints.
 */
package velrato.android.virtuagym.presentation.screen.composepost.model

import velrato.android.common.data.api.RetrofitApiClient

import javax.inject.Inject

class MessageInteractor @Inject constructor() {

    @Inject
    lateinit var apiClient: RetrofitApiClient
}
