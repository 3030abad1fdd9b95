// Stand-in for the ad SDK's banner view: it keeps the request it is given and fetches and shows no ads.
package com.inmobi.androidsdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class IMAdView extends View {
	private IMAdRequest request;

	public IMAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setIMAdRequest(IMAdRequest request) {
		this.request = request;
	}
}
