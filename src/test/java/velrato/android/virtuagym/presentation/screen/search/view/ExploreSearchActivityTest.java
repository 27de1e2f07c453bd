package velrato.android.virtuagym.presentation.screen.search.view;

import velrato.android.virtuagym.Finger;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest.waitFor;
import static velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest.write;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import velrato.android.backend.BackendStandIn;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.presentation.screen.activity.detail.view.ActivityDetailActivity;
import velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest;
import velrato.android.virtuagym.pro.sportgooi.R;

/**
 * The explore search, against the backend stand-in: a logged-in user types a query, finds an activity among
 * the platform's definitions that the login synced, and a tap on its row opens the activity.
 */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class ExploreSearchActivityTest {

    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // The content folder is named after the test class, so each class writes its own files
        // under target/backend-content.
        File content = new File("target/backend-content/" + ExploreSearchActivityTest.class.getSimpleName());
        // Creates the content folder and its activity subfolder before any file is written into
        // them.
        new File(content, "activity").mkdirs();
        // The login's e-mail, with club 7 as both a member club and a coach club and member id 21
        // in club 7. This ties the user to the single club in club.json.
        write(new File(content, "user.json"), "[{\"email\":\"" + CoachingAccessLoginTest.EMAIL + "\",\"club_ids\":[7],\"coach_club_ids\":[7],"
                + "\"member_ids\":[{\"member_id\":21,\"club_id\":7}]}]");
        write(new File(content, "club.json"), "[{\"id\":7,\"name\":\"Harbour Gym\",\"domain\":\"harbour\",\"superclub_id\":0}]");
        // The one definition the search should find; its name "Push-up" is the text that both the
        // row lookup and the final detail check compare against.
        write(new File(content, "activity/definition.json"), "[{\"id\":5,\"name\":\"Push-up\",\"type\":1,\"url_id\":\"push-up\","
                + "\"addable\":1,\"thumb\":\"push-up.jpg\"}]");
        // Serves the files under content on port 443 until close is called.
        backend = BackendStandIn.start(443, content);
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.close();
    }

    @Test
    public void aFoundActivityOpensFromItsRow() throws Exception {
        Virtuagym app = CoachingAccessLoginTest.logIn(CoachingAccessLoginTest.EMAIL, CoachingAccessLoginTest.PASSWORD);
        // as the explore tab's search bar opens it
        ExploreSearchActivity search = Robolectric.buildActivity(ExploreSearchActivity.class, new Intent(app, ExploreSearchActivity.class))
                .setup().visible().get();
        ((EditText) search.findViewById(R.id.search)).setText("push");
        // Search results arrive asynchronously, so the list is polled: row returns null until a
        // matching row has been laid out.
        RecyclerView list = search.findViewById(R.id.list);
        waitFor(() -> row(list, "Push-up") != null);

        // The row is looked up again at tap time; the view found inside the wait's lambda is not
        // kept.
        Finger.tap(row(list, "Push-up"));
        // peek leaves the intent queued, so the getNextStartedActivity call below still receives
        // it.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityDetailActivity.class.getName(), opened.getComponent().getClassName());
        // Built from the very intent the tap started, so the detail screen gets whatever extras
        // the row put in it.
        ActivityDetailActivity detail = Robolectric.buildActivity(ActivityDetailActivity.class, opened).setup().visible().get();
        waitFor(() -> {
            try {
                // Reading a Kotlin lateinit property before it is set throws
                // UninitializedPropertyAccessException; that is caught and treated as "not loaded
                // yet", so the wait keeps polling.
                return "Push-up".equals(detail.presenter.getActivityDefinition().getName());
            } catch (kotlin.UninitializedPropertyAccessException notYet) {
                return false;
            }
        });
    }

    /**
     * Only the RecyclerView's attached children are searched, so an item scrolled out of view is
     * not found. The first child whose R.id.title text equals title exactly is returned, otherwise
     * null. For example, "Push-up" matches the row, but "push-up" would not, because equals is
     * case-sensitive.
     */
    private static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView shown = list.getChildAt(i).findViewById(R.id.title);
            // Children with no R.id.title view are skipped instead of causing a null dereference.
            if (shown != null && title.equals(shown.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
