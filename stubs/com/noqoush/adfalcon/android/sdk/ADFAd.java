// Stand-in for the ad service's ad type, which can't be had here.
package com.noqoush.adfalcon.android.sdk;

public interface ADFAd {
}
