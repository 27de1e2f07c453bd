package velrato.android.virtuagym.presentation.screen.coach.home.account.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest.waitFor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import java.io.File;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import velrato.android.backend.BackendStandIn;
import velrato.android.virtuagym.Finger;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest;
import velrato.android.virtuagym.presentation.screen.coach.home.view.IxvoRioActivity;
import velrato.android.virtuagym.presentation.screen.coach.membership.view.CoachMembershipActivity;
import velrato.android.virtuagym.presentation.screen.settings.main.view.SettingsActivity;
import velrato.android.virtuagym.pro.sportgooi.R;

/**
 * The coach home's account tab against the backend stand-in, as a user taps it: its toolbar's Settings action,
 * and its navigation card's membership row.
 */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class IxvoRioAccountFragmentTest {

    private static BackendStandIn backend;

    /** The coach's club has freemium coaching, which gives the account tab its membership row. */
    @BeforeClass
    public static void startBackend() throws Exception {
        File content = CoachingAccessLoginTest.contentWithACoach(IxvoRioAccountFragmentTest.class);
        CoachingAccessLoginTest.write(new File(content, "club.json"), "[{\"id\":7,\"name\":\"Harbour Gym\",\"domain\":\"harbour\","
                + "\"superclub_id\":0,\"is_freemium_coaching\":true}]");
        backend = BackendStandIn.start(443, content);
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.close();
    }

    @Test
    public void theSettingsActionAndTheMembershipRowOpenTheirScreens() throws Exception {
        Virtuagym app = (Virtuagym) RuntimeEnvironment.getApplication();
        CoachingAccessLoginTest.signUpAndLogIn(app);
        IxvoRioActivity home = Robolectric.buildActivity(IxvoRioActivity.class, shadowOf(app).getNextStartedActivity()).setup().visible().get();
        AHBottomNavigation tabs = home.findViewById(R.id.bottom_navigation);
        waitFor(() -> tabs.getItemsCount() > 1);
        Finger.tap(tabs.getViewAtPosition(tabs.getItemsCount() - 1));
        View account = home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof IxvoRioAccountFragment).findFirst().get().requireView();

        Finger.tap(menuItemView(account.findViewById(R.id.toolbar), R.id.settings));
        assertEquals(SettingsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        View card = account.findViewById(R.id.navigation_card);
        RecyclerView rows = card.findViewById(R.id.list);
        waitFor(() -> rows.getChildCount() > 0);
        View row = rows.getChildAt(0);
        assertEquals(app.getString(R.string.upgrade_to_premium), ((TextView) row.findViewById(R.id.title_view)).getText().toString());
        ((NestedScrollView) card.getParent().getParent()).scrollTo(0, card.getTop());
        Finger.tap(row);
        // the membership screen's tiers load from Google Play's billing, which the billing library asks through
        // PackageManager.queryIntentServices: Robolectric's shadow of it needs Guava's -jre flavour (the class path has -android)
        assertEquals(CoachMembershipActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** The toolbar's shown action of a menu item. */
    private static View menuItemView(View view, int itemId) {
        if (view instanceof MenuView.ItemView && ((MenuView.ItemView) view).getItemData().getItemId() == itemId) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = menuItemView(((ViewGroup) view).getChildAt(i), itemId);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
