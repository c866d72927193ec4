// Stand-in for Play In-App Review's review handle (the code only holds one).
package com.google.android.play.core.review;

public abstract class ReviewInfo {}
