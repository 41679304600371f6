/* Stand-in: the Firebase Cloud Messaging backend and Play services' delivery (not reachable here): tokens minted in this process, and data messages sent to one handed to its app's messaging service on a delivery thread. */
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PushBackend {
    private static final Map<String, Context> apps = new ConcurrentHashMap<>();
    private static final ExecutorService delivery = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "fcm-delivery");
        thread.setDaemon(true);
        return thread;
    });

    private PushBackend() {
    }

    /** A token the app was given; the app's messaging service hears of it (onNewToken). */
    static void register(String token, Context app) {
        apps.put(token, app);
        deliver(app, new Intent(FirebaseMessagingService.NEW_TOKEN).putExtra("token", token));
    }

    static void unregister(String token) {
        apps.remove(token);
    }

    /**
     * Sends a high-priority data message to [token] and returns its message id, or null when no
     * app holds the token (FCM's UNREGISTERED). Delivery follows on its own thread.
     */
    public static String send(String token, Map<String, String> data) {
        Context app = apps.get(token);
        if (app == null) return null;
        String messageId = "0:" + System.currentTimeMillis() + "%" + UUID.randomUUID().toString().replace("-", "");
        Bundle extras = new Bundle();
        for (Map.Entry<String, String> field : data.entrySet()) extras.putString(field.getKey(), field.getValue());
        extras.putString("google.message_id", messageId);
        extras.putLong("google.sent_time", System.currentTimeMillis());
        extras.putString("google.original_priority", "high");
        extras.putString("google.delivered_priority", "high");
        deliver(app, new Intent(FirebaseMessagingService.MESSAGING_EVENT).putExtras(extras));
        return messageId;
    }

    private static void deliver(Context app, Intent event) {
        delivery.execute(() -> {
            try {
                FirebaseMessagingService.dispatch(app, event);
            } catch (Exception e) {
                Log.w("FirebaseMessaging", "delivery failed", e);
            }
        });
    }
}
