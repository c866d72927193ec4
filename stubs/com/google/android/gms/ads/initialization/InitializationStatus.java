// Stand-in for Google Mobile Ads' initialisation status (no adapters to report).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {}
