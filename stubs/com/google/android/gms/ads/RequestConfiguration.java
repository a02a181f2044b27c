/*
 * Stand-in for the ad service's request settings (not served by the registries here).
 */
package com.google.android.gms.ads;

public class RequestConfiguration {
    /**
     * Drops settings; the SDK copies them.
     */
    public Builder toBuilder() {
        return new Builder();
    }

    public static class Builder {
        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}
