// Stand-in for the ad service's listener, which can't be had here: the events an ad reports.
package com.noqoush.adfalcon.android.sdk;

import com.noqoush.adfalcon.android.sdk.constant.ADFErrorCode;

public interface ADFListener {
    void onLoadAd(ADFAd ad);

    void onError(ADFAd ad, ADFErrorCode code, String message);

    void onPresentAdScreen(ADFAd ad);

    void onDismissAdScreen(ADFAd ad);

    void onLeaveApplication();
}
