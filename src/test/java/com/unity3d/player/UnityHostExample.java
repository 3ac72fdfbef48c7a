/*
 * Runs as one Robolectric test that walks through a session in order. It sets up ads and shows a
 * banner, then loads, shows and closes an interstitial. Next it accepts the consent form, and last
 * it schedules, fires and taps a reminder. Each step idles the main looper before reading results
 * and prints what it found. The de-rDE locale puts the device in the EEA list, so the consent form
 * opens; unlike the plugin tests, this test resets no statics.
 */
package com.unity3d.player;

import static com.sytera.unityplugins.PluginTestSupport.idle;
import static com.sytera.unityplugins.PluginTestSupport.messages;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;

import com.sytera.unityplugins.admob.AdMobManager;
import com.sytera.unityplugins.consent.ConsentManager;
import com.sytera.unityplugins.notifications.NotificationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The start: plays the Unity game's part on Android as Robolectric runs it. It calls the plugins'
 * public methods the way the game's scripts do and prints what the game receives.
 * Run it with: mvn -B test -Dtest=UnityHostExample
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "de-rDE")
public class UnityHostExample {
    /**
     * How many game messages have already been printed, so printMessages prints only the new ones.
     */
    private int printed = 0;

    @Test
    public void playTheGame() throws Exception {
        ActivityController<UnityPlayerActivity> game = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        UnityPlayerActivity activity = game.get();

        AdMobManager ads = AdMobManager.getInstance(activity);
        ads.setApplicationID("ca-app-pub-1234567890~1111111111");
        ads.setConsent(false);
        ads.setBannerKeyAndInitialize("ca-app-pub-1234567890/2222222222", "BANNER");
        ads.showBanner();
        ads.setBannerAdConfiguration(17);
        idle();
        System.out.println("Banner showing: " + ads.isBannerShowing() + ", height " + ads.getBannerHeight() + " px");

        ads.setInterstitialKeyAndInitialize("ca-app-pub-1234567890/3333333333");
        // The interstitial must have loaded before showInterstitial, or nothing is shown and the
        // next line has no dialog to dismiss.
        idle();
        ads.showInterstitial();
        idle();
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        printMessages();

        ConsentManager consent = ConsentManager.getInstance(activity, "pub-1234567890");
        consent.updateConsent();
        idle();
        // Picks the personalised option, which stores PERSONALIZED.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        printMessages();
        System.out.println("Personalised ads: " + consent.canShowPersonalisedAds());

        NotificationManager notifications = NotificationManager.getInstance(activity);
        // A trigger one hour ahead, given in seconds as a string, with id 2 and style 0, a big
        // picture notification.
        notifications.startNotification(Long.toString(System.currentTimeMillis() / 1000 + 3600),
                "Your penguins miss you", "Come back and build the empire", 2, 0);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
        // Fires the alarm at once instead of waiting the hour.
        alarms.getNextScheduledAlarm().operation.send();
        idle();
        android.app.NotificationManager system = activity.getSystemService(android.app.NotificationManager.class);
        Notification posted = shadowOf(system).getNotification(0);
        System.out.println("Notification: " + posted.extras.getCharSequence(Notification.EXTRA_TITLE)
                + " / " + posted.extras.getCharSequence(Notification.EXTRA_TEXT));

        posted.contentIntent.send();
        idle();
        Intent tap = shadowOf(activity.getApplication()).getNextStartedActivity();
        // Delivers the tap to the running activity; in NotificationManagerTest this makes
        // fromNotification give the reminder's id, here 2.
        game.newIntent(tap);
        System.out.println("Opened from notification " + notifications.fromNotification());
    }

    private void printMessages() {
        List<String> received = messages();
        // Prints from index printed onward: with 4 already printed and 7 received, messages 4 to 6
        // appear.
        for (String message : received.subList(printed, received.size())) {
            System.out.println("Game receives " + message);
        }
        printed = received.size();
    }
}
