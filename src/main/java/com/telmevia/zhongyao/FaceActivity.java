/*
 * Lists herbal entries from the zhongyao table forty rows a page, optionally filtered by a name
 * substring typed into the search box, and opens a detail screen for a tapped row. QuarySQL is the
 * only query path: it rebuilds the shared list field, counts the matches into total and totalpage,
 * and fetches the current page. Each button changes page, then calls it and notifies the adapter.
 * The adapter reads the list field on every call, so it picks up the new list.
 * DBHelper.createDataBase prepares the database before the first query.
 */
package com.telmevia.zhongyao;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FaceActivity extends BaseActivity {

	/**
	 * Page numbers start at 1. Together, page and totalpage set the limits for the previous-page
	 * and next-page buttons.
	 */
	int page = 1;
	int pagesize =40;
	private TextView text2,text3,text1;
	ArrayList<Map<String, String>>list;
	private ListView listview;
	SQLiteDatabase db;
	DBHelper dbHelper ;
	private TextView edtext1;
	private Button Bt_search,Bt_homepage,Bt_pageup,Bt_nextpage,Bt_lastpage;
	
	int total,totalpage;
	MyAdapter adapter;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		ShowAds();
		
		pref = PreferenceManager.getDefaultSharedPreferences(this);
		text2 =(TextView) findViewById(R.id.main_text1);
		text2.setText("第\n" +this.page+"\n页");
		listview = (ListView) findViewById(R.id.listview1);
		
		
		dbHelper = new DBHelper(this);
		try {
			dbHelper.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		db = dbHelper.getReadableDatabase();

		QuarySQL(page);

		adapter = new MyAdapter();
		listview.setAdapter(adapter);

		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent();
				
				// The row's full content and name go to ContentActivity as extras. list still
				// holds the page on screen, so position indexes it directly.
				intent.putExtra("content",
						list.get(position).get("content").toString());
				intent.putExtra("name", list.get(position).get("name").toString());

				intent.setClass(FaceActivity.this, ContentActivity.class);
				startActivity(intent);
			}
		});
		
		
		edtext1 = (EditText) findViewById(R.id.main_edtext1);
		Bt_search =(Button) findViewById(R.id.main_search1);

		Bt_search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				list = new ArrayList<Map<String, String>>();// 創建結果陣列，此結果陣列僅依照查詢結果添加啊添加

				// A new search starts again at page 1 because the old page number may be higher
				// than the page count of the new filter.
				if ((edtext1.getText().length())>0) {
					page = 1 ;
					QuarySQL(page);
				} else {
					System.out.println("edtext1 null");
					Toast.makeText(FaceActivity.this, "请输入中药名或者关键字",1000)
							.show();
				}
				text2 =(TextView) findViewById(R.id.main_text1);
				text2.setText("第\n" +page+"\n页");
				if (list.isEmpty()) {

					Toast.makeText(FaceActivity.this, "没有找到对应数据",1000).show();

				}
				adapter.notifyDataSetChanged();// 這是刷新listView，通知適配器資料來源有改變地方
			}
		});	
		
		Bt_homepage = (Button) findViewById(R.id.main_Homepage);
		Bt_homepage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				page = 1;				
				QuarySQL(page);
				adapter.notifyDataSetChanged();
				text2 =(TextView) findViewById(R.id.main_text1);
				text2.setText("第\n" +page+"\n页");
						
			}
		});
		
		Bt_pageup = (Button) findViewById(R.id.main_Pageup);

		Bt_pageup.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				// page is lowered first and put back in the else branch, so on page 1 it stays 1
				// and no query runs.
				page--;

				if (page >= 1) {
					QuarySQL(page);
					System.out.println(list+"----------------------");
					adapter.notifyDataSetChanged();
					text2 =(TextView) findViewById(R.id.main_text1);
					text2.setText("第\n" +page+"\n页");
					
				} else {
					// stay on the first page
					page++;
					System.out.println("已经是第一页了");
					Toast.makeText(FaceActivity.this, "已经是第一页了", 1000).show();
				}
			}
		});
		Bt_nextpage = (Button) findViewById(R.id.main_Nextpage);

		Bt_nextpage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				// With 85 matches totalpage is 3, so from page 3 the check 4 <= 3 fails. With no
				// matches totalpage is 0, so the button never advances.
				if (page + 1 <= totalpage) {
					page++;

					QuarySQL(page);
					System.out.println(list+"----------------------");
					adapter.notifyDataSetChanged();
					text2 =(TextView) findViewById(R.id.main_text1);
					
					text2.setText("第\n" +page+"\n页");
				}
				else {

					System.out.println("已经是最后一页了");
					Toast.makeText(FaceActivity.this, "已经是最后一页了",1000).show();
				}
			}
		});
		
		Bt_lastpage = (Button) findViewById(R.id.main_Lastpage);

		Bt_lastpage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();				
			}
		});

	}

	public void QuarySQL(int page) {
		// 添加資料來源,此行代碼防止資料來源不停疊加
		list = new ArrayList<Map<String, String>>();// 這行代碼防止資料來源不停疊加

		// The handle is fetched again on each call because this method closes it at the end of
		// every query.
		db = dbHelper.getReadableDatabase();
		int limit ;
		// This is the offset of the page's first row: page 3 gives (3-1)*40 = 80, so rows 81 to
		// 120 are read.
		if(page ==1){
			 limit = 0;
		}else{
			 limit = (page -1)*pagesize;
		}
		
		String edtext ;
		try {
			edtext = edtext1.getText().toString();
		} catch (Exception e1) {
			 edtext = "";
			e1.printStackTrace();
		}
				
		String like;
		String[] args;
		// An empty box drops the WHERE clause and passes null arguments, so both queries cover the
		// whole table.
		if (edtext.equals("")){
			like ="";
			args = null;
		}
		else{
			like = " WHERE name like ? ";
			// The search text is bound as a parameter wrapped in %, so it matches names that
			// contain it anywhere.
			args = new String[] { "%" + edtext + "%" };
		}
		
		String sql = "SELECT * FROM zhongyao  " +like+ " limit "+limit+","
				+ pagesize;
		
		// Runs the same filter without LIMIT, so total counts every match and not just this page.
		Cursor c = db.rawQuery("SELECT count(*) FROM zhongyao  " +like, args);
		while(c.moveToNext()){
			total = c.getInt(0);
		}
        c.close();
        System.out.println("total==="+total);
        
        // Rounded up so a partial last page still counts: 85 / 40 = 2.125 gives 3.
        totalpage = (int) Math.ceil((double) total / pagesize);
        System.out.println("totalpage==="+totalpage);

		System.out.println(sql);

		Cursor cursor = db.rawQuery(sql,  args);

		while (cursor.moveToNext()) {

			Map<String, String> map = new HashMap<String, String>();

			String id = cursor.getString(cursor.getColumnIndex("id"));
			String name = cursor.getString(cursor.getColumnIndex("name"));
			String content = cursor.getString(cursor.getColumnIndex("content"));

			map.put("id", id);
			map.put("name", name);
			map.put("content", content);
			list.add(map);
		}
		cursor.close();
		db.close();
	}

	public class MyAdapter extends BaseAdapter {

		public int getCount() {
			return list.size();
		}

		public Object getItem(int arg0) {

			return null;
		}

		public long getItemId(int arg0) {

			return 0;
		}

		/**
		 * Each row shows the id and name of the entry at that position. Content is only used when
		 * the row is tapped.
		 */
		public View getView(int position, View contentview, ViewGroup parent) {

			View view = getLayoutInflater().inflate(R.layout.listitem, null);

			text3 = (TextView) view.findViewById(R.id.listitem_text1);
			text3.setText(list.get(position).get("id").toString());						
			text1 = (TextView) view.findViewById(R.id.listitem_text2);
			text1.setText(list.get(position).get("name").toString());
			

		
			return view;
		}

	}

}
