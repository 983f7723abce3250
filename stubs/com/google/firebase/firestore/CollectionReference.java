// Stand-in for Cloud Firestore's CollectionReference (not served on Maven Central): get() reads
// the in-memory collection and completes a real play-services Task on the main looper.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class CollectionReference {

    private final FirebaseFirestore firestore;
    private final String path;

    CollectionReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public Task<QuerySnapshot> get() {
        final TaskCompletionSource<QuerySnapshot> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Never fails, unlike Firestore's get(); documents are read when this runs, not at
                // the call.
                source.setResult(new QuerySnapshot(firestore.documents(path)));
            }
        });
        return source.getTask();
    }
}
