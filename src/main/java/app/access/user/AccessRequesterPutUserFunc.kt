/*
 * Acts as an Rx Func1 whose behavior is fixed at construction: each constructor sets mode and
 * stores its four arguments in the capture fields, and call casts them back to that constructor's
 * types. In mode 0 the incoming value is the IP address and the result is a Single from the access
 * requester's API client. In mode 1 the incoming value is ignored, the stored client is changed in
 * place and the pro update request is returned.
 */
package app.access.user

import app.data.rxmap.CursorResultMapper
import rxfuncs.CoachClientPassthroughFunc
import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.api.access.AccessRequester
import velrato.android.common.domain.api.access.AccessRequesterPutUserWithBasicAuthRequestClosure1x1
import velrato.android.common.domain.api.user.requestbody.UserJsonRequestBody
import velrato.android.virtuagym.presentation.screen.coach.client.pro.model.CoachClientUpdateProInteractor
import rx.Single
import rx.functions.Func1

/**
 * Shared Func1: mode 0 puts the user with basic auth once the ip address is known,
 * mode 1 marks a coach client as pro and saves it.
 */
class AccessRequesterPutUserFunc : Func1<Any?, Any?> {
    /**
     * Selects the branch in call: 0 is set only by the credentials constructor, 1 only by the
     * interactor constructor.
     */
    val mode: Int
    val firstCapture: Any?
    val secondCapture: Any?
    val thirdCapture: Any?
    val fourthCapture: Any?

    constructor(
        interactor: CoachClientUpdateProInteractor,
        client: CoachClient,
        startPro: Timestamp,
        endPro: Timestamp?
    ) {
        mode = 1
        firstCapture = interactor
        secondCapture = client
        thirdCapture = startPro
        fourthCapture = endPro
    }

    constructor(
        email: String,
        password: String,
        validateEmailInGC: Boolean?,
        accessRequester: AccessRequester
    ) {
        mode = 0
        firstCapture = email
        secondCapture = password
        thirdCapture = validateEmailInGC
        fourthCapture = accessRequester
    }

    override fun call(value: Any?): Any? {
        return when (mode) {
            0 -> {
                val email = firstCapture as String
                val password = secondCapture as String
                val validateEmailInGC = thirdCapture as Boolean?
                val accessRequester = fourthCapture as AccessRequester
                // The mapped value must be a String; anything else, null included, makes this cast
                // throw.
                val ipAddress = value as String

                val userJsonRequestBody = UserJsonRequestBody(email, password, ipAddress)
                // validateEmailInGC is optional in the constructor but required here: a null value
                // makes the !! throw before any request is sent.
                val request = AccessRequesterPutUserWithBasicAuthRequestClosure1x1(
                    email,
                    password,
                    userJsonRequestBody,
                    validateEmailInGC!!
                )
                // Request errors are turned into a response by OnErrorResponse instead of ending
                // the stream; a success carries no user, a failure is read by the requester's own branch.
                accessRequester.apiClient.send(request)
                    .onErrorReturn(accessRequester.OnErrorResponse())
                    .flatMap { response -> if (response.isSuccess) Single.just(response).map(CursorResultMapper.accessResponse) else accessRequester.ConstructAuthenticationResponse().call(response) }
            }
            else -> {
                val interactor = firstCapture as CoachClientUpdateProInteractor
                val client = secondCapture as CoachClient
                val startPro = thirdCapture as Timestamp
                val endPro = fourthCapture as Timestamp?

                client.isPro = true
                // These fields are written on the caller's CoachClient object itself, before the
                // request is made, so requestProUpdate receives the updated values and every other
                // holder of that object sees them too.
                client.proStart = startPro
                client.proEnd = endPro
                client.modified = Timestamp.now()
                // Runs inside call, so the returned observable comes from requestProUpdate, with
                // its result mapped through CoachClientPassthroughFunc built on the same client.
                interactor.requestProUpdate(client).map(CoachClientPassthroughFunc(client, 0))
            }
        }
    }
}
