/*
 * A headless Fragment that a Unity activity uses to schedule, clear and read back local
 * notifications and to open the store. getInstance must run first: it keeps the activity in a
 * static field that every other method reads, attaches the single instance and creates the
 * notification channel. startNotification hands an alarm to AlarmManager, and AlarmReceiver turns
 * the resulting broadcast into a notification. Tapping that notification relaunches the activity
 * with a NotificationId, which fromNotification returns.
 */
package com.sytera.unityplugins.notifications;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

public class NotificationManager extends Fragment {
    public static final String CHANNEL_ID = "1";

    private static NotificationManager instance = null;

    private static Activity mActivity;
    /**
     * Only the first call uses its argument. It stores the activity, creates the instance and
     * creates the channel before the add transaction is committed. Later calls return the same
     * instance whatever activity they pass.
     */
    public static NotificationManager getInstance(Activity unityPlayerActivity) {
        Log.v("NotificationManager", "NotificationManager getInstance");
        if (instance == null) {
            mActivity = unityPlayerActivity;

            FragmentManager fm = unityPlayerActivity.getFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();

            instance = new NotificationManager();

            ft.add(instance, "NotificationManager");
            instance.setup();
            ft.commit();
        }
        return instance;
    }
    private void setup()
    {
        createNotificationChannel(mActivity.getApplicationContext());
    }

    public void clearNotifications()
    {
        // Cancels the alarms with request codes 192834 through 192837, the codes startNotification
        // uses for notification ids 0 to 3. An intent without extras still matches, because
        // PendingIntent matching ignores extras.
        for (int i = 0; i < 4; i++)
        {
            System.out.println("notification cancel");
            AlarmManager alarmManager = (AlarmManager)mActivity.getApplicationContext().getSystemService(Context.ALARM_SERVICE);
            Intent alarmIntent = new Intent(mActivity, AlarmReceiver.class);
            PendingIntent sender = PendingIntent.getBroadcast(mActivity, 192834 + i, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            try
            {
                alarmManager.cancel(sender);
            }
            catch (Exception ignored)
            {
            }
        }
    }

    public void startNotification(String time, String notificationTitle, String notificationText, int notificationId, int style)
    {
        System.out.println("notification start");
        // time is whole seconds since the epoch, given as a decimal string; a non-numeric value
        // throws NumberFormatException.
        long startTime = Long.parseLong(time);

        Intent alarmIntent = new Intent(mActivity, AlarmReceiver.class);
        alarmIntent.putExtra("title", notificationTitle);
        alarmIntent.putExtra("message", notificationText);
        alarmIntent.putExtra("type", style);
        alarmIntent.putExtra("NotificationId", notificationId);
        Log.v("UNITY", "setting up notification with notification ID: " + alarmIntent.getExtras().getInt("NotificationId"));

        // The request code is 192834 plus the id, so scheduling the same id again updates the
        // extras and replaces that alarm rather than adding a second one.
        PendingIntent sender = PendingIntent.getBroadcast(mActivity, 192834 + notificationId, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) mActivity.getSystemService(Context.ALARM_SERVICE);
        // Seconds become milliseconds, so "90" gives 90000. RTC_WAKEUP wakes the device at that
        // wall-clock time.
        alarmManager.set(AlarmManager.RTC_WAKEUP, startTime * 1000, sender);
    }

    @TargetApi(Build.VERSION_CODES.O)
    private void createNotificationChannel(Context context)
    {
        // Channels exist only from Android 8.0. CHANNEL_ID must match the id AlarmReceiver passes
        // to its builders.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            CharSequence name = context.getString(R.string.channel_name);
            String description = context.getString(R.string.channel_description);
            int importance = android.app.NotificationManager.IMPORTANCE_MAX;
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
            channel.setDescription(description);

            android.app.NotificationManager notificationManager = context.getSystemService(android.app.NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }
    public int fromNotification()
    {
        // Stays -1 when the activity was not started from a notification or the extra is missing.
        int notificationId = -1;

        if (mActivity.getIntent() != null)
        {
            if (mActivity.getIntent().getExtras() != null)
            {
                if (mActivity.getIntent().getExtras().containsKey("NotificationId"))
                {
                    notificationId = mActivity.getIntent().getExtras().getInt("NotificationId");
                    Log.v("UNITY", "getting from notification with notification ID: " + notificationId);
                    // getExtras() returns a copy, so the id is reset on the intent itself
                    mActivity.getIntent().putExtra("NotificationId", -1);
                }
            }
        }
        return notificationId;
    }
    public void openStoreToRate()
    {

        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" +  mActivity.getPackageName())));
        } catch (ActivityNotFoundException anfe) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" +  mActivity.getPackageName())));
            } catch (ActivityNotFoundException anfe2) {
                Toast.makeText(mActivity, "You don't have any app that can open this link", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void openStoreToApp(String packageName)
    {

        try {
            // Same fallback chain as openStoreToRate, but for the given package name instead of
            // this app's.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException anfe) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
            } catch (ActivityNotFoundException anfe2) {
                Toast.makeText(mActivity, "You don't have any app that can open this link", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
