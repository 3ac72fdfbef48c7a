/*
 * Tests NotificationManager through Robolectric's shadows: the alarms that startNotification
 * schedules, what a fired alarm posts, the tap that brings the game back, clearing, and store
 * links. startGame resets the manager's statics, builds the activity and gets the manager. It then
 * idles once so that work queued at creation has run before any test. fireNextAlarm plays
 * Android's part by sending the earliest alarm's PendingIntent and idling until it is handled.
 */
package com.sytera.unityplugins.notifications;

import static com.sytera.unityplugins.PluginTestSupport.clearStatics;
import static com.sytera.unityplugins.PluginTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;

import com.unity3d.player.UnityPlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationManagerTest {
    private ActivityController<UnityPlayerActivity> game;
    private NotificationManager notifications;
    private ShadowAlarmManager alarms;
    /**
     * Fully qualified because the plugin's own class here is also named NotificationManager.
     */
    private android.app.NotificationManager system;

    @Before
    public void startGame() throws Exception {
        clearStatics(NotificationManager.class, "instance", "mActivity");
        game = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        notifications = NotificationManager.getInstance(game.get());
        idle();
        alarms = shadowOf((AlarmManager) game.get().getSystemService(Context.ALARM_SERVICE));
        system = game.get().getSystemService(android.app.NotificationManager.class);
    }

    /** Fires the next alarm as Android would, and gives what it posted. */
    private Notification fireNextAlarm() throws Exception {
        alarms.getNextScheduledAlarm().operation.send();
        idle();
        // The tests read id 0 even for reminders started with id 3 or 7, so the notification is
        // expected to be posted under id 0.
        return shadowOf(system).getNotification(0);
    }

    @Test
    public void channelIsCreatedFromTheStrings() {
        NotificationChannel channel = system.getNotificationChannel(NotificationManager.CHANNEL_ID);
        assertEquals("Game reminders", channel.getName());
        assertEquals("Reminders and news from the game", channel.getDescription());
    }

    @Test
    public void startNotificationSchedulesOneWakeUpAlarmPerId() {
        notifications.startNotification("1000", "Title", "Text", 0, 2);
        notifications.startNotification("2000", "Title", "Text", 1, 2);
        notifications.startNotification("3000", "Title", "Text", 1, 2);
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        // The ids are 0, 1 and 1. The later call for id 1 replaces the earlier one, so two alarms
        // remain, and the second is at 3000 s.
        assertEquals(2, scheduled.size());
        assertEquals(AlarmManager.RTC_WAKEUP, scheduled.get(0).type);
        // The string is in seconds, so "1000" becomes a trigger of 1000 * 1000 = 1000000 ms.
        assertEquals(1000000L, scheduled.get(0).triggerAtTime);
        assertEquals(3000000L, scheduled.get(1).triggerAtTime);
    }

    @Test
    public void eachStylePostsItsNotification() throws Exception {
        // Indexed by the style argument: 0 is big picture, 1 is media and 2 is big text.
        String[] templates = {"android.app.Notification$BigPictureStyle", "android.app.Notification$MediaStyle",
                "android.app.Notification$BigTextStyle"};
        for (int style = 0; style < templates.length; style++) {
            // A trigger one second after the epoch is already past, but fireNextAlarm sends the
            // alarm whatever its time.
            notifications.startNotification("1", "Title " + style, "Text " + style, 3, style);
            Notification posted = fireNextAlarm();
            assertEquals("Title " + style, posted.extras.getString(Notification.EXTRA_TITLE));
            assertEquals("Text " + style, posted.extras.getString(Notification.EXTRA_TEXT));
            assertEquals(templates[style], posted.extras.getString(Notification.EXTRA_TEMPLATE));
            assertEquals(R.drawable.empire_penguin_notif, posted.getSmallIcon().getResId());
            if (style == 0) {
                // Only the big picture style carries a picture, and it is expected to be 128 px
                // wide.
                assertEquals(128, posted.extras.getParcelable(Notification.EXTRA_PICTURE, Bitmap.class).getWidth());
            }
        }
    }

    @Test
    public void tapOpensTheGameAndFromNotificationGivesTheIdOnce() throws Exception {
        assertEquals(-1, notifications.fromNotification());
        notifications.startNotification("1", "Title", "Text", 7, 2);
        // Sending the content intent starts the game's activity, which Robolectric records on the
        // application.
        fireNextAlarm().contentIntent.send();
        idle();
        Intent tap = shadowOf(game.get().getApplication()).getNextStartedActivity();
        assertEquals(UnityPlayerActivity.class.getName(), tap.getComponent().getClassName());

        // Hands the tap intent to the running activity as a new intent. fromNotification then
        // gives 7 once, and -1 on the next read, as before any tap.
        game.newIntent(tap);
        assertEquals(7, notifications.fromNotification());
        assertEquals(-1, notifications.fromNotification());
    }

    @Test
    public void clearNotificationsCancelsIdsZeroToThree() {
        for (int id : new int[] {0, 3, 4}) {
            notifications.startNotification("1000", "Title", "Text", id, 2);
        }
        notifications.clearNotifications();
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        assertEquals(1, scheduled.size());
        // Clearing is expected to cancel ids 0 to 3 and leave id 4. Its request code is 192834 + 4
        // = 192838.
        assertEquals(192834 + 4, shadowOf(scheduled.get(0).operation).getRequestCode());
    }

    @Test
    public void storeLinksOpenTheStoreAppElseItsWebPageElseAToast() {
        // Makes startActivity throw when nothing resolves the intent, as a device does, so the
        // toast path can be reached.
        shadowOf(game.get().getApplication()).checkActivities(true);
        notifications.openStoreToApp("com.example.game");
        // Nothing resolves yet, so only a toast is expected and no activity is started.
        assertEquals("You don't have any app that can open this link", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(game.get()).getNextStartedActivity());

        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.example.game"));
        shadowOf(game.get().getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        notifications.openStoreToApp("com.example.game");
        // Once the web page resolves it is opened, with the package name in its id parameter.
        assertEquals(web.getData(), shadowOf(game.get()).getNextStartedActivity().getData());

        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + game.get().getPackageName()));
        shadowOf(game.get().getPackageManager()).addResolveInfoForIntent(market, new ResolveInfo());
        // Rating uses the market link for the game's own package name rather than for a given one.
        notifications.openStoreToRate();
        assertEquals(market.getData(), shadowOf(game.get()).getNextStartedActivity().getData());
    }
}
