package com.talvira.tools.myname.ringtone;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the ad service, which is not rebuilt here: it keeps just the members the screens
 * call and shows no ads.
 */
public class AdRequestHandler {

	public AdRequestHandler(String intrestialid, Context context, Activity activity) {
	}

	public AdRequestHandler(Activity activity) {
	}

	public void requestIntrestial_handler(Activity activity) {
	}

	public void showInterstitial() {
	}

	public void show_banner() {
	}
}
