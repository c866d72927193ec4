// Stand-in for Cloud Firestore's Query: with no stored documents, any query finds none.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

public class Query {
    public Query whereEqualTo(String field, Object value) {
        return this;
    }

    public Task<QuerySnapshot> get() {
        return new Task<>(new QuerySnapshot());
    }
}
