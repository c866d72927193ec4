// Stand-in for Google Mobile Ads' load error, the answer to every ad load.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
