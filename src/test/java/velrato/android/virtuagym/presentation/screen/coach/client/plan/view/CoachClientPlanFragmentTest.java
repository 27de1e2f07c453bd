package velrato.android.virtuagym.presentation.screen.coach.client.plan.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest.waitFor;
import static velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest.write;
import static velrato.android.virtuagym.presentation.screen.home.overview.view.HomeActivityTest.texts;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import velrato.android.backend.BackendStandIn;
import velrato.android.common.VelratoAppBase;
import velrato.android.common.data.unit.Timestamp;
import velrato.android.common.presentation.adapter.MultiViewTypeAdapter;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest;
import velrato.android.virtuagym.presentation.screen.coach.client.detail.view.CoachClientDetailActivity;
import velrato.android.virtuagym.presentation.screen.coach.home.view.CoachHomeActivity;
import velrato.android.virtuagym.domain.sync.worker.CoachSelectedClientSyncWorker;
import velrato.android.virtuagym.presentation.screen.diary.detail.view.TrainingDetailsActivity;
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiarySingleActivitiesItem;
import velrato.android.virtuagym.presentation.screen.diary.overview.view.DiaryActivity;
import velrato.android.virtuagym.presentation.screen.schedule.detail.view.ScheduleEventDetailActivityTest;
import velrato.android.virtuagym.presentation.screen.settings.profile.view.AccountSettingsActivityTest;
import velrato.android.virtuagym.presentation.widget.calendar.view.CalendarWidget;
import velrato.android.virtuagym.presentation.widget.weekpager.WeekPagerDayView;
import velrato.android.virtuagym.Finger;
import velrato.android.virtuagym.pro.sportgooi.R;

/**
 * A coach opens a client from the client list that the login synced from the backend stand-in: the client's data
 * is synced for the screen, and the client's plan tab (its calendar and cards) opens; its calendar widget shows the
 * client's activity and booked class as the day's rows, as does the diary that it opens; a tap on the activity row opens it.
 */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class CoachClientPlanFragmentTest {

    private static final String EMAIL = "calendar.coach@mail.example";

    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        File content = new File("target/backend-content/" + CoachClientPlanFragmentTest.class.getSimpleName());
        new File(content, "activity").mkdirs();
        new File(content, "club/7/coach/501").mkdirs();
        write(new File(content, "user.json"), "[{\"email\":\"" + EMAIL + "\",\"id\":501,\"firstname\":\"Cal\",\"club_ids\":[7],"
                + "\"coach_club_ids\":[7],\"member_ids\":[{\"member_id\":21,\"club_id\":7}]}]");
        write(new File(content, "club.json"), "[{\"id\":7,\"name\":\"Harbour Gym\",\"domain\":\"harbour\",\"superclub_id\":0}]");
        write(new File(content, "activity/definition.json"), "[{\"id\":5,\"name\":\"Push-up\",\"type\":1,\"url_id\":\"push-up\",\"addable\":1},"
                + "{\"id\":6,\"name\":\"Yoga class\",\"type\":1,\"url_id\":\"yoga\",\"addable\":1}]");
        // the client's day, as the coach planned it (an activity) and the client booked it (a class at the club)
        long noon = Timestamp.Factory.now().noon().getTimeInMillis() / 1000;
        write(new File(content, "activity.json"), "[{\"act_inst_id\":901,\"order\":1,\"done\":0,\"deleted\":0,\"timestamp_edit\":" + noon
                + ",\"act_id\":5,\"kcal\":40,\"user_id\":601,\"timestamp\":" + noon + "}]");
        new File(content, "user/601").mkdirs();
        write(new File(content, "user/601/booked_club_events.json"), "[{\"event_id\":\"ev7\",\"club_id\":7,\"user_id\":601,"
                + "\"activity_id\":6,\"start\":" + (noon + 3600) + ",\"end\":" + (noon + 7200) + ",\"deleted\":0,\"timestamp_edit\":" + noon * 1000 + "}]");
        write(new File(content, "club/7/coach/501/clients.json"), "[{\"member_id\":61,\"user_id\":601,\"firstname\":\"Cleo\","
                + "\"lastname\":\"Client\",\"club_id\":7,\"email\":\"cleo@mail.example\"}]");
        backend = BackendStandIn.start(443, content);
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.close();
    }

    @Test
    public void aClientOpensFromTheListWithItsDataSyncedAndItsPlanTab() throws Exception {
        Virtuagym app = CoachingAccessLoginTest.logIn(EMAIL, CoachingAccessLoginTest.PASSWORD);
        // The library tab's tip was seen once (its card has no pointer_icon to hide yet), as in CoachHomeActivityTest.
        VelratoAppBase.prefs.putBoolean("coach.tab_tip_coach_library_enabled", false);
        CoachHomeActivity coachHome = Robolectric.buildActivity(CoachHomeActivity.class, new Intent(app, CoachHomeActivity.class))
                .setup().visible().get();
        RecyclerView clients = coachHome.findViewById(R.id.coach_client_list);
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return clients.getChildCount() > 0;
        });
        Finger.tap(clients.getChildAt(0));
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(CoachClientDetailActivity.class.getName(), opened.getComponent().getClassName());
        CoachClientDetailActivity client = Robolectric.buildActivity(CoachClientDetailActivity.class, opened).setup().visible().get();

        // the selected client's data is synced for the screen, and its plan tab shows its cards
        waitFor(() -> succeeded(app, CoachSelectedClientSyncWorker.class));
        waitFor(() -> texts(client.getWindow().getDecorView(), new ArrayList<>()).contains(client.getString(R.string.card_workouts_empty)));

        // its calendar shows the client's activity and booked class as the day's rows (the diary's rows), also
        // when the widget's presenter loads the day again; a tap on the activity row opens it
        CalendarWidget calendar = client.findViewById(R.id.calendar_widget);
        for (int load = 0; load < 2; load++) {
            List<?> before = rows(calendar);
            calendar.presenter.loadDay(Timestamp.Factory.now(), null);
            waitFor(() -> showsTheDay(calendar.findViewById(R.id.list)) && rows(calendar) != before);
        }
        assertOpensTheActivity(app, calendar);

        // the widget's diary button opens the diary on that day, with the same rows
        Finger.tap(((ViewGroup) calendar.findViewById(R.id.images_menu)).getChildAt(0));
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        DiaryActivity diary = Robolectric.buildActivity(DiaryActivity.class, shadowOf(app).getNextStartedActivity()).setup().visible().get();
        waitFor(() -> showsTheDay(diary.findViewById(R.id.list)));
        assertOpensTheActivity(app, diary.findViewById(R.id.list));

        // back on the plan tab, its calendar's selected day, today, is tapped and reads its date
        WeekPagerDayView today = ScheduleEventDetailActivityTest.dayView(calendar, Timestamp.Factory.now());
        AccountSettingsActivityTest.tapOnScreen(today.findViewById(R.id.day_container));
        ScheduleEventDetailActivityTest.assertReadablySelected(today);
    }

    /** The list shows the client's activity and class (after a frame). */
    private static boolean showsTheDay(View list) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return texts(list, new ArrayList<>()).containsAll(List.of("Push-up", "Yoga class"));
    }

    /** The rows the calendar's day list was last given: each load of the day gives it a new list. */
    private static List<?> rows(CalendarWidget calendar) {
        return ((MultiViewTypeAdapter) ((RecyclerView) calendar.findViewById(R.id.list)).getAdapter()).items;
    }

    private static void assertOpensTheActivity(Virtuagym app, View rows) throws InterruptedException {
        View card = cardShowing(rows, "Push-up");
        card.requestRectangleOnScreen(new Rect(0, 0, card.getWidth(), card.getHeight()), true);
        Finger.tap(card);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent training = shadowOf(app).getNextStartedActivity();
        training = training.hasExtra("extra_forward_intent") ? training.getParcelableExtra("extra_forward_intent") : training;
        assertEquals(TrainingDetailsActivity.class.getName(), training.getComponent().getClassName());
        assertEquals("Push-up", ((DiarySingleActivitiesItem) training.getSerializableExtra("extra_diary_single_activities_item")).getActivityName());
    }

    private static boolean succeeded(Virtuagym app, Class<?> worker) {
        try {
            List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosByTag(worker.getName()).get();
            return !work.isEmpty() && work.get(0).getState() == WorkInfo.State.SUCCEEDED;
        } catch (Exception notYet) {
            return false;
        }
    }

    private static View cardShowing(View view, String text) {
        if (view.getId() == R.id.card && texts(view, new ArrayList<>()).contains(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View card = cardShowing(((ViewGroup) view).getChildAt(i), text);
            if (card != null) {
                return card;
            }
        }
        return null;
    }
}
