/*
 * Base activity the screens extend: ShowAds adds a banner to the layout's ad slot, and
 * SetScreenType can lock the screen to portrait.
 */
package com.telmevia.zhongyao;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.view.ViewGroup;

import ads.AdBannerView;

/**
 * Shared base of the app's screens: the preferences field, the ad banner and the screen
 * orientation.
 */
public class BaseActivity extends Activity {

	SharedPreferences pref;

	/**
	 * Puts the ad banner into the screen's ad slot, main_Domo_layout.
	 */
	public void ShowAds() {
		// Call this only after setContentView with a layout that holds main_Domo_layout, or the
		// lookup finds no view.
		ViewGroup layout = (ViewGroup) findViewById(R.id.main_Domo_layout);
		layout.addView(new AdBannerView(this));
	}

	/**
	 * "port" keeps the screen in portrait.
	 */
	public void SetScreenType(String type) {
		if (type.equals("port")) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
	}
}
