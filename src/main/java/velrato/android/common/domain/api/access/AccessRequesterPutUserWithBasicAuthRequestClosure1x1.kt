/*
 * Builds a user PUT request that authenticates with basic auth using the given email and password,
 * and passes the body and flag straight to UserApiRequestPut.
 */
package velrato.android.common.domain.api.access

import velrato.android.common.data.session.AuthType
import velrato.android.common.domain.api.user.request.UserApiRequestPut
import velrato.android.common.domain.api.user.requestbody.UserJsonRequestBody

class AccessRequesterPutUserWithBasicAuthRequestClosure1x1(
        val email: String,
        private val password: String,
        body: UserJsonRequestBody,
        flag: Boolean) : UserApiRequestPut(body, flag) {

    override fun getUsername(): String {
        return email
    }

    override fun getPassword(): String {
        return password
    }

    override fun getAuthType(): AuthType {
        return AuthType.AUTH_TYPE_BASIC_AUTH
    }
}
