/*
 * Checks that several v0 API response parsers turn the result of a standard response envelope into
 * lists of their JSON models. Each test wraps a result in the same envelope through answer(),
 * hands the ApiResponse to a parser, and checks the list size and a few mapped fields.
 */
package velrato.android.common.data.json;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import velrato.android.common.data.api.response.ApiResponse;
import velrato.android.common.domain.api.fooddefinition.jsonmodel.FoodDefinitionJsonModel;
import velrato.android.common.domain.api.fooddefinition.response.FoodDefinitionApiResponseParser;
import velrato.android.common.domain.api.group.jsonmodel.GroupJsonModel;
import velrato.android.common.domain.api.group.response.GroupApiResponseParser;
import velrato.android.common.domain.api.user.jsonmodel.UserJsonModel;
import velrato.android.common.domain.api.user.response.UserCurrentApiResponseParser;
import velrato.android.common.domain.api.usercompact.jsonmodel.UserCompactJsonModel;
import velrato.android.common.domain.api.usercompact.response.UserCompactApiResponseParser;
import velrato.android.virtuagym.domain.api.challenge.response.ChallengesApiResponseParser;
import velrato.android.virtuagym.domain.model.challenge.ChallengeJsonModel;

/** The API's v0 answers read by the parsers whose LoganSquare mappers were missing (each gave an empty list). */
@RunWith(RobolectricTestRunner.class)
public class ApiResponseParserTest {

    /**
     * Status 200 with result_count 1 and a timestamp; the result is spliced in as raw JSON, so it
     * may be an object or an array.
     */
    private static ApiResponse answer(String result) {
        return new ApiResponse(200, "OK", "{\"statuscode\":200,\"statusmessage\":\"OK\",\"result_count\":1,\"timestamp\":1700000000,\"result\":"
                + result + "}", "GET", "https://api.fitplatform.example/api/v0/x");
    }

    @Test
    public void currentUserUserListsFoodDefinitionsAndChallengesAreRead() {
        // The current-user result is a single object rather than an array, yet the parser returns
        // a list of one, with the nested coach_club_ids and member_ids present.
        List<UserJsonModel> users = new UserCurrentApiResponseParser().parse(answer(
                "{\"id\":12,\"email\":\"a@mail.example\",\"coach_club_ids\":[7],\"member_ids\":[{\"member_id\":21,\"club_id\":7}]}"));
        assertEquals(1, users.size());
        assertEquals("a@mail.example", users.get(0).getEmail());

        // The keys user_id and user_displayname map to getUserId and getDisplayName.
        List<UserCompactJsonModel> compact = new UserCompactApiResponseParser().parse(answer(
                "[{\"user_id\":3,\"user_displayname\":\"Ann\",\"is_online\":true}]"));
        assertEquals(1, compact.size());
        assertEquals(3, compact.get(0).getUserId());
        assertEquals("Ann", compact.get(0).getDisplayName());

        // Two models although the envelope says result_count 1, so the parser counts the array's
        // items and ignores that field.
        List<FoodDefinitionJsonModel> foods = new FoodDefinitionApiResponseParser().parse(answer("[{\"id\":44},{\"id\":45}]"));
        assertEquals(2, foods.size());

        // joined is given as the number 1, and number_of_participants is read into an Integer.
        List<ChallengeJsonModel> challenges = new ChallengesApiResponseParser().parse(answer(
                "[{\"challenge_id\":9,\"name\":\"Ten thousand steps\",\"goal_value\":10000,\"joined\":1,\"number_of_participants\":4}]"));
        assertEquals(1, challenges.size());
        assertEquals(9, challenges.get(0).getChallengeId());
        assertEquals("Ten thousand steps", challenges.get(0).getName());
        assertEquals(Integer.valueOf(4), challenges.get(0).getNumberOfParticipants());
    }

    @Test
    public void aGroupWithoutHeaderImageOrLanguageIsRead() {
        // Explicit nulls for header_image and language must not keep the group from being read.
        List<GroupJsonModel> groups = new GroupApiResponseParser().parse(answer(
                "[{\"group_id\":5,\"name\":\"Runners\",\"header_image\":null,\"language\":null}]"));
        assertEquals(1, groups.size());
        assertEquals("Runners", groups.get(0).getName());
    }
}
