/*
 * Pairs a completion signal with a callback for each key, whichever of the two arrives first.
 * complete and register each check the other side's static store: if the other side is already
 * there, they consume it and run the action at once; otherwise they record their own side. cancel
 * clears both sides for the key.
 */
package com.minovex.adsdk.mediation.inmobi;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 按 key 配对完成信号与回调：先到的一方等待另一方，二者都到达时执行回调。
 */
public class PendingCallbacks {

    private static final Set<String> earlyKeys = new HashSet<>();

    private static final Map<String, PendingCallbacks.Action> pendingCallbacks = new HashMap<>();

    public static void complete(String key) {
        PendingCallbacks.Action action = pendingCallbacks.remove(key);

        if (action != null) {
            action.run();
        } else {
            earlyKeys.add(key);
        }
    }

    public static void register(String key, PendingCallbacks.Action action) {
        // A key that completed earlier is used up here, so a second register for the same key
        // stores its action instead of running it.
        if (earlyKeys.remove(key)) {
            action.run();
        } else {
            pendingCallbacks.put(key, action);
        }
    }

    public static void cancel(String key) {
        earlyKeys.remove(key);
        pendingCallbacks.remove(key);
    }

    public interface Action {
        void run();
    }
}
