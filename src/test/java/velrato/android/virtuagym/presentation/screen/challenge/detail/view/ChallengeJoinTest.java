package velrato.android.virtuagym.presentation.screen.challenge.detail.view;

import velrato.android.virtuagym.Finger;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import velrato.android.backend.BackendStandIn;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.presentation.navigation.DeeplinkHandler;
import velrato.android.virtuagym.presentation.navigation.DeeplinkHandlerTest;
import velrato.android.virtuagym.presentation.screen.challenge.overview.grid.ChallengeSubHeaderItemViewHolder;
import velrato.android.virtuagym.presentation.screen.challenge.overview.grid.ChallengeViewHolder;
import velrato.android.virtuagym.presentation.screen.challenge.overview.view.ChallengeOverviewActivity;
import velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessActivity;
import velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest;
import velrato.android.virtuagym.pro.sportgooi.R;

/**
 * A logged-in user opens a club challenge from its link and from the challenges list, and joins it: the
 * join reaches the backend, and the challenge is shown joined on the detail and under the list's joined header.
 */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class ChallengeJoinTest {

    /**
     * The account that user.json declares and that the test signs up and logs in with.
     */
    private static final String EMAIL = "challenger@mail.example";
    /**
     * One challenge, id 31 of club 7, not joined, whose two %d slots take its start and end
     * timestamps in seconds; startBackend fills them so the challenge began a day ago and ends in
     * ten days.
     */
    private static final String CHALLENGE = "{\"id\":31,\"challenge_id\":31,\"club_id\":7,\"name\":\"Spring Steps\",\"type\":\"steps\","
            + "\"joined\":false,\"is_pro_only\":0,\"start_timestamp\":%d,\"end_timestamp\":%d}";

    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Each test class has its own content directory under target/backend-content, named after
        // the class.
        File content = new File("target/backend-content/" + ChallengeJoinTest.class.getSimpleName());
        // The challenge subdirectory must exist before challenge/search.json is written into it;
        // mkdirs also creates the content directory itself.
        new File(content, "challenge").mkdirs();
        long now = System.currentTimeMillis() / 1000;
        String challenge = String.format(CHALLENGE, now - 86400, now + 10 * 86400);
        // The user is a member (member id 21) and a coach of club 7, the challenge's club.
        Files.write(new File(content, "user.json").toPath(), ("[{\"email\":\"" + EMAIL + "\",\"club_ids\":[7],\"coach_club_ids\":[7],"
                + "\"member_ids\":[{\"member_id\":21,\"club_id\":7}]}]").getBytes(StandardCharsets.UTF_8));
        Files.write(new File(content, "club.json").toPath(), "[{\"id\":7,\"name\":\"Harbour Gym\",\"domain\":\"harbour\",\"superclub_id\":0}]".getBytes(StandardCharsets.UTF_8));
        // The same single challenge is served both as the challenge list and as the search result.
        Files.write(new File(content, "challenge.json").toPath(), ("[" + challenge + "]").getBytes(StandardCharsets.UTF_8));
        Files.write(new File(content, "challenge/search.json").toPath(), ("[" + challenge + "]").getBytes(StandardCharsets.UTF_8));
        backend = BackendStandIn.start(443, content);
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.close();
    }

    @Test
    public void aChallengeOpensFromItsLinkAndFromTheListAndIsJoined() throws Exception {
        Virtuagym app = (Virtuagym) RuntimeEnvironment.getApplication();
        CoachingAccessActivity access = CoachingAccessLoginTest.openAccessScreen(app);
        // The sign-up blocks until its request completes, so the account exists before the login
        // form is submitted.
        access.presenter.emailAccessRequester.signUp(EMAIL, "secret123", false).toBlocking().value();
        CoachingAccessLoginTest.submit(access, R.id.login_button, EMAIL, "secret123");
        // peek leaves the started activity in the queue; the loop below then takes every queued
        // one off.
        CoachingAccessLoginTest.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        // Empties the queue of the screens the login started, so the next getNextStartedActivity
        // returns what the deep link starts.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the screens that the login opened
        }
        DeeplinkHandler links = DeeplinkHandlerTest.handler(true);

        // from its link: the id alone, the challenge fetched
        links.handleDeepLink(Uri.parse("virtuagym://app/fitness/challenge/31"), null);
        // The link carries only the id, so the toolbar title stays empty until the challenge has
        // been fetched; waiting for its name confirms that load.
        ChallengeDetailActivity linked = Robolectric.buildActivity(ChallengeDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().visible().get();
        CoachingAccessLoginTest.waitFor(() -> "Spring Steps".equals(((TextView) linked.findViewById(R.id.toolbar_title)).getText().toString()));
        assertEquals(View.VISIBLE, linked.findViewById(R.id.join_challenge_button).getVisibility());

        // from the list: a tap on its card
        links.handleDeepLink(Uri.parse("virtuagym://app/fitness/challenge"), null);
        ChallengeOverviewActivity list = Robolectric.buildActivity(ChallengeOverviewActivity.class, shadowOf(app).getNextStartedActivity()).setup().visible().get();
        // The grid holds header rows and challenge cards; card picks the first card once it is
        // laid out.
        RecyclerView grid = list.findViewById(R.id.grid);
        CoachingAccessLoginTest.waitFor(() -> card(grid) != null);
        Finger.tap(card(grid));
        Intent opened = shadowOf(app).getNextStartedActivity();
        // The card tap starts the detail with the challenge id as a long extra; the default 0
        // would show that it is missing.
        assertEquals(31L, opened.getLongExtra("extra_challenge_id", 0));
        ChallengeDetailActivity detail = Robolectric.buildActivity(ChallengeDetailActivity.class, opened).setup().visible().get();
        assertEquals("Spring Steps", ((TextView) detail.findViewById(R.id.toolbar_title)).getText().toString());

        Finger.tap(detail.findViewById(R.id.join_challenge_button));
        CoachingAccessLoginTest.waitFor(() -> CoachingAccessLoginTest.stored("challenge/31/join").contains("\"join\":1"));
        CoachingAccessLoginTest.waitFor(() -> detail.getChallenge().getJoined());
        assertEquals(View.GONE, detail.findViewById(R.id.join_challenge_button).getVisibility());

        // opened again from its link, it is shown joined, and the list has it under its joined header
        links.handleDeepLink(Uri.parse("virtuagym://app/fitness/challenge/31"), null);
        ChallengeDetailActivity again = Robolectric.buildActivity(ChallengeDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().visible().get();
        CoachingAccessLoginTest.waitFor(() -> again.getChallenge() != null && again.getChallenge().getJoined());
        assertEquals(View.GONE, again.findViewById(R.id.join_challenge_button).getVisibility());
        links.handleDeepLink(Uri.parse("virtuagym://app/fitness/challenge"), null);
        RecyclerView joined = Robolectric.buildActivity(ChallengeOverviewActivity.class, shadowOf(app).getNextStartedActivity())
                .setup().visible().get().findViewById(R.id.grid);
        // The list's first row being a sub header shows the joined challenge now sits under a
        // header.
        CoachingAccessLoginTest.waitFor(() -> joined.getChildCount() > 0
                && joined.getChildViewHolder(joined.getChildAt(0)) instanceof ChallengeSubHeaderItemViewHolder);
    }

    /**
     * Returns the first laid-out child whose view holder is a challenge card, skipping headers; it
     * returns null while no card is laid out, which the waitFor above relies on.
     */
    private static View card(RecyclerView grid) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (grid.getChildViewHolder(grid.getChildAt(i)) instanceof ChallengeViewHolder) {
                return grid.getChildAt(i);
            }
        }
        return null;
    }
}
