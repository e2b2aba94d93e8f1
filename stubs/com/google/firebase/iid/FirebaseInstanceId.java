// Stand-in for com.google.firebase.iid.FirebaseInstanceId (Firebase SDK, served by no registry):
// getInstance()/a() give the one instance, c() = getId, e() = getToken; both are made once per
// install, as the real ones are.
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId instance = new FirebaseInstanceId();
    /**
     * Both change each process; the real id and token persist.
     */
    private final String id = UUID.randomUUID().toString();
    private final String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    public static FirebaseInstanceId a() {
        return instance;
    }

    public String c() {
        return id;
    }

    public String e() {
        return token;
    }
}
