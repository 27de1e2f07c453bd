package velrato.android.virtuagym.presentation.screen.home.overview.view;

import static velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest.waitFor;
import static velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest.write;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import velrato.android.backend.BackendStandIn;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest;
import velrato.android.virtuagym.pro.sportgooi.R;

/** The home screen's tabs, each opened with the platform's content that the login synced, against the backend stand-in. */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class HomeActivityTest {

    private static final String EMAIL = "home.coach@mail.example";

    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        File content = new File("target/backend-content/" + HomeActivityTest.class.getSimpleName());
        new File(content, "activity").mkdirs();
        new File(content, "challenge").mkdirs();
        write(new File(content, "user.json"), "[{\"email\":\"" + EMAIL + "\",\"firstname\":\"Hal\",\"club_ids\":[7],\"coach_club_ids\":[7],"
                + "\"member_ids\":[{\"member_id\":21,\"club_id\":7}]}]");
        write(new File(content, "club.json"), "[{\"id\":7,\"name\":\"Harbour Gym\",\"domain\":\"harbour\",\"superclub_id\":0}]");
        write(new File(content, "activity/definition.json"), "[{\"id\":5,\"name\":\"Push-up\",\"type\":1,\"url_id\":\"push-up\",\"addable\":1,"
                + "\"searchfield\":\"push-up\",\"thumb\":\"push-up.jpg\"}]");
        long now = System.currentTimeMillis() / 1000;
        write(new File(content, "challenge/search.json"), "[{\"id\":31,\"challenge_id\":31,\"club_id\":7,\"name\":\"Spring Steps\","
                + "\"type\":\"steps\",\"is_pro_only\":0,\"start_timestamp\":" + (now - 86400) + ",\"end_timestamp\":" + (now + 864000) + "}]");
        backend = BackendStandIn.start(443, content);
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.close();
    }

    @Test
    public void eachTabOpensWithThePlatformsContent() throws Exception {
        CoachingAccessLoginTest.logIn(EMAIL, CoachingAccessLoginTest.PASSWORD);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        AHBottomNavigation tabs = home.findViewById(R.id.bottom_navigation);
        waitFor(() -> tabs.getItemsCount() == 5);

        // explore (the platform's activities and challenges), my plan, (the button's place), community (its groups
        // card), me (the club): each tab tapped shows its content
        String[][] shown = {{"Push-up", "Spring Steps"}, {"Greeting Hal"}, {},
                {home.getString(R.string.group_card_item_more_title)}, {"Settings", "Harbour Gym"}};
        for (int tab = 0; tab < shown.length; tab++) {
            tabs.setCurrentItem(tab);
            for (String text : shown[tab]) {
                waitFor(() -> texts(shownTab(home), new ArrayList<>()).contains(text));
            }
        }
    }

    /** The view of the tab's page that the pager shows (its fragment is the one marked visible to the user). */
    private static View shownTab(HomeActivity home) {
        for (Fragment page : home.getSupportFragmentManager().getFragments()) {
            if (page.getUserVisibleHint() && page.getView() != null) {
                return page.getView();
            }
        }
        return new View(home);
    }

    private static List<String> texts(View view, List<String> found) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }
}
