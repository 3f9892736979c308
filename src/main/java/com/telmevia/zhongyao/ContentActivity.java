/*
 * Shows one entry passed in by the list screen: the "content" extra is turned from HTML into plain
 * text for the body view, and the "name" extra fills the title view. One button starts
 * InitSQLiteActivity and the other finishes back to the caller.
 */
package com.telmevia.zhongyao;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class ContentActivity extends  BaseActivity   
{
	
	TextView text1;
	TextView text2;
	String content;
	String name;
	Button content_firstpage;
	Button content_Homepage;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.content);	
		
		ShowAds();
		
		pref = PreferenceManager.getDefaultSharedPreferences(this);
		
		text1=(TextView) findViewById(R.id.content_test1);
		content = getIntent().getStringExtra("content").toString();
		// Html.fromHtml parses the markup and toString keeps only its text, so tags are dropped
		// rather than rendered.
		content = Html.fromHtml(content).toString();
		System.out.println("-----------------------" + content);
		text1.setText(content+"");

		name = getIntent().getStringExtra("name").toString();
		text2 =(TextView) findViewById(R.id.content_text1);
		text2.setText(name);


		content_firstpage=(Button) findViewById(R.id.content_firstpage);
		content_firstpage.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0) 
			{
				Intent intent = new Intent();
				intent.setClass(ContentActivity.this, InitSQLiteActivity.class);
				startActivity(intent);
			}
		});
		
		content_Homepage=(Button) findViewById(R.id.content_Homepage);
		content_Homepage.setOnClickListener(new View.OnClickListener() {
			

			@Override
			public void onClick(View arg0) {
				// Finishing pops this screen and returns to the activity that started it, such as
				// the search list.
				finish();
				
			}
		});
				
	}


	
}
