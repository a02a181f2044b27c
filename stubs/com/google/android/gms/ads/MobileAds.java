/*
 * Stand-in for the ad service's entry point (not served by the registries here): it starts
 * nothing and touches no network.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context) {
    }

    public static RequestConfiguration getRequestConfiguration() {
        return new RequestConfiguration();
    }

    /**
     * Ignored here; the SDK stores it.
     */
    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }
}
