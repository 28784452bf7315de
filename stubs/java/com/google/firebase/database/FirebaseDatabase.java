// Stand-in for Firebase's database client: the database lives at the URL that the system property
// firebase.database.url names, by default the stand-in server of stubs/firebase on this machine.
package com.google.firebase.database;

public class FirebaseDatabase {

    public static FirebaseDatabase getInstance() {
        // Makes a new object each call, unlike Firebase's single instance.
        return new FirebaseDatabase();
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(System.getProperty("firebase.database.url", "http://localhost:9000"));
    }
}
