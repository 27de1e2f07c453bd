package velrato.android.virtuagym.presentation.screen.schedule.overview.view;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import velrato.android.common.VelratoAppBase;
import velrato.android.common.data.http.ApiStub;
import velrato.android.common.data.unit.Timestamp;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.presentation.base.FitnessBaseActivity;
import velrato.android.virtuagym.presentation.screen.schedule.detail.view.ScheduleEventDetailActivityTest;
import velrato.android.virtuagym.presentation.screen.schedule.overview.model.ScheduleFilterModel;
import velrato.android.virtuagym.pro.sportgooi.R;

/** The club's schedule opens with its menu: the date picker and staff schedule items, tinted. */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class ScheduleActivityTest {

    public static class Screen extends FitnessBaseActivity {
    }

    @Test
    public void theScheduleOpensWithItsMenu() {
        VelratoAppBase.prefs.getPreferences().edit().putString("profile.authtype", "authtype.basicauth")
                .putLong("profile.primary_club", 5L).commit();
        ApiStub.install();
        Robolectric.buildActivity(Screen.class).create().get().fitnessNavigator
                .openSchedule(5L, new ScheduleFilterModel(null), Timestamp.Factory.now());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();

        ScheduleActivity screen = Robolectric.buildActivity(ScheduleActivity.class, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        Menu menu = ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu();
        assertNotNull(menu.findItem(R.id.menu_schedule_calendar).getIcon());
        assertNotNull(menu.findItem(R.id.menu_schedule_staff_schedule).getIcon());
    }
}
