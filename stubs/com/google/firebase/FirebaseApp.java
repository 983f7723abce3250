// Stand-in for Firebase's FirebaseApp (firebase-common, not served on Maven Central): one
// default app per process; nothing is read from google-services.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    private static FirebaseApp defaultApp;

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (defaultApp == null) {
            defaultApp = new FirebaseApp();
        }
        return defaultApp;
    }
}
