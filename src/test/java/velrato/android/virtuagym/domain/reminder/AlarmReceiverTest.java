/*
 * Checks that reminder notifications posted by AlarmReceiver keep their own tap targets when two
 * are shown. The test seeds a club with the SCHEDULE feature enabled, a booked event three hours
 * ahead and a planned workout for the controller's user, and turns workout reminders on. It
 * schedules the event reminder, then delivers the scheduled alarm's intent to a receiver. Next it
 * delivers a hand-built workout alarm. Each notification is posted under an id equal to its alarm
 * type, and its content intent carries the target activity intent in an extra. The event reminder
 * must still lead to that event's details after the workout reminder is posted.
 */
package velrato.android.virtuagym.domain.reminder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest.waitFor;

import java.util.List;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import velrato.android.Coroutines;
import velrato.android.common.VelratoAppBase;
import velrato.android.common.data.unit.Timestamp;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.data.injection.Injector;
import velrato.android.virtuagym.data.notification.reminder.ReminderNotificationController;
import velrato.android.virtuagym.domain.db.clubevent.operation.ReplaceClubEvents;
import velrato.android.virtuagym.domain.model.clubevent.ClubEvent;
import velrato.android.virtuagym.presentation.screen.home.overview.view.HomeActivity;
import velrato.android.virtuagym.presentation.screen.schedule.detail.view.ScheduleEventDetailActivity;

/** The reminders that the alarms post as notifications, and where a tap on them leads. */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class AlarmReceiverTest {

    /**
     * Reads the notification posted under this id, then the intent saved in its content
     * PendingIntent, then the target intent nested in its extra_target_intent extra.
     */
    private static Intent target(NotificationManager notifications, int id) {
        Notification shown = shadowOf(notifications).getNotification(id);
        return shadowOf(shown.contentIntent).getSavedIntent().getParcelableExtra("extra_target_intent");
    }

    @Test
    public void aClassReminderStillOpensItsClassAfterAWorkoutReminderIsPosted() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // This receiver exists only to get the injected controller; the alarms below are delivered
        // to fresh receivers.
        AlarmReceiver injected = new AlarmReceiver();
        Injector.Companion.getApplicationComponent().injectAlarmReceiver(injected);
        ReminderNotificationController controller = injected.reminderNotificationController;
        SQLiteDatabase db = Injector.Companion.getApplicationComponent().sqliteDatabase();
        ContentValues schedule = new ContentValues();
        // Club 5 matches the event's club, so the SCHEDULE feature row applies to it.
        schedule.put("club_id", 5);
        schedule.put("name", "SCHEDULE");
        schedule.put("enabled", 1);
        db.insert("club_feature", null, schedule);
        // The start is three hours from now, so the event counts as upcoming when the reminder is
        // scheduled.
        long start = System.currentTimeMillis() + 3 * AlarmManager.INTERVAL_HOUR;
        // The event is booked by the controller's own user, so that user's reminder lookup finds
        // it.
        ClubEvent event = new ClubEvent("event-guid", 5, controller.userDetails.getUserId(), 0,
                Timestamp.Factory.fromMillis(start), Timestamp.Factory.fromMillis(start + AlarmManager.INTERVAL_HOUR), false, Timestamp.Factory.now());
        // The event is written through ReplaceClubEvents, and await blocks until the write
        // finishes.
        Coroutines.await((scope, continuation) -> new ReplaceClubEvents(List.of(event)).execute(continuation));
        // A planned workout for the same user: not done and not deleted.
        ContentValues planned = new ContentValues();
        planned.put("actdefid", 5);
        planned.put("user_id", controller.userDetails.getUserId());
        planned.put("done", 0);
        planned.put("deleted", 0);
        planned.put("timestamp", System.currentTimeMillis());
        planned.put("modified", System.currentTimeMillis());
        planned.put("set_type", 0);
        planned.put("linked_to_next_in_order", 0);
        db.insert("actinst", null, planned);
        // Workout reminders are switched on here.
        VelratoAppBase.prefs.putBoolean(ReminderNotificationController.SETTING_REMINDER_WORKOUTS_ENABLED, true);
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        // Schedules the alarm for the upcoming booked event and blocks until that finishes.
        controller.scheduleUpcomingBookedEventReminder(null).toBlocking().value();
        // The saved intent of the next scheduled alarm's PendingIntent is delivered to a new
        // receiver, the way the alarm would fire.
        new AlarmReceiver().onReceive(app, shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent());
        // Posting happens after onReceive returns, so the test polls until the notification shows
        // up.
        waitFor(() -> shadowOf(notifications).getNotification(ReminderNotificationController.ALARM_TYPE_UPCOMING_BOOKED_EVENT_REMINDER) != null);
        // The workout alarm is built by hand with only its alarm type extra.
        Intent workoutAlarm = new Intent(app, AlarmReceiver.class).putExtra(AlarmReceiver.ALARM_TYPE, ReminderNotificationController.ALARM_TYPE_WORKOUT_REMINDER);
        new AlarmReceiver().onReceive(app, workoutAlarm);
        waitFor(() -> shadowOf(notifications).getNotification(ReminderNotificationController.ALARM_TYPE_WORKOUT_REMINDER) != null);

        // Read after the workout reminder is posted, so this checks that the second post did not
        // replace the class reminder's target.
        Intent classTap = target(notifications, ReminderNotificationController.ALARM_TYPE_UPCOMING_BOOKED_EVENT_REMINDER);
        assertEquals(ScheduleEventDetailActivity.class.getName(), classTap.getComponent().getClassName());
        assertEquals("event-guid", classTap.getStringExtra("extra_schedule_event_guid"));
        Intent workoutTap = target(notifications, ReminderNotificationController.ALARM_TYPE_WORKOUT_REMINDER);
        // The workout reminder leads to the home screen instead.
        assertEquals(HomeActivity.class.getName(), workoutTap.getComponent().getClassName());
    }
}
