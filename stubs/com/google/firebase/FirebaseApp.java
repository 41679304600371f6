/* Stand-in: com.google.firebase.FirebaseApp (not served here): no app exists, as in a build without google-services.json. */
package com.google.firebase;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

public final class FirebaseApp {
    private FirebaseApp() {
    }

    public static List<FirebaseApp> getApps(Context context) {
        return new ArrayList<>();
    }

    public static FirebaseApp getInstance() {
        throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
    }

    public boolean isDataCollectionDefaultEnabled() {
        return true;
    }
}
