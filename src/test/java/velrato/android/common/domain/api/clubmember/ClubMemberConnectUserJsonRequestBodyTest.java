/*
 * Builds ClubMemberConnectUserJsonRequestBody for a club and decrypts its data field with CryptLib
 * to check the member's fields. It then shows that the key is tied to the club id and that
 * CryptLib's encryption is randomised and rejects malformed input. One CryptLib instance both
 * builds and reads, so the tests rely on createKey giving the same key for the same club id.
 */
package velrato.android.common.domain.api.clubmember;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

import velrato.android.common.domain.api.clubmember.requestbody.ClubMemberConnectUserJsonRequestBody;
import velrato.android.common.domain.encryption.CryptLib;
import velrato.android.common.domain.model.club.member.ClubMemberIdentifier;

/** Connecting a member to a club sends its data encrypted with a key made from the club id. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClubMemberConnectUserJsonRequestBodyTest {

    private final CryptLib cryptLib = new CryptLib();

    /**
     * The email, password, single MEMBER_ID identifier and connect_to_existing flag are fixed;
     * only the club id and the IP address vary between tests.
     */
    private ClubMemberConnectUserJsonRequestBody body(long clubId, String ip) {
        return new ClubMemberConnectUserJsonRequestBody(clubId, cryptLib, "ann@example.org", "secret",
                Collections.singletonList(new ClubMemberIdentifier(ClubMemberIdentifier.Type.MEMBER_ID, "1234")),
                true, ip);
    }

    @Test
    public void dataIsEncryptedWithTheClubsKeyAndHoldsTheMembersFields() throws Exception {
        // An empty IP address makes the clear JSON leave out ip_address entirely, as the last
        // assertion checks, instead of sending an empty value.
        String data = body(42, "").getString("data");

        JSONObject clear = new JSONObject(cryptLib.decrypt(data, cryptLib.createKey(42)));
        assertEquals("ann@example.org", clear.getString("email"));
        assertEquals("secret", clear.getString("password"));
        assertEquals("member_id", clear.getJSONArray("member_identifier").getJSONObject(0).getString("type"));
        assertEquals("1234", clear.getJSONArray("member_identifier").getJSONObject(0).getString("value"));
        assertEquals(true, clear.getBoolean("connect_to_existing"));
        assertEquals("android", clear.getString("origin"));
        assertFalse(clear.has("ip_address"));
    }

    @Test
    public void anotherClubsKeyDoesNotOpenTheData() throws Exception {
        String data = body(42, "10.0.0.1").getString("data");
        assertNotEquals(cryptLib.createKey(42), cryptLib.createKey(43));
        // Decrypting with club 43's key may fail inside decrypt or when its output is parsed as
        // JSON, which is why any Exception is accepted.
        assertThrows(Exception.class, () -> new JSONObject(cryptLib.decrypt(data, cryptLib.createKey(43))));
    }

    @Test
    public void sameTextEncryptsDifferentlyEachTimeAndShortInputIsRefused() {
        String key = cryptLib.createKey(7);
        // Two encryptions of the same text under one key differ, so content cannot be checked by
        // comparing ciphertexts; only the round trip back to the text is stable.
        assertNotEquals(cryptLib.encrypt("qr", key), cryptLib.encrypt("qr", key));
        assertEquals("qr", cryptLib.decrypt(cryptLib.encrypt("qr", key), key));
        // Input too short to be a ciphertext and a key too short to use are both refused with
        // IllegalArgumentException rather than producing output.
        assertThrows(IllegalArgumentException.class, () -> cryptLib.decrypt("AAAA", key));
        assertThrows(IllegalArgumentException.class, () -> cryptLib.encrypt("qr", "short"));
    }
}
