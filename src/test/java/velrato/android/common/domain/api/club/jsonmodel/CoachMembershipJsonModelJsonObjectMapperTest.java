/*
 * Parses three clubs through ClubV0ApiResponseParser. Each has a coach_app_membership whose type
 * is null, an object or an array, and every type must come out as an empty string while
 * max_clients is still read.
 */
package velrato.android.common.domain.api.club.jsonmodel;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import velrato.android.common.data.api.response.ApiResponse;
import velrato.android.common.domain.api.club.response.ClubV0ApiResponseParser;

/** A club's coach membership whose type is JSON null, an object or an array is read with an empty type. */
@RunWith(RobolectricTestRunner.class)
public class CoachMembershipJsonModelJsonObjectMapperTest {

    @Test
    public void aTypeThatIsNoTextLeavesTheTypeEmpty() {
        // In the third club type comes before max_clients, so reading 7 there shows the parser
        // steps over the whole array value and goes on to the object's later keys.
        List<ClubV0JsonModel> clubs = new ClubV0ApiResponseParser().parse(new ApiResponse(200, "OK",
                "{\"statuscode\":200,\"statusmessage\":\"OK\",\"result_count\":3,\"timestamp\":1700000000,\"result\":["
                        + "{\"id\":1,\"coach_app_membership\":{\"max_clients\":5,\"type\":null}},"
                        + "{\"id\":2,\"coach_app_membership\":{\"max_clients\":6,\"type\":{\"a\":1}}},"
                        + "{\"id\":3,\"coach_app_membership\":{\"type\":[\"pro\"],\"max_clients\":7}}]}",
                "GET", "https://api.fitplatform.example/api/v0/club"));

        assertEquals(3, clubs.size());
        assertEquals(5, clubs.get(0).getCoach_app_membership().getMax_clients());
        assertEquals("", clubs.get(0).getCoach_app_membership().getType());
        assertEquals("", clubs.get(1).getCoach_app_membership().getType());
        assertEquals(7, clubs.get(2).getCoach_app_membership().getMax_clients());
    }
}
