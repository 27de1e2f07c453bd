/*
 * Navigator openers are checked on the navigator of a created FitnessBaseActivity subclass,
 * reading each resulting intent from the application's started activities. The home opener is
 * expected to pick the coach home with CLEAR_TOP. The schedule opener is expected to pass its club
 * and start day, adding the filter only once it has an event type. The pro-features opener is
 * expected to switch screens once a primary club is stored.
 */
package velrato.android.virtuagym.presentation.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Collections;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import velrato.android.common.VelratoAppBase;
import velrato.android.common.data.unit.Timestamp;
import velrato.android.common.presentation.screen.pro.features.view.ProFeaturesActivity;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.presentation.base.FitnessBaseActivity;
import velrato.android.virtuagym.presentation.screen.coach.home.view.CoachHomeActivity;
import velrato.android.virtuagym.presentation.screen.pro.club.BecomeProPlatformActivity;
import velrato.android.virtuagym.presentation.screen.schedule.overview.model.ScheduleFilterModel;
import velrato.android.virtuagym.presentation.screen.schedule.overview.view.ScheduleActivity;

/** The Navigator's openers that choose a screen or its extras by the user's state. */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class NavigatorTest {

    /**
     * An empty subclass so a navigator can be built without a real screen.
     */
    public static class Screen extends FitnessBaseActivity {
    }

    /**
     * Each call creates a new screen, so each test works on its own navigator.
     */
    private static Navigator navigator() {
        return Robolectric.buildActivity(Screen.class).create().get().fitnessNavigator;
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void homeIsTheCoachHomeInACoachingBuildReusedFromTheBackStack() {
        navigator().openHome();

        Intent home = nextStarted();
        assertEquals(CoachHomeActivity.class.getName(), home.getComponent().getClassName());
        // CLEAR_TOP is tested with a bit mask because other flags may be set alongside it. With
        // it, an existing coach home in the back stack is brought forward instead of stacked
        // again.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void scheduleGetsItsClubAndStartDayAndAPresetFilterOnlyWhenOneIsActive() {
        Navigator navigator = navigator();
        // A fixed instant, so the start-day extra can be compared in millis.
        Timestamp start = Timestamp.Factory.fromMillis(1_700_000_000_000L);

        // A filter built with null and no event types set counts as inactive, so no preset filter
        // extra is added.
        navigator.openSchedule(5L, new ScheduleFilterModel(null), start);
        Intent plain = nextStarted();
        assertEquals(ScheduleActivity.class.getName(), plain.getComponent().getClassName());
        assertEquals(5L, plain.getLongExtra("extra_club_id", 0));
        assertEquals(start.getTimeInMillis(), ((Timestamp) plain.getSerializableExtra("extra_start_date")).getTimeInMillis());
        assertFalse(plain.hasExtra("extra_preset_filter"));

        ScheduleFilterModel filter = new ScheduleFilterModel(null);
        // A single event type id, 7, makes the filter active, and the same ids come back from the
        // serialized extra.
        filter.setEventTypeIds(Collections.singletonList(7L));
        navigator.openSchedule(5L, filter, start);
        ScheduleFilterModel sent = (ScheduleFilterModel) nextStarted().getSerializableExtra("extra_preset_filter");
        assertEquals(Collections.singletonList(7L), sent.getEventTypeIds());
    }

    @Test
    public void proFeaturesDependOnBeingLoggedIn() {
        Navigator navigator = navigator();
        // With no primary club stored, the generic pro-features screen opens and gets the message
        // code 3 as an int extra.
        navigator.openProFeatures(3);
        Intent features = nextStarted();
        assertEquals(ProFeaturesActivity.class.getName(), features.getComponent().getClassName());
        assertEquals(3, features.getIntExtra("pro_message", 0));

        // Once a primary club id is stored, the same call opens the platform's become-pro screen
        // instead.
        VelratoAppBase.prefs.putLong("profile.primary_club", 5L);
        navigator.openProFeatures(3);
        assertEquals(BecomeProPlatformActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
