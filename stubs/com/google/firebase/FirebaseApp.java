// Stand-in for com.google.firebase.FirebaseApp (Firebase SDK, served by no registry); a(context)
// is initializeApp under the shortened name the app calls.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;
    public final Context context;

    private FirebaseApp(Context context) {
        this.context = context;
    }

    public static FirebaseApp a(Context context) {
        if (instance == null) instance = new FirebaseApp(context);
        return instance;
    }
}
