// Stand-in for Cloud Firestore's DocumentSnapshot (not served on Maven Central): one stored
// document and its fields.
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {

    private final Map<String, Object> fields;

    DocumentSnapshot(Map<String, Object> fields) {
        this.fields = fields;
    }

    public String getString(String field) {
        Object value = fields.get(field);
        // A non-string value becomes its string form; Firestore throws instead.
        return value == null ? null : String.valueOf(value);
    }
}
