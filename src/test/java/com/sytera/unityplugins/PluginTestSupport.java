package com.sytera.unityplugins;

import android.os.Looper;

import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** What the plugins' tests share: the game's messages, the main looper, and the managers' statics. */
public final class PluginTestSupport {

    private PluginTestSupport() {
    }

    /** Each message that the game received, as the Unity stand-in logs it: "object.method(message)". */
    public static List<String> messages() {
        // Every message logged under the tag so far, in order, not only new ones.
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** Runs what the main thread has been handed, as Android would between frames. */
    public static void idle() {
        // Stub answers are posted to the main looper, so no callback arrives until this runs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The managers keep their instance and activity in statics, which outlive a test. */
    public static void clearStatics(Class<?> manager, String... fields) throws Exception {
        for (String name : fields) {
            Field field = manager.getDeclaredField(name);
            field.setAccessible(true);
            // A primitive field cannot be set to null, so booleans get false; fields of other
            // primitive types would still throw.
            field.set(null, field.getType() == boolean.class ? false : null);
        }
    }

    public static Object fieldOf(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
