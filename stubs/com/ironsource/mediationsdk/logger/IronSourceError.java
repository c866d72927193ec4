// Stand-in for IronSource's error (no ad available).
package com.ironsource.mediationsdk.logger;

public class IronSourceError {}
