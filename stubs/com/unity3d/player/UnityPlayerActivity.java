// Stand-in for the Unity engine's activity, the launcher that the plugins run on (README.md).
package com.unity3d.player;

import android.app.Activity;
import android.content.Intent;

/**
 * Hosts no Unity player, unlike Unity's own activity.
 */
public class UnityPlayerActivity extends Activity {

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }
}
