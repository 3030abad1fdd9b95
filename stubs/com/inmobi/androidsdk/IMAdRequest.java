// Stand-in for the ad SDK's ad request: the code only creates it and hands it to IMAdView.
package com.inmobi.androidsdk;

public class IMAdRequest {
}
