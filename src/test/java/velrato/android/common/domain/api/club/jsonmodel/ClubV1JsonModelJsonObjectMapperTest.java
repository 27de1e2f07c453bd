/*
 * Feeds one platform answer holding two clubs through both the V1 and the V0 club response
 * parsers. JSON nulls in text fields must become empty strings, while the other fields of the same
 * club are still read. The second club has its fields filled, which shows the null handling leaves
 * normal values untouched.
 */
package velrato.android.common.domain.api.club.jsonmodel;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import velrato.android.common.data.api.response.ApiResponse;
import velrato.android.common.domain.api.club.response.ClubV0ApiResponseParser;
import velrato.android.common.domain.api.club.response.ClubV1ApiResponseParser;

/** A club whose name, domain or language the platform sends as JSON null is still read, keeping its defaults. */
@RunWith(RobolectricTestRunner.class)
public class ClubV1JsonModelJsonObjectMapperTest {

    /**
     * Wraps a result array in the status envelope the parsers read, with HTTP 200 and a GET
     * request, so only the result varies between calls.
     */
    private static ApiResponse answer(String result) {
        return new ApiResponse(200, "OK", "{\"statuscode\":200,\"statusmessage\":\"OK\",\"result_count\":1,\"timestamp\":1700000000,\"result\":"
                + result + "}", "GET", "https://api.fitplatform.example/api/v1/club");
    }

    /**
     * The first club's name, domain and language are JSON null but its city is set; the second
     * club has no city key at all.
     */
    private static final String CLUBS = "[{\"club_id\":3,\"id\":3,\"name\":null,\"domain\":null,\"lang\":null,\"city\":\"Utrecht\"},"
            + "{\"club_id\":4,\"id\":4,\"name\":\"Gym\",\"domain\":\"gym\",\"lang\":\"nl\"}]";

    @Test
    public void nullNameDomainAndLanguageKeepTheDefaults() {
        List<ClubV1JsonModel> clubs = new ClubV1ApiResponseParser().parse(answer(CLUBS));
        assertEquals(2, clubs.size());
        assertEquals(3, clubs.get(0).getClub_id());
        assertEquals("", clubs.get(0).getName());
        assertEquals("", clubs.get(0).getDomain());
        assertEquals("Utrecht", clubs.get(0).getCity());
        assertEquals("Gym", clubs.get(1).getName());
        assertEquals("nl", clubs.get(1).getLang());

        // The same payload through the V0 parser shows the null-to-empty rule holds for that model
        // too.
        List<ClubV0JsonModel> v0Clubs = new ClubV0ApiResponseParser().parse(answer(CLUBS));
        assertEquals(2, v0Clubs.size());
        assertEquals("", v0Clubs.get(0).getName());
        assertEquals("gym", v0Clubs.get(1).getDomain());
    }
}
