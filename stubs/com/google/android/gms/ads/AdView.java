/*
 * Stand-in for the ad service's banner view (not served by the registries here). It serves no
 * ads and touches no network: it keeps the last request it was given.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdRequest request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        request = adRequest;
    }

    public String getAdUnitId() {
        // Always null here; the SDK returns the unit id set.
        return null;
    }
}
