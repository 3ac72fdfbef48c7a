// Stand-in for the Unity engine, which hosts the plugins and is not to be had here (README.md).
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {

    /** What the game receives is logged as one line under the tag "Unity". */
    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        // Nothing reaches a game object, unlike Unity.
        Log.i("Unity", gameObject + "." + methodName + "(" + message + ")");
    }
}
