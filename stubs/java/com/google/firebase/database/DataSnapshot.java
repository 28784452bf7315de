// Stand-in for Firebase's database client: one node of the tree read as JSON.
package com.google.firebase.database;

import org.json.JSONObject;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value == JSONObject.NULL ? null : value;
    }

    public DataSnapshot child(String path) {
        return new DataSnapshot(value instanceof JSONObject ? ((JSONObject) value).opt(path) : null);
    }

    /** The node's value, or null where the node is missing. */
    public Object getValue() {
        // Gives org.json values here, not Firebase's Map and List.
        return value;
    }
}
