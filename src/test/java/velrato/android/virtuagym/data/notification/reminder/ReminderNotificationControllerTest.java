/*
 * Tests the reminder controller against Robolectric's shadow AlarmManager and NotificationManager,
 * with settings written straight into the app's static preferences. Each test takes the controller
 * from an AlarmReceiver that the application component has injected, so it gets the wiring the
 * receiver itself gets. Tests cover the daily workout alarm, switching that reminder off, the
 * defaults stored for unset settings, and the class reminder's advance setting. The last test
 * follows a booked class's reminder from its alarm to the notification and back again after a
 * boot.
 */
package velrato.android.virtuagym.data.notification.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Calendar;
import java.util.List;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import velrato.android.Coroutines;
import velrato.android.common.VelratoAppBase;
import velrato.android.common.data.unit.Timestamp;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.data.injection.Injector;
import velrato.android.virtuagym.domain.db.clubevent.operation.ReplaceClubEvents;
import velrato.android.virtuagym.domain.model.clubevent.ClubEvent;
import velrato.android.virtuagym.domain.reminder.AlarmReceiver;
import velrato.android.virtuagym.presentation.screen.schedule.detail.view.ScheduleEventDetailActivity;
import velrato.android.virtuagym.presentation.screen.settings.notification.model.ReminderInAdvance;

/** The daily workout reminder's alarm and the reminder settings it rests on. */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class ReminderNotificationControllerTest {

    /**
     * The receiver is injected only to reach its controller; each call returns whatever instance
     * the component provides.
     */
    private static ReminderNotificationController controller() {
        AlarmReceiver receiver = new AlarmReceiver();
        Injector.Companion.getApplicationComponent().injectAlarmReceiver(receiver);
        return receiver.reminderNotificationController;
    }

    /**
     * Lists the alarms currently held by the shadow AlarmManager; a cancelled alarm drops out of
     * this list, which is how the tests see a cancellation.
     */
    private static List<ShadowAlarmManager.ScheduledAlarm> alarms() {
        AlarmManager manager = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        return shadowOf(manager).getScheduledAlarms();
    }

    /**
     * Writes the three settings the controller reads, under the controller's own keys.
     */
    private static void storeReminder(boolean enabled, int hour, int minute) {
        VelratoAppBase.prefs.putBoolean(ReminderNotificationController.SETTING_REMINDER_WORKOUTS_ENABLED, enabled);
        VelratoAppBase.prefs.putInt(ReminderNotificationController.SETTING_REMINDER_WORKOUT_TIME_HOUR, hour);
        VelratoAppBase.prefs.putInt(ReminderNotificationController.SETTING_REMINDER_WORKOUT_TIME_MINUTE, minute);
    }

    @Test
    public void anEnabledWorkoutReminderIsSetForTheNextTimeOfDayAtTheAlarmReceiver() {
        // For 7:30, if the current time is already past 7:30 today, the alarm must fall at 7:30
        // tomorrow, which is still within one INTERVAL_DAY of now.
        storeReminder(true, 7, 30);
        long now = Calendar.getInstance().getTimeInMillis();

        controller().rescheduleWorkoutReminder();

        assertEquals(1, alarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().get(0);
        // Strictly after now and at most one day later, so the alarm is the next 7:30 and never a
        // past one.
        assertTrue(alarm.triggerAtTime > now && alarm.triggerAtTime <= now + AlarmManager.INTERVAL_DAY);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));
        // The saved intent of the alarm's PendingIntent shows which receiver the alarm reaches and
        // which alarm type it carries.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), fired.getComponent().getClassName());
        // getIntExtra falls back to 0 here, so a missing extra fails this check.
        assertEquals(192671, fired.getIntExtra(AlarmReceiver.ALARM_TYPE, 0));
    }

    @Test
    public void reschedulingATurnedOffReminderOnlyCancelsTheAlarm() {
        storeReminder(true, 7, 30);
        ReminderNotificationController controller = controller();
        controller.rescheduleWorkoutReminder();

        // Only the enabled flag changes; the stored hour and minute stay as they are.
        VelratoAppBase.prefs.putBoolean(ReminderNotificationController.SETTING_REMINDER_WORKOUTS_ENABLED, false);
        controller.rescheduleWorkoutReminder();

        // No alarms at all: the earlier alarm was cancelled and no new one was set.
        assertEquals(0, alarms().size());
    }

    @Test
    public void unsetSettingsGetStoredDefaults() {
        ReminderNotificationController controller = controller();

        // This build has coaching features, so the reminder starts switched off.
        assertFalse(controller.isWorkoutReminderEnabled());
        // Reading the setting also stores its default, so the key exists afterwards.
        assertTrue(VelratoAppBase.prefs.contains(ReminderNotificationController.SETTING_REMINDER_WORKOUTS_ENABLED));

        ReminderNotificationController.ReminderTime time = controller.getReminderTime();
        int minuteOfDay = time.getHourOfDay() * 60 + time.getMinutes();
        // The default must fall between 16:00 and 17:00 on a five-minute step; for example, 16:35
        // gives a minuteOfDay of 16 * 60 + 35 = 995.
        assertTrue(minuteOfDay >= 16 * 60 && minuteOfDay <= 17 * 60);
        assertEquals(0, time.getMinutes() % 5);
        // Reading again gives the same minute, so the default is chosen once and stored rather
        // than drawn afresh on each read.
        assertEquals(minuteOfDay, controller.getReminderTime().getHourOfDay() * 60 + controller.getReminderTime().getMinutes());
    }

    @Test
    public void classReminderAdvanceFallsBackToOneHourForUnknownValues() {
        ReminderNotificationController controller = controller();
        // With no stored value the controller answers ONE_HOUR.
        assertEquals(ReminderInAdvance.ONE_HOUR, controller.getReminderInAdvance());
        // 900 seconds is 15 minutes and maps to FIFTEEN_MINUTES; 42 matches no option and falls
        // back to ONE_HOUR.
        VelratoAppBase.prefs.putLong(ReminderNotificationController.SETTING_REMINDER_JOINED_EVENTS_SECONDS_IN_ADVANCE, 900);
        assertEquals(ReminderInAdvance.FIFTEEN_MINUTES, controller.getReminderInAdvance());
        VelratoAppBase.prefs.putLong(ReminderNotificationController.SETTING_REMINDER_JOINED_EVENTS_SECONDS_IN_ADVANCE, 42);
        assertEquals(ReminderInAdvance.ONE_HOUR, controller.getReminderInAdvance());
    }

    @Test
    public void aBookedClassIsRemindedAtItsAlarmAndAgainAfterAReboot() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ReminderNotificationController controller = controller();
        // An enabled SCHEDULE feature row for club 5, the club the event below belongs to.
        ContentValues schedule = new ContentValues();
        schedule.put("club_id", 5);
        schedule.put("name", "SCHEDULE");
        schedule.put("enabled", 1);
        Injector.Companion.getApplicationComponent().sqliteDatabase().insert("club_feature", null, schedule);
        // Three hours ahead: with the one-hour default advance, the alarm should fall two hours
        // from now.
        long start = System.currentTimeMillis() + 3 * AlarmManager.INTERVAL_HOUR;
        ClubEvent event = new ClubEvent("event-guid", 5, controller.userDetails.getUserId(), 0,
                Timestamp.Factory.fromMillis(start), Timestamp.Factory.fromMillis(start + AlarmManager.INTERVAL_HOUR), false, Timestamp.Factory.now());
        // Waits for ReplaceClubEvents to store the event before the reminder is scheduled.
        Coroutines.await((scope, continuation) -> new ReplaceClubEvents(List.of(event)).execute(continuation));

        // As the booked-events download does once the events are stored.
        controller.scheduleUpcomingBookedEventReminder(null).toBlocking().value();

        assertEquals(1, alarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().get(0);
        // Within one second of one hour before the start, the default advance; the tolerance
        // absorbs the time that passed after start was computed.
        assertEquals(start - AlarmManager.INTERVAL_HOUR, alarm.triggerAtTime, 1000);
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(192673, fired.getIntExtra(AlarmReceiver.ALARM_TYPE, 0));
        ComponentName bootReceiver = new ComponentName(app, ReminderBootReceiver.class);
        // Scheduling a class reminder also enables the boot receiver, so the reminder can be set
        // again after a reboot.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.getPackageManager().getComponentEnabledSetting(bootReceiver));

        // Delivers the alarm's saved intent to a new receiver, as the firing alarm would.
        new AlarmReceiver().onReceive(app, fired);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification can appear after onReceive returns, so this polls up to 100 times at 20
        // ms, about two seconds in all, running the main looper each time.
        for (int i = 0; i < 100 && shadowOf(notifications).getNotification(192673) == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Notification shown = shadowOf(notifications).getNotification(192673);
        // The notification's tap intent carries its real target under extra_target_intent; that
        // target opens the class's detail screen for event-guid.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent().getParcelableExtra("extra_target_intent");
        assertEquals(ScheduleEventDetailActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("event-guid", tap.getStringExtra("extra_schedule_event_guid"));

        // With no later class the fired reminder's alarm is cancelled; after a reboot the boot
        // receiver sets the reminder of the stored class again.
        for (int i = 0; i < 100 && !alarms().isEmpty(); i++) {
            Thread.sleep(20);
        }
        assertTrue(alarms().isEmpty());
        // A boot-completed broadcast handed straight to the receiver, as the system sends one
        // after a restart.
        new ReminderBootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        for (int i = 0; i < 100 && alarms().isEmpty(); i++) {
            Thread.sleep(20);
        }
        // The newly set alarm carries the class reminder's type again.
        assertEquals(192673, shadowOf(alarms().get(0).operation).getSavedIntent().getIntExtra(AlarmReceiver.ALARM_TYPE, 0));
    }
}
