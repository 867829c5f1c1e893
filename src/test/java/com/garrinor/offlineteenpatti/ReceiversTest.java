/*
 * Drives the two broadcast receivers directly under Robolectric and checks the shared preferences
 * they both read and write. After a date change, the time receiver is expected to count one more
 * unopened day, mark that midnight passed, and set an AlarmManager alarm for 20:00 that day aimed
 * at the alarm receiver. The alarm receiver posts the reminder only once the count reaches three,
 * and then resets the count to zero.
 */
package com.garrinor.offlineteenpatti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;

import com.garrinor.offlineteenpatti.util.AlarmReceiver;
import com.garrinor.offlineteenpatti.util.TimeChangedReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.Calendar;

/** The reminder: midnights counted while the game stays closed, then an evening notification. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.garrinor.offlineteenpatti.util") // so the receivers read Robolectric's clock
public class ReceiversTest {
    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * Both receivers use this preference file; each test writes the count it needs before acting
     * instead of relying on test order.
     */
    private final SharedPreferences prefs = context.getSharedPreferences("Teen-Patti-2741", 0);

    @Test
    public void dateChangeAtMidnightWithThreeCountedSchedulesThe8pmAlarmAndCountsOneMore() {
        Calendar midnight = Calendar.getInstance();
        midnight.set(2026, Calendar.DECEMBER, 18, 0, 0, 30);
        // Just past midnight, so the expected 20:00 trigger falls on the same calendar day.
        SystemClock.setCurrentTimeMillis(midnight.getTimeInMillis());
        prefs.edit().putInt("notopenedcount", 3).commit();

        new TimeChangedReceiver().onReceive(context, new Intent(Intent.ACTION_DATE_CHANGED));

        // The alarm's PendingIntent keeps the intent it was built from, which shows the receiver
        // class it targets.
        ScheduledAlarm alarm = shadowOf(context.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(18, at.get(Calendar.DATE));
        assertEquals(20, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, at.get(Calendar.MINUTE));
        assertEquals(AlarmReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        // The count was 3 before the broadcast and is 4 after, so one date change both schedules
        // the alarm and increments the count.
        assertEquals(4, prefs.getInt("notopenedcount", 0));
        assertTrue(prefs.getBoolean("midnighthappened", false));
    }

    @Test
    public void alarmPostsTheReminderAtThreeCountedAndNothingBelow() {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        prefs.edit().putInt("notopenedcount", 2).commit();
        // A count of 2 is below the threshold, so nothing is posted and the count is left as it
        // was.
        new AlarmReceiver().onReceive(context, new Intent());
        assertEquals(0, shadowOf(manager).size());
        assertEquals(2, prefs.getInt("notopenedcount", 0));

        prefs.edit().putInt("notopenedcount", 3).commit();
        new AlarmReceiver().onReceive(context, new Intent());
        Notification reminder = shadowOf(manager).getNotification(2741);
        assertEquals("Try your Luck Now!", shadowOf(reminder).getContentTitle().toString());
        // Tapping the reminder opens the game's launcher activity.
        Intent opens = shadowOf(reminder.contentIntent).getSavedIntent();
        assertEquals(AndroidLauncher.class.getName(), opens.getComponent().getClassName());
        // Posting resets the count, so the next reminder needs three more counted midnights.
        assertEquals(0, prefs.getInt("notopenedcount", 0));
    }
}
