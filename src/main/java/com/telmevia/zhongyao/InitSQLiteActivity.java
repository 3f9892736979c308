/*
 * Sets no layout of its own; onCreate only forwards to FaceActivity.
 */
package com.telmevia.zhongyao;

import android.content.Intent;
import android.os.Bundle;

/**
 * Opens the herb list and finishes, so Back does not return here.
 */
public class InitSQLiteActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// An explicit intent naming FaceActivity, with no extras.
		Intent intent = new Intent();
		intent.setClass(InitSQLiteActivity.this, FaceActivity.class);
		startActivity(intent);
		finish();
	}
}
