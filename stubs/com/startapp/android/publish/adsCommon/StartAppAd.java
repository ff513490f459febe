/*
 * Stand-in for the ad SDK's interstitial (an ad service, not rebuilt here): showAd shows nothing.
 */
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {
    public static void showAd(Context context) {
    }
}
