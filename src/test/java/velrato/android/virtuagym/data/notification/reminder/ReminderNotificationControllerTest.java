package velrato.android.virtuagym.data.notification.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Calendar;
import java.util.List;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import velrato.android.common.VelratoAppBase;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.data.injection.Injector;
import velrato.android.virtuagym.domain.reminder.AlarmReceiver;
import velrato.android.virtuagym.presentation.screen.settings.notification.model.ReminderInAdvance;

/** The daily workout reminder's alarm and the reminder settings it rests on. */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class ReminderNotificationControllerTest {

    private static ReminderNotificationController controller() {
        AlarmReceiver receiver = new AlarmReceiver();
        Injector.Companion.getApplicationComponent().injectAlarmReceiver(receiver);
        return receiver.reminderNotificationController;
    }

    private static List<ShadowAlarmManager.ScheduledAlarm> alarms() {
        AlarmManager manager = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        return shadowOf(manager).getScheduledAlarms();
    }

    private static void storeReminder(boolean enabled, int hour, int minute) {
        VelratoAppBase.prefs.putBoolean(ReminderNotificationController.SETTING_REMINDER_WORKOUTS_ENABLED, enabled);
        VelratoAppBase.prefs.putInt(ReminderNotificationController.SETTING_REMINDER_WORKOUT_TIME_HOUR, hour);
        VelratoAppBase.prefs.putInt(ReminderNotificationController.SETTING_REMINDER_WORKOUT_TIME_MINUTE, minute);
    }

    @Test
    public void anEnabledWorkoutReminderIsSetForTheNextTimeOfDayAtTheAlarmReceiver() {
        storeReminder(true, 7, 30);
        long now = Calendar.getInstance().getTimeInMillis();

        controller().rescheduleWorkoutReminder();

        assertEquals(1, alarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().get(0);
        assertTrue(alarm.triggerAtTime > now && alarm.triggerAtTime <= now + AlarmManager.INTERVAL_DAY);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), fired.getComponent().getClassName());
        assertEquals(192671, fired.getIntExtra(AlarmReceiver.ALARM_TYPE, 0));
    }

    @Test
    public void reschedulingATurnedOffReminderOnlyCancelsTheAlarm() {
        storeReminder(true, 7, 30);
        ReminderNotificationController controller = controller();
        controller.rescheduleWorkoutReminder();

        VelratoAppBase.prefs.putBoolean(ReminderNotificationController.SETTING_REMINDER_WORKOUTS_ENABLED, false);
        controller.rescheduleWorkoutReminder();

        assertEquals(0, alarms().size());
    }

    @Test
    public void unsetSettingsGetStoredDefaults() {
        ReminderNotificationController controller = controller();

        // This build has coaching features, so the reminder starts switched off.
        assertFalse(controller.isWorkoutReminderEnabled());
        assertTrue(VelratoAppBase.prefs.contains(ReminderNotificationController.SETTING_REMINDER_WORKOUTS_ENABLED));

        ReminderNotificationController.ReminderTime time = controller.getReminderTime();
        int minuteOfDay = time.getHourOfDay() * 60 + time.getMinutes();
        assertTrue(minuteOfDay >= 16 * 60 && minuteOfDay <= 17 * 60);
        assertEquals(0, time.getMinutes() % 5);
        assertEquals(minuteOfDay, controller.getReminderTime().getHourOfDay() * 60 + controller.getReminderTime().getMinutes());
    }

    @Test
    public void classReminderAdvanceFallsBackToOneHourForUnknownValues() {
        ReminderNotificationController controller = controller();
        assertEquals(ReminderInAdvance.ONE_HOUR, controller.getReminderInAdvance());
        VelratoAppBase.prefs.putLong(ReminderNotificationController.SETTING_REMINDER_JOINED_EVENTS_SECONDS_IN_ADVANCE, 900);
        assertEquals(ReminderInAdvance.FIFTEEN_MINUTES, controller.getReminderInAdvance());
        VelratoAppBase.prefs.putLong(ReminderNotificationController.SETTING_REMINDER_JOINED_EVENTS_SECONDS_IN_ADVANCE, 42);
        assertEquals(ReminderInAdvance.ONE_HOUR, controller.getReminderInAdvance());
    }
}
