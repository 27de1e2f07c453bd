/*
 * DeeplinkHandler is wired by hand to the Navigator, user details and helpers of a created
 * FitnessBaseActivity subclass, so it starts screens through that screen's context. Most tests
 * pass a parsed link to handleDeepLink and read the next started intent for its target class and
 * extras. The links come in three kinds: app links on two schemes, web links routed by host, path
 * and query, and a browsable intent resolved through the manifest to HomeActivity. A workout link
 * and the home-screen case start their screens after posted work. For these the tests idle the
 * main looper or drain every started intent.
 */
package velrato.android.virtuagym.presentation.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Calendar;
import java.util.GregorianCalendar;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import velrato.android.common.VelratoAppBase;
import velrato.android.common.data.unit.Timestamp;
import velrato.android.common.presentation.screen.webpage.view.WebPageActivity;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.presentation.base.FitnessBaseActivity;
import velrato.android.virtuagym.presentation.screen.challenge.detail.view.ChallengeDetailActivity;
import velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessActivity;
import velrato.android.virtuagym.presentation.screen.group.detail.view.GroupDetailActivity;
import velrato.android.virtuagym.presentation.screen.group.overview.view.GroupOverviewActivity;
import velrato.android.virtuagym.presentation.screen.home.overview.view.HomeActivity;
import velrato.android.virtuagym.presentation.screen.settings.main.view.SettingsActivity;
import velrato.android.virtuagym.presentation.screen.workout.browser.main.view.WorkoutOverviewActivity;
import velrato.android.virtuagym.pro.sportgooi.R;

/** DeeplinkHandler routing app links and web links, through the Navigator of a running screen. */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class DeeplinkHandlerTest {

    /**
     * An empty subclass that provides the navigator and user details the handler needs.
     */
    public static class Screen extends FitnessBaseActivity {
    }

    /**
     * With loggedIn true a basic-auth pref is written first. With false the prefs stay as they
     * are, which these tests rely on to mean nobody is logged in. The handler's navigator,
     * context, user details, external action handler and club features all come from the one
     * created screen.
     */
    public static DeeplinkHandler handler(boolean loggedIn) {
        if (loggedIn) VelratoAppBase.prefs.putString("profile.authtype", "authtype.basicauth");
        Screen screen = Robolectric.buildActivity(Screen.class).create().get();
        Navigator navigator = screen.fitnessNavigator;
        DeeplinkHandler handler = new DeeplinkHandler();
        handler.navigator = navigator;
        handler.context = screen;
        handler.userDetails = screen.userDetails;
        handler.externalActionHandler = navigator.externalActionHandler;
        handler.clubFeatures = navigator.clubFeatures;
        return handler;
    }

    /**
     * The second argument is passed as null. Returns the next intent the application recorded as
     * started, or null if none was started synchronously.
     */
    private static Intent opened(DeeplinkHandler handler, String link) {
        handler.handleDeepLink(Uri.parse(link), null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String screenOf(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void aLoggedInUsersAppLinkOpensItsScreen() {
        Intent intent = opened(handler(true), "virtuagym://app/fitness/group/12");
        assertEquals(GroupDetailActivity.class.getName(), screenOf(intent));
        // The group id is the link's last path segment, 12, passed as an int extra.
        assertEquals(12, intent.getIntExtra("extra_group_id", 0));
    }

    @Test
    public void aChallengeLinkOpensTheChallengeByItsIdAlone() {
        Intent intent = opened(handler(true), "virtuagym://app/fitness/challenge/12");
        assertEquals(ChallengeDetailActivity.class.getName(), screenOf(intent));

        // The screen resumes before its challenge is fetched.
        ChallengeDetailActivity screen = Robolectric.buildActivity(ChallengeDetailActivity.class, intent).setup().get();
        // Only the id, 12, travels in the intent. The challenge itself is still null right after
        // setup.
        assertEquals(12L, screen.getChallengeId());
        assertNull(screen.getChallenge());
    }

    @Test
    public void appLinksNeedALogin() {
        DeeplinkHandler handler = handler(false);
        Intent intent = opened(handler, "virtuagym://app/fitness/settings");
        assertEquals(CoachingAccessActivity.class.getName(), screenOf(intent));
        // Without a login, any app link goes to the access screen, carrying the login-required
        // string resource as its message.
        assertEquals(handler.context.getString(R.string.login_required_message), intent.getStringExtra("extra_logged_message"));
    }

    @Test
    public void pathsPickScreensAndBadIdsFallBackToOverviews() {
        DeeplinkHandler handler = handler(true);
        assertEquals(SettingsActivity.class.getName(), screenOf(opened(handler, "virtuagym://app/fitness/settings")));
        // A group segment that is not a number falls back to the group overview.
        assertEquals(GroupOverviewActivity.class.getName(), screenOf(opened(handler, "virtuagym://app/fitness/group/mine")));

        Intent home = opened(handler, "virtuagym://app/fitness/activity/date/2024-03-07");
        assertEquals(HomeActivity.class.getName(), screenOf(home));
        // The date segment becomes a Timestamp equal to local midnight of that day, compared in
        // millis with a GregorianCalendar built from the same year, month constant and day. The
        // month-view flag is false, so the home opens on the day, not the month.
        Timestamp day = (Timestamp) home.getSerializableExtra("extra_open_on_calendar_widget_day");
        assertEquals(new GregorianCalendar(2024, Calendar.MARCH, 7).getTimeInMillis(), day.getTimeInMillis());
        assertFalse(home.getBooleanExtra("extra_open_on_calendar_widget_month_view", true));
    }

    @Test
    public void webLinksOpenInAppOrBrowserByHostAndQuery() {
        DeeplinkHandler handler = handler(true);

        // On this host the number after the groupid segment, 33, becomes the group detail's id.
        Intent group = opened(handler, "https://gymplatform.example/community/groupid/33/feed");
        assertEquals(GroupDetailActivity.class.getName(), screenOf(group));
        assertEquals(33, group.getIntExtra("extra_group_id", 0));

        // A link on this other host opens inside the app's web page screen.
        Intent page = opened(handler, "https://mindvibe.net/session");
        assertEquals(WebPageActivity.class.getName(), screenOf(page));

        // With open_outside_app=true in the query, the link is handed on as a plain ACTION_VIEW
        // intent with the unchanged URI.
        Intent outside = opened(handler, "https://shop.example.org/item?open_outside_app=true");
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("https://shop.example.org/item?open_outside_app=true", outside.getDataString());
    }

    @Test
    public void aWebLinkEndingAtItsGroupMarkerOpensTheGroupOverview() {
        // The path ends right after the groupid marker with no id, which leads to the overview
        // instead of a detail.
        Intent intent = opened(handler(true), "https://gymplatform.example/community/groupid/");
        assertEquals(GroupOverviewActivity.class.getName(), screenOf(intent));
    }

    @Test
    public void onlyTheAppsPathsCountAsDeeplinks() {
        // Both schemes count when the path starts with fitness, while a food path on the same
        // scheme and host does not.
        assertTrue(DeeplinkHandler.Companion.isDeeplink(Uri.parse("virtuagym://app/fitness/club/schedule/4")));
        assertFalse(DeeplinkHandler.Companion.isDeeplink(Uri.parse("virtuagym://app/food/diary")));
        assertTrue(DeeplinkHandler.Companion.isDeeplink(Uri.parse("fitapp://app.example/fitness/solranix")));
    }

    @Test
    public void aWorkoutLinkToAPlanNotStoredOpensTheWorkoutOverview() throws InterruptedException {
        DeeplinkHandler handler = handler(true);
        // The workout plan lookup finishes after posted work, so this polls up to 100 times, 20 ms
        // apart, idling the main looper each time until a screen has started. Plan 987654 is not
        // stored, so the overview opens.
        handler.handleDeepLink(Uri.parse("fitapp://app.example/fitness/workout/987654"), null);
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(WorkoutOverviewActivity.class.getName(), screenOf(next));
    }

    @Test
    public void aLinkFromOutsideTheAppReachesHomeWhichOpensItsScreen() {
        // A logged-in coach with a club, so the home screen can pass the link on instead of
        // closing.
        VelratoAppBase.prefs.putString("profile.authtype", "authtype.basicauth");
        VelratoAppBase.prefs.putString("profile.coach_clubs", "4");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("fitapp://app.example/fitness/settings"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        // The manifest's intent filters resolve a browsable view intent on this scheme to
        // HomeActivity.
        ResolveInfo resolved = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertEquals(HomeActivity.class.getName(), resolved.activityInfo.name);

        // Only create is run. The settings screen is started during creation, with no resume
        // needed.
        Robolectric.buildActivity(HomeActivity.class, link).create();

        boolean settingsOpened = false;
        // Home may start other screens as well, so every recorded intent is drained, and the check
        // passes if any of them is the settings screen.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            settingsOpened |= SettingsActivity.class.getName().equals(screenOf(next));
        }
        assertTrue(settingsOpened);
    }
}
