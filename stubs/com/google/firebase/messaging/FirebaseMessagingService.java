/* Stand-in: com.google.firebase.messaging.FirebaseMessagingService (not served here): the app's messaging service, created in this process for each event the push backend stand-in delivers. */
package com.google.firebase.messaging;

import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.IBinder;
import java.util.List;

public class FirebaseMessagingService extends Service {
    static final String MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    static final String NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    void handleIntent(Intent intent) {
        if (NEW_TOKEN.equals(intent.getAction())) {
            onNewToken(intent.getStringExtra("token"));
        } else {
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        }
    }

    /**
     * As Play services starts the service that the app declares for MESSAGING_EVENT: created,
     * given the event, then destroyed. Does nothing when the app declares none.
     */
    static void dispatch(Context context, Intent event) throws ReflectiveOperationException {
        Intent query = new Intent(MESSAGING_EVENT).setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentServices(query, 0);
        if (found.isEmpty()) return;
        String name = found.get(0).serviceInfo.name;
        FirebaseMessagingService service = (FirebaseMessagingService) Class.forName(name, true, context.getClassLoader())
                .getDeclaredConstructor().newInstance();
        Application application = (Application) context.getApplicationContext();
        service.attach(application, null, name, null, application, null);
        service.onCreate();
        try {
            service.handleIntent(event);
        } finally {
            service.onDestroy();
        }
    }
}
