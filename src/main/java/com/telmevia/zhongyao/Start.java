/*
 * Splash screen: locks portrait, then a background thread waits one second, starts
 * InitSQLiteActivity and finishes itself so Back does not return here.
 */
package com.telmevia.zhongyao;

import android.content.Intent;
import android.os.Bundle;

public class Start extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.start);
		SetScreenType("port");
		Thread Frist = new Frist();
		Frist.start();

	}

	class Frist extends Thread {

		public void run() {
			try {
				sleep(1000);
				Intent intent = new Intent();
				intent.setClass(Start.this, InitSQLiteActivity.class);
				startActivity(intent);
				finish();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

}
