/*
 * Reacts only to Android's date-changed broadcast and ignores every other action. When
 * `notopenedcount` in the game's shared preferences has reached 3, it schedules a one-shot wake-up
 * alarm for 20:00 of the current day, delivered to `AlarmReceiver`. It then calls `SetDate`, which
 * either records that midnight passed and adds one to the count, or stores the current time as the
 * date.
 */
package com.garrinor.offlineteenpatti.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.Calendar;

public class TimeChangedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equalsIgnoreCase(Intent.ACTION_DATE_CHANGED)) {
            SharedPreferences prefs = context.getSharedPreferences("Teen-Patti-2741", Context.MODE_PRIVATE);
            SharedPreferences.Editor e = prefs.edit();

            if (prefs.getInt("notopenedcount", 0) >= 3) {
                AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                Intent alarmIntent = new Intent(context, AlarmReceiver.class);
                // It uses request code 0 and no flags, so each day's scheduling reuses the same
                // `PendingIntent`, and `AlarmManager` replaces any alarm still pending for it.
                PendingIntent alarmPendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, 0);

                // Set the alarm to start at 20:00
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                // Seconds and milliseconds keep their current values. Because the date changes at
                // midnight, 20:00 of that day is normally still ahead.
                calendar.set(Calendar.HOUR_OF_DAY, 20);
                calendar.set(Calendar.MINUTE, 0);

                // Schedule alarm
                if (alarmMgr != null) {
                    alarmMgr.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), alarmPendingIntent);
                }
            }
            SetDate(context, prefs, e);
        }
    }

    /**
     * Returns true when automatic network time is on, meaning the setting reads 1; from API 17
     * that setting is read from `Settings.Global` instead of `Settings.System`.
     */
    boolean ifTimeChanged(Context c) {
        int STATUS = 0;
        if (Build.VERSION.SDK_INT >= 17) {
            STATUS = android.provider.Settings.Global.getInt(c.getContentResolver(), android.provider.Settings.Global.AUTO_TIME, 0);
            return STATUS == 1;
        } else {
            STATUS = android.provider.Settings.System.getInt(c.getContentResolver(), android.provider.Settings.System.AUTO_TIME, 0);
            return STATUS == 1;
        }
    }

    void SetDate(Context c, SharedPreferences prefs, SharedPreferences.Editor e) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int min = calendar.get(Calendar.MINUTE);

        // Only the exact minute 00:00 counts as midnight; a date change made by hand at 14:30
        // falls through to the branch below.
        if (hour == 0 && min == 0) {
            e.putBoolean("midnighthappened", true);
            e.putInt("notopenedcount", prefs.getInt("notopenedcount", 0) + 1);
            e.commit();
        } else if (!ifTimeChanged(c)) {
            e.putLong("date", System.currentTimeMillis());
            e.commit();
        }
    }
}
