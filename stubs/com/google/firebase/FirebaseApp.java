/* Stand-in: com.google.firebase.FirebaseApp (not served here): the default app exists when the app's resources hold the google-services values (google_app_id), as the init provider finds them at start. */
package com.google.firebase;

import android.app.ActivityThread;
import android.content.Context;
import java.util.ArrayList;
import java.util.List;

public final class FirebaseApp {
    private static FirebaseApp defaultApp;
    private static Context initializedFor;
    private final Context applicationContext;
    private final String applicationId;

    private FirebaseApp(Context applicationContext, String applicationId) {
        this.applicationContext = applicationContext;
        this.applicationId = applicationId;
    }

    /**
     * What FirebaseInitProvider does when the app starts, done on first use for the running
     * application: the default app exists when its resources hold google_app_id.
     */
    private static synchronized FirebaseApp defaultApp() {
        Context app = ActivityThread.currentApplication();
        if (app != null && app != initializedFor) {
            initializedFor = app;
            int id = app.getResources().getIdentifier("google_app_id", "string", app.getPackageName());
            defaultApp = id == 0 ? null : new FirebaseApp(app, app.getString(id));
        }
        return defaultApp;
    }

    public static List<FirebaseApp> getApps(Context context) {
        List<FirebaseApp> apps = new ArrayList<>();
        FirebaseApp app = defaultApp();
        if (app != null) apps.add(app);
        return apps;
    }

    public static FirebaseApp getInstance() {
        FirebaseApp app = defaultApp();
        if (app == null) throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        return app;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public boolean isDataCollectionDefaultEnabled() {
        return true;
    }
}
