/*
 * Posts a "Try your Luck" notification when the broadcast arrives and the stored notopenedcount
 * has reached 3, then resets that count to 0. This receiver only reads and resets the count. For
 * example, a stored 2 leaves everything unchanged, while 3 or more shows the notification and
 * writes 0.
 */
package com.garrinor.offlineteenpatti.util;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;

import androidx.core.app.NotificationCompat;

import com.garrinor.offlineteenpatti.AndroidLauncher;
import com.garrinor.offlineteenpatti.R;

public class AlarmReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        SharedPreferences sharedPreferences = context.getSharedPreferences("Teen-Patti-2741", Context.MODE_PRIVATE);
        int count = sharedPreferences.getInt("notopenedcount", 0);

        if(count >= 3) {
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle("Try your Luck Now!")
                    .setContentText("Tap to Play Teen Patti!");

            Intent launchIntent = new Intent(context, AndroidLauncher.class);
            // CLEAR_TOP together with SINGLE_TOP brings an existing AndroidLauncher to the front
            // instead of stacking a new copy on top.
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);

            PendingIntent contentIntent = PendingIntent
                    .getActivity(context, 274141, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            notificationBuilder.setContentIntent(contentIntent);
            notificationBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

            NotificationManager notificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            // A fixed id means a later notification replaces this one rather than adding another.
            notificationManager.notify(2741, notificationBuilder.build());

            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("notopenedcount", 0);
            // commit writes synchronously, so the reset is stored before onReceive returns.
            editor.commit();
        }
    }
}
