/*
 * Builds the PUT request for member 7 of club 3 and checks its method and URL path.
 */
package velrato.android.common.domain.api.clubmember.request;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;

import okhttp3.Request;
import velrato.android.common.domain.api.clubmember.requestbody.ClubMemberJsonRequestBody;
import velrato.android.virtuagym.ProgramStartTest;

/** A member update, as ClubMemberRequester.putClubMember builds it. */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class ClubMemberApiRequestPutTest {

    @Test
    public void theUpdateIsPutToTheMembersPath() {
        Request request = new ClubMemberApiRequestPut(3L, 7L, new ClubMemberJsonRequestBody()).build();

        assertEquals("PUT", request.method());
        // The query is stripped before the comparison, so parameters the request adds do not
        // affect the check; only the ids in the path are tested.
        assertEquals("https://api.fitplatform.example/api/v1/club/3/member/7", request.url().newBuilder().query(null).build().toString());
    }
}
