// Stand-in for the ad service's error codes; no ad server answers here, so none is ever reported.
package com.noqoush.adfalcon.android.sdk.constant;

public enum ADFErrorCode {
}
