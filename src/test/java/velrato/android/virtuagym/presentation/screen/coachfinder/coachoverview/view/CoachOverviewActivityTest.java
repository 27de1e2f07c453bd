/*
 * Checks that when the coach list request fails, the screen shows its no-content view and the
 * error does not reach the thread's uncaught-exception handler. The test installs a collecting
 * handler on the current thread, builds the overview screen, gives its presenter a requester that
 * fails, loads, and waits for the view; the handler is restored in finally so later tests keep the
 * original.
 */
package velrato.android.virtuagym.presentation.screen.coachfinder.coachoverview.view;

import static org.junit.Assert.assertEquals;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import velrato.android.coaching.domain.api.clubmember.coaches.requester.ClubMemberCoachesRequester;
import velrato.android.common.VelratoAppBase;
import velrato.android.common.data.http.ApiStub;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.pro.sportgooi.R;

/** The club's coaches: a failed request shows the no-connection view and goes no further. */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class CoachOverviewActivityTest {

    @Test
    public void aFailedRequestShowsTheNoConnectionViewAndIsNotUncaught() throws Exception {
        List<Throwable> uncaught = new ArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.currentThread().getUncaughtExceptionHandler();
        // Any throwable that escapes on this thread lands in the list instead of ending the test
        // run.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
        try {
            VelratoAppBase.prefs.putString("profile.authtype", "authtype.basicauth");
            ApiStub.install();
            CoachOverviewActivity screen = Robolectric.buildActivity(CoachOverviewActivity.class).setup().get();
            // A requester without its API client: its request fails.
            screen.presenter.setRequester(new ClubMemberCoachesRequester());
            View noContent = screen.findViewById(R.id.no_content_view);

            screen.presenter.loadCoachProfiles();
            // until polls until the presenter's failure path has made the view visible.
            ApiStub.until(() -> noContent.getVisibility() == View.VISIBLE);

            assertEquals(View.VISIBLE, noContent.getVisibility());
            // Comparing against an empty list puts any caught throwables into the failure message.
            assertEquals(new ArrayList<Throwable>(), uncaught);
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(before);
        }
    }
}
