// Stand-in for Cloud Firestore's QuerySnapshot: the documents a query found (always none here).
package com.google.firebase.firestore;

import java.util.Collections;
import java.util.Iterator;

public class QuerySnapshot implements Iterable<QueryDocumentSnapshot> {
    @Override
    public Iterator<QueryDocumentSnapshot> iterator() {
        return Collections.emptyIterator();
    }
}
