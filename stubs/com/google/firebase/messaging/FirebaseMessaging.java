/* Stand-in: com.google.firebase.messaging.FirebaseMessaging (not served here): the token is minted locally and registered with the push backend stand-in, which delivers to this app. */
package com.google.firebase.messaging;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class FirebaseMessaging {
    private static FirebaseMessaging instance;
    /** The registration switches read from the manifest. */
    public final Metadata d;
    /** initExecutor: token requests run on it. */
    public final Executor g_2 = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "Firebase-Messaging-Init");
        thread.setDaemon(true);
        return thread;
    });
    private final Context context;
    private String token;

    private FirebaseMessaging(Context context) {
        this.context = context;
        this.d = new Metadata(context);
    }

    public static synchronized FirebaseMessaging getInstance() {
        Context app = FirebaseApp.getInstance().getApplicationContext();
        if (instance == null || instance.context != app) instance = new FirebaseMessaging(app);
        return instance;
    }

    public Task<String> getToken() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        g_2.execute(new b4.m_2(this, source, 1));
        return source.getTask();
    }

    /** The token, minted on first request; a new token reaches the app's messaging service. */
    public String blockingGetToken() {
        String minted;
        synchronized (this) {
            if (token != null) return token;
            token = "local-" + UUID.randomUUID();
            minted = token;
        }
        PushBackend.register(minted, context);
        return minted;
    }

    /** deleteToken: the backend forgets the token; the next request mints a new one. */
    public Task<Void> b() {
        String old;
        synchronized (this) {
            old = token;
            token = null;
        }
        if (old != null) PushBackend.unregister(old);
        return Task.forResult(null);
    }

    public static final class Metadata {
        private final Context context;

        Metadata(Context context) {
            this.context = context;
        }

        /** True when the manifest switches the instance-id API on (firebase_messaging_installation_id_enabled). */
        public boolean A() {
            try {
                ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                Bundle meta = info.metaData;
                return meta != null && meta.getBoolean("firebase_messaging_installation_id_enabled", false);
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }
    }
}
