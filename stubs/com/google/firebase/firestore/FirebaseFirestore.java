// Stand-in for Cloud Firestore's FirebaseFirestore (not served on Maven Central): an in-memory
// store with only the calls FirestoreSheet makes. Documents are added with putDocument / cleared
// with reset (the stand-in's own API). No network.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseFirestore {

    private static final FirebaseFirestore instance = new FirebaseFirestore();

    private final Map<String, List<DocumentSnapshot>> collections = new HashMap<>();

    private FirebaseFirestore() {
    }

    public static FirebaseFirestore getInstance() {
        // Needs no FirebaseApp, whose absence makes Firestore's getInstance throw.
        return instance;
    }

    /** Stand-in API: adds a document with these fields to the collection {@code path}. */
    public static void putDocument(String path, Map<String, Object> fields) {
        synchronized (instance.collections) {
            List<DocumentSnapshot> documents = instance.collections.get(path);
            if (documents == null) {
                documents = new ArrayList<>();
                instance.collections.put(path, documents);
            }
            documents.add(new DocumentSnapshot(new LinkedHashMap<>(fields)));
        }
    }

    /** Stand-in API: removes every document. */
    public static void reset() {
        synchronized (instance.collections) {
            instance.collections.clear();
        }
    }

    public CollectionReference collection(String path) {
        // Any path is taken unchecked; Firestore rejects one naming a document.
        return new CollectionReference(this, path);
    }

    List<DocumentSnapshot> documents(String path) {
        synchronized (collections) {
            List<DocumentSnapshot> documents = collections.get(path);
            return documents == null ? new ArrayList<DocumentSnapshot>() : new ArrayList<>(documents);
        }
    }
}
