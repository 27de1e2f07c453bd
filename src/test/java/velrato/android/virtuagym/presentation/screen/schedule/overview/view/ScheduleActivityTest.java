/*
 * Opens the club schedule the way the app does, then checks its toolbar menu and how the month
 * date picker behaves across a screen rotation. openSchedule sets up a basic-auth profile for club
 * 5 and has a host activity's navigator open the schedule. It then builds ScheduleActivity from
 * the intent Robolectric recorded, so the screen gets exactly the extras the navigator puts in.
 * Each step that can post work is followed by idling the main looper, so menus, fragments and
 * dialogs are in place before the next check.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import velrato.android.common.VelratoAppBase;
import velrato.android.common.data.http.ApiStub;
import velrato.android.common.data.unit.Timestamp;
import velrato.android.ui.activity.presentation.widget.monthcalendar.MonthCalendarBottomSheetFragment;
import velrato.android.virtuagym.Finger;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.presentation.base.FitnessBaseActivity;
import velrato.android.virtuagym.presentation.screen.schedule.detail.view.ScheduleEventDetailActivityTest;
import velrato.android.virtuagym.presentation.screen.schedule.overview.model.ScheduleFilterModel;
import velrato.android.virtuagym.pro.sportgooi.R;

/** The club's schedule opens with its menu: the date picker and staff schedule items, tinted. */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class ScheduleActivityTest {

    /**
     * An empty FitnessBaseActivity, used only as a host whose fitnessNavigator can start the
     * schedule.
     */
    public static class Screen extends FitnessBaseActivity {
    }

    /** The club's schedule, as the app opens it. */
    private static ActivityController<ScheduleActivity> openSchedule() {
        // commit writes the auth type and primary club 5 synchronously, before any activity reads
        // them.
        VelratoAppBase.prefs.getPreferences().edit().putString("profile.authtype", "authtype.basicauth")
                .putLong("profile.primary_club", 5L).commit();
        ApiStub.install();
        // Under Robolectric the navigator's start call launches nothing and only records the
        // intent, which the next line takes back.
        Robolectric.buildActivity(Screen.class).create().get().fitnessNavigator
                .openSchedule(5L, new ScheduleFilterModel(null), Timestamp.Factory.now());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();

        // setup runs create, start, resume and visible. The idle after it lets posted work, such
        // as menu setup, finish before the test looks at the screen.
        ActivityController<ScheduleActivity> schedule = Robolectric.buildActivity(ScheduleActivity.class, intent).setup().visible();
        shadowOf(Looper.getMainLooper()).idle();
        return schedule;
    }

    @Test
    public void theScheduleOpensWithItsMenu() {
        ScheduleActivity screen = openSchedule().get();

        // Both items must carry an icon, not merely exist in the toolbar menu.
        Menu menu = ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu();
        assertNotNull(menu.findItem(R.id.menu_schedule_calendar).getIcon());
        assertNotNull(menu.findItem(R.id.menu_schedule_staff_schedule).getIcon());
    }

    /**
     * The user opens the date picker from the toolbar and turns the phone: the schedule comes back with no picker left
     * whose confirm does nothing, and a new tap opens one whose confirm closes it.
     */
    @Test
    public void aPickerOpenWhenThePhoneTurnsLeavesNoDeadSheet() {
        ActivityController<ScheduleActivity> schedule = openSchedule();
        Finger.tap(schedule.get().findViewById(R.id.menu_schedule_calendar));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shownPickers(schedule.get()).size());

        // recreate destroys the activity and builds a new one as a configuration change does, so
        // any sheet up afterwards comes back through the fragment manager rather than from a tap.
        schedule.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // a sheet still up after the turn is confirmed as the user would
        for (MonthCalendarBottomSheetFragment left : shownPickers(schedule.get())) {
            Finger.tap(left.requireView().findViewById(R.id.action_button));
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Zero here means every restored sheet closed on confirm; a sheet that stayed up would be
        // the dead sheet the test guards against.
        assertEquals("date pickers still open after confirm", 0, shownPickers(schedule.get()).size());

        // A fresh tap on the new activity must open exactly one picker, not one alongside a
        // leftover, and its confirm must close it as well.
        Finger.tap(schedule.get().findViewById(R.id.menu_schedule_calendar));
        shadowOf(Looper.getMainLooper()).idle();
        List<MonthCalendarBottomSheetFragment> again = shownPickers(schedule.get());
        assertEquals(1, again.size());
        Finger.tap(again.get(0).requireView().findViewById(R.id.action_button));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shownPickers(schedule.get()).size());
    }

    private static List<MonthCalendarBottomSheetFragment> shownPickers(ScheduleActivity screen) {
        // A sheet counts only if its fragment has a dialog and that dialog is showing. Fragments
        // that are still attached but dismissed, or that have no dialog, are left out.
        return screen.getSupportFragmentManager().getFragments().stream()
                .filter(it -> it instanceof MonthCalendarBottomSheetFragment && ((MonthCalendarBottomSheetFragment) it).getDialog() != null
                        && ((MonthCalendarBottomSheetFragment) it).getDialog().isShowing())
                .map(it -> (MonthCalendarBottomSheetFragment) it).collect(Collectors.toList());
    }
}
