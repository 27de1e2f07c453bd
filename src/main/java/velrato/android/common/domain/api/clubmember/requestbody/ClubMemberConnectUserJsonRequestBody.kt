/*
 * Builds the connect-user body: credentials, member identifiers and client details go into an
 * inner JSON object, which is serialized, encrypted with a key created for the club, and stored
 * under data, the only outer field.
 */
package velrato.android.common.domain.api.clubmember.requestbody

import velrato.android.common.domain.api.JsonObject
import velrato.android.common.domain.encryption.CryptLib
import velrato.android.common.domain.model.club.member.ClubMemberIdentifier
import org.json.JSONArray
import java.util.TimeZone

class ClubMemberConnectUserJsonRequestBody(
    clubId: Long,
    encrypter: CryptLib,
    email: String?,
    password: String?,
    memberIdentifiers: List<ClubMemberIdentifier>,
    connectToExisting: Boolean,
    ipAddress: String?
) : JsonObject() {

    init {
        val data = velrato.android.common.domain.api.JsonObject()

        // Each identifier becomes an object of its type as text and its value.
        val memberIdentifiersArray = memberIdentifiers.map {
            JsonObject().also { memberIdentifier ->
                memberIdentifier.put("type", it.type.toString())
                memberIdentifier.put("value", it.value)
            }
        }

        data.put("email", email)
        data.put("password", password)
        data.put("member_identifier", JSONArray(memberIdentifiersArray))
        data.put("connect_to_existing", connectToExisting)
        data.putNonEmptyString("ip_address", ipAddress)
        data.put("origin", "android")
        data.put("timezone", TimeZone.getDefault().id)

        val key = encrypter.createKey(clubId)
        // The object is serialized only after every field is set, so fields put into data
        // afterwards would not be sent.
        val encryptedData = encrypter.encrypt(data.toString(), key)
        put("data", encryptedData)
    }

}
