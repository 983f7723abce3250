// Stand-in for Cloud Firestore's DocumentSnapshot (not served on Maven Central): one stored
// document and its fields.
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {

    private final String id;
    private final Map<String, Object> fields;

    DocumentSnapshot(String id, Map<String, Object> fields) {
        this.id = id;
        this.fields = fields;
    }

    public String getId() {
        return id;
    }

    public String getString(String field) {
        Object value = fields.get(field);
        return value == null ? null : String.valueOf(value);
    }
}
