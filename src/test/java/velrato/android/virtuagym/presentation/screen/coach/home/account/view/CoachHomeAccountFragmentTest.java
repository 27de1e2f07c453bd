package velrato.android.virtuagym.presentation.screen.coach.home.account.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest.waitFor;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import velrato.android.backend.BackendStandIn;
import velrato.android.backend.PlayBillingStandIn;
import velrato.android.virtuagym.Finger;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest;
import velrato.android.virtuagym.presentation.screen.coach.home.view.CoachHomeActivity;
import velrato.android.virtuagym.presentation.screen.coach.membership.view.CoachMembershipActivity;
import velrato.android.virtuagym.presentation.screen.settings.main.view.SettingsActivity;
import velrato.android.virtuagym.pro.sportgooi.R;

/**
 * The coach home's account tab against the backend stand-in, as a user taps it: its toolbar's Settings action,
 * its club and fitness app cards' words, and its navigation card's membership row, whose membership screen shows
 * the tiers that Google Play's billing (its stand-in, installed here) sells and selects each tier a user taps.
 */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class CoachHomeAccountFragmentTest {

    private static BackendStandIn backend;
    private static File content;

    /**
     * The coach's club has freemium coaching, which gives the account tab its membership row; Play sells the
     * coach memberships' monthly subscriptions.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        content = CoachingAccessLoginTest.contentWithACoach(CoachHomeAccountFragmentTest.class);
        CoachingAccessLoginTest.write(new File(content, "club.json"), "[{\"id\":7,\"name\":\"Harbour Gym\",\"domain\":\"harbour\","
                + "\"superclub_id\":0,\"is_freemium_coaching\":true}]");
        new File(content, "play").mkdirs();
        CoachingAccessLoginTest.write(new File(content, "play/skus.json"), "[" + sku("silver", "€4.99") + "," + sku("gold", "€9.99") + ","
                + sku("diamond", "€19.99") + "]");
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
        CoachHomeActivity home = Robolectric.buildActivity(CoachHomeActivity.class, shadowOf(app).getNextStartedActivity()).setup().visible().get();
        // the bottom bar's tabs read their names whole; the Account tab is tapped by its name
        waitFor(() -> tabNames(home).equals(List.of("Clients", "Library", "Account")));
        View account = tapTheSettingsAction(home);
        assertEquals(SettingsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // the club card reads the club's name, and the fitness app card (a freemium club's) the app's, beside their icons
        View club = account.findViewById(R.id.club_account_card);
        waitFor(() -> "Harbour Gym".contentEquals(((TextView) club.findViewById(R.id.club_name)).getText()));
        assertEquals("Harbour Gym", readBesideTheIcon(club, R.id.club_name, R.id.club_icon_background));
        String fitnessApp = readBesideTheIcon(account.findViewById(R.id.fitnessapp_card), R.id.content_text, R.id.content_image);
        assertEquals(app.getString(R.string.fitness_app_description, app.getString(R.string.fitness_app)), fitnessApp);

        View card = account.findViewById(R.id.navigation_card);
        RecyclerView rows = card.findViewById(R.id.list);
        waitFor(() -> rows.getChildCount() > 0);
        View row = rows.getChildAt(0);
        assertEquals(app.getString(R.string.upgrade_to_premium), ((TextView) row.findViewById(R.id.title_view)).getText().toString());
        ((NestedScrollView) card.getParent().getParent()).scrollTo(0, card.getTop());
        Finger.tap(row);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CoachMembershipActivity.class.getName(), started.getComponent().getClassName());

        PlayBillingStandIn.install(app, content);
        CoachMembershipActivity membership = Robolectric.buildActivity(CoachMembershipActivity.class, started).setup().visible().get();
        TextView silverPrice = membership.findViewById(R.id.tier_silver_price);
        waitFor(() -> silverPrice.length() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the tiers fade in
        assertEquals(1f, membership.findViewById(R.id.tier_buy_holder).getAlpha(), 0f);
        assertEquals("€4.99 €9.99 €19.99", silverPrice.getText() + " " + ((TextView) membership.findViewById(R.id.tier_gold_price)).getText()
                + " " + ((TextView) membership.findViewById(R.id.tier_diamond_price)).getText());
        TextView selector = membership.findViewById(R.id.selector_text);
        assertEquals(app.getString(R.string.most_popular), selector.getText().toString()); // a free coach is offered gold first
        int[][] tiers = {{R.id.tier_silver_background, R.string.basic}, {R.id.tier_gold_background, R.string.most_popular},
                {R.id.tier_diamond_background, R.string.best_value}};
        for (int[] tier : tiers) {
            View background = membership.findViewById(tier[0]);
            Finger.tap(background);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the selector slides over it, the spaceship flies
            assertEquals(app.getString(tier[1]), selector.getText().toString());
            assertEquals(middle(background), middle(selector), 2);
        }
    }

    @Test
    public void theProfilePicturesOptionsAreTheCameraAndTheGalleryWhichOpensTheGalleryPicker() throws Exception {
        Virtuagym app = (Virtuagym) RuntimeEnvironment.getApplication();
        CoachingAccessLoginTest.signUpAndLogIn(app);
        CoachHomeActivity home = Robolectric.buildActivity(CoachHomeActivity.class, shadowOf(app).getNextStartedActivity()).setup().visible().get();
        tapTheAccountTab(home);
        View account = home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CoachHomeAccountFragment).findFirst().get().requireView();
        // the profile card's picture, which keeps its size while no image has loaded, opens the picture's options
        Finger.tap(account.findViewById(R.id.user_profile_image));
        Intent picker = tapThePictureOptionsGalleryRow(app);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());
    }

    /**
     * The open picture options dialog's rows read the camera, then the gallery, and the gallery row is tapped; the
     * activity that the tap started.
     */
    public static Intent tapThePictureOptionsGalleryRow(Virtuagym app) throws InterruptedException {
        ListView rows = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        waitFor(() -> rows.getChildCount() > 0);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            texts.add(((TextView) rows.getChildAt(i)).getText().toString());
        }
        assertEquals(List.of("Take a photo", "Choose from gallery"), texts);
        shadowOf(app).clearNextStartedActivities();
        Finger.tap(rows.getChildAt(1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // the list reports the tap after the row's pressed state
        return shadowOf(app).getNextStartedActivity();
    }

    /** Play's details of a coach membership's monthly subscription. */
    private static String sku(String tier, String price) {
        return "{\"productId\":\"virtuagym.subscription.android_coach_membership_v1_" + tier + "\",\"type\":\"subs\",\"price\":\""
                + price + "\",\"price_currency_code\":\"EUR\",\"title\":\"" + tier + "\",\"subscriptionPeriod\":\"P1M\"}";
    }

    /** The card's text, which a user reads beside the card's icon: shown, and neither drawn over the other. */
    public static String readBesideTheIcon(View card, int text, int icon) {
        TextView words = card.findViewById(text);
        assertTrue(words.isShown() && !Rect.intersects(onScreen(words), onScreen(card.findViewById(icon))));
        return words.getText().toString();
    }

    /** The view's place on the screen. */
    public static Rect onScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** The view's horizontal middle on the screen. */
    private static int middle(View view) {
        return onScreen(view).centerX();
    }

    /** The coach home's tab that reads Account, tapped once the tabs are there. */
    public static void tapTheAccountTab(CoachHomeActivity home) throws InterruptedException {
        AHBottomNavigation tabs = home.findViewById(R.id.bottom_navigation);
        waitFor(() -> tabNames(home).contains("Account"));
        Finger.tap(tabs.getViewAtPosition(tabNames(home).indexOf("Account")));
    }

    /** The names that the coach home's bottom bar tabs show: each title's one line (the bar cuts the rest). */
    private static List<String> tabNames(CoachHomeActivity home) {
        AHBottomNavigation tabs = home.findViewById(R.id.bottom_navigation);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabs.getItemsCount(); i++) {
            TextView title = tabs.getViewAtPosition(i).findViewById(R.id.bottom_navigation_item_title);
            Layout lines = title.getLayout();
            names.add(lines == null ? "" : title.getText().subSequence(0, lines.getLineEnd(0)).toString().trim());
        }
        return names;
    }

    /** The coach home's Account tab, then its toolbar's Settings action, tapped; the tab's view. */
    public static View tapTheSettingsAction(CoachHomeActivity home) throws InterruptedException {
        tapTheAccountTab(home);
        View account = home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CoachHomeAccountFragment).findFirst().get().requireView();
        Finger.tap(menuItemView(account.findViewById(R.id.toolbar), R.id.settings));
        return account;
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
