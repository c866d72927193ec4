// Stand-in for Cloud Firestore's QueryDocumentSnapshot.
package com.google.firebase.firestore;

public class QueryDocumentSnapshot {
}
