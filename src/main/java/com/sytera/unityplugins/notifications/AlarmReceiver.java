/*
 * Receives the alarm broadcasts scheduled by NotificationManager.startNotification and turns each
 * one into a system notification. onReceive reads the integer "type" extra and hands off to one of
 * three builders. Each builder reads the "title", "message" and "NotificationId" extras, builds a
 * tap intent that relaunches the app's launcher activity carrying that id, and posts on the
 * channel NotificationManager.CHANNEL_ID. The three builders differ in style, sound and color, and
 * the media style also adds a large icon taken from the app icon.
 */
package com.sytera.unityplugins.notifications;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

public class AlarmReceiver  extends BroadcastReceiver {
    /**
     * Style codes compared against the "type" extra. They must match the style values callers pass
     * to NotificationManager.startNotification, and any other value posts nothing.
     */
    private final int BIG_PIC_STYLE = 0;
    private final int MEDIA_STYLE = 1;
    private final int BIG_TEXT_STYLE = 2;

    @Override
    public void onReceive(Context context, Intent intent)
    {

        // The extra is unboxed to int, so the broadcast must carry "type"; startNotification
        // always puts it.
        int type = (int) intent.getExtras().get("type");

        if (type == BIG_PIC_STYLE)
        {
            showBigPictureStyleNotification(context, intent);
        }
        else if (type == MEDIA_STYLE)
        {
            showMediaStyleNotification(context, intent);
        }
        else if (type == BIG_TEXT_STYLE)
        {
            showBigTextStyleNotification(context, intent);
        }
    }

    private void showMediaStyleNotification(Context context, Intent intent)
    {
        System.out.println("starting notification in alarmreceiver");

        String packageName = context.getPackageName();
        PackageManager packageManager = context.getPackageManager();
        // Title and message are read with a String cast, so a missing extra gives null text rather
        // than an error. getInt returns 0 when "NotificationId" is absent.
        String informationContents = (String) intent.getExtras().get("message");
        int notifID = intent.getExtras().getInt("NotificationId");

        // The package's own launcher intent is reused as the tap target. The id rides along so
        // that NotificationManager.fromNotification can read it after launch.
        Intent launchIntent = packageManager.getLaunchIntentForPackage(packageName);
        launchIntent.putExtra("NotificationId", notifID);
        // CLEAR_TOP together with SINGLE_TOP brings a running activity forward instead of stacking
        // a new copy on top of it.
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 with FLAG_CANCEL_CURRENT discards any earlier pending intent made here,
        // so a tap delivers the extras of the newest notification.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0, launchIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        String informationTitle = (String) intent.getExtras().get("title");

        // MediaStyle with no media session and the cancel button hidden only changes the layout.
        // setColorized with red tints the background where the platform allows colorizing.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NotificationManager.CHANNEL_ID)
                .setStyle(new android.support.v4.media.app.NotificationCompat.MediaStyle()
                        .setShowCancelButton(false)
                        .setMediaSession(null))
                .setAutoCancel(true)
                .setContentTitle(informationTitle)
                .setContentText(informationContents)
                .setContentInfo(informationContents)
                .setSmallIcon(R.drawable.empire_penguin_notif)
                .setWhen(System.currentTimeMillis())
                .setContentIntent(resultPendingIntent)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setSound(Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.spellpoof))
                .setColorized(true)
                .setColor(Color.RED);

        // The large icon is optional. If the package info lookup or decoding fails, the stack
        // trace is printed and the notification is still posted without it.
        try
        {
            ApplicationInfo info = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            int appIconResID = info.icon;
            Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), appIconResID);
            builder.setLargeIcon(largeIcon);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        android.app.NotificationManager mNotifyMgr = (android.app.NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Every style posts under notification id 0, so a new notification replaces one still on
        // screen. The per-alarm id travels only in the tap intent.
        mNotifyMgr.notify(0, builder.build());

    }

    private void showBigPictureStyleNotification(Context context, Intent intent)
    {
        System.out.println("starting notification in alarmreceiver");

        String packageName = context.getPackageName();
        PackageManager packageManager = context.getPackageManager();
        String informationContents = (String) intent.getExtras().get("message");
        int notifID = intent.getExtras().getInt("NotificationId");

        Intent launchIntent = packageManager.getLaunchIntentForPackage(packageName);
        launchIntent.putExtra("NotificationId", notifID);
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0, launchIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        String informationTitle = (String) intent.getExtras().get("title");
        //Build notification
        Bitmap bigPicture = BitmapFactory.decodeResource(context.getResources(), R.drawable.big_ad);

        // BigPictureStyle shows the bundled drawable when expanded and repeats the title as the
        // expanded title. The sound is a raw resource addressed by its android.resource URI.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NotificationManager.CHANNEL_ID)
                .setStyle(new NotificationCompat.BigPictureStyle()
                        .bigPicture(bigPicture)
                        .setBigContentTitle(informationTitle))
                .setContentTitle(informationTitle)
                .setContentText(informationContents)
                .setContentInfo(informationContents)
                .setSmallIcon(R.drawable.empire_penguin_notif)
                .setWhen(System.currentTimeMillis())
                .setContentIntent(resultPendingIntent)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setSound(Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.balloonpop))
                .setColor(0x306AAAFF)
                ;

        android.app.NotificationManager mNotifyMgr = (android.app.NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        mNotifyMgr.notify(0, builder.build());
    }

    private void showBigTextStyleNotification(Context context, Intent intent)
    {
        System.out.println("starting notification in alarmreceiver");

        String packageName = context.getPackageName();
        PackageManager packageManager = context.getPackageManager();
        String informationContents = (String) intent.getExtras().get("message");
        int notifID = intent.getExtras().getInt("NotificationId");

        Intent launchIntent = packageManager.getLaunchIntentForPackage(packageName);
        launchIntent.putExtra("NotificationId", notifID);
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0, launchIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        // The title also serves as the expanded BigTextStyle title, and the message becomes its
        // summary line.
        String informationTitle = (String) intent.getExtras().get("title");
        //Build notification

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NotificationManager.CHANNEL_ID)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .setBigContentTitle(informationTitle)
                        .setSummaryText(informationContents))
                .setContentTitle(informationTitle)
                .setContentText(informationContents)
                .setContentInfo(informationContents)
                .setSmallIcon(R.drawable.empire_penguin_notif)
                .setWhen(System.currentTimeMillis())
                .setContentIntent(resultPendingIntent)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setSound(Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.balloonpop))
                .setColor(0x306AAAFF);

        android.app.NotificationManager mNotifyMgr = (android.app.NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        mNotifyMgr.notify(0, builder.build());
    }
}
