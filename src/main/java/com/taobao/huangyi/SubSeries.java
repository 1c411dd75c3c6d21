/*
 * Activity for a third shelf of twelve entries, built the same way as SubBook but with the idxbg3
 * background and its own heading. The launching intent's "simple" extra sets the first text mode.
 * onRestart rebuilds the list when the "simple" preference in "conf" no longer matches that mode.
 * Row clicks are handled by SubSeriesItemClickListener.
 */
package com.taobao.huangyi;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.HashMap;

public class SubSeries extends Activity {
	private ViewFlipper flipper;
	ProgressDialog progressDialog;
	private SharedPreferences prefs;
	View bookshelfView;
	ListView bookshelfList;
	private boolean simpleMode;

	int selectedIndex;
	private ChineseConverter convertor;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.main);
		prefs = getSharedPreferences("conf", MODE_PRIVATE);
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();

		// Requires an intent with extras; without a "simple" key the value is false and all
		// strings are converted.
		simpleMode = bundle.getBoolean("simple");
		flipper = findViewById(R.id.ViewFlipper01);
		convertor = new ChineseConverter();
		LayoutInflater inflater = getLayoutInflater();
		bookshelfView = inflater.inflate(R.layout.bookshelf, null);
		bookshelfView.setBackgroundResource(R.drawable.idxbg3);
		bookshelfList = bookshelfView.findViewById(R.id.bookshelflist);
		populateList();
		bookshelfList.setOnItemClickListener(new SubSeriesItemClickListener(this));

		// Added as the flipper's single child, so the list is visible as soon as the activity
		// starts.
		flipper.addView(bookshelfView);
	}

	@Override
	protected void onPause() {
		super.onPause();


	}

	@Override
	protected void onRestart() {
		// Compares against the stored preference, which defaults to true, rather than the intent
		// extra used at creation.
		boolean simple = prefs.getBoolean("simple", true);
		if (simpleMode != simple) {
			simpleMode = simple;
			populateList();
		}
		super.onRestart();


	}

	@Override
	protected void onResume() {
		super.onResume();


	}

	@Override
	protected void onStop() {
		super.onStop();


	}

	/**
	 * Each call starts from fresh literal arrays, so toggling the mode back and forth never
	 * converts text twice.
	 */
	private void populateList() {
		String title = "凌渡宇系列";
		String end = "";
		if (!simpleMode) {
			title = convertor.convert(title);
			end = convertor.convert(end);
		}

		((TextView) bookshelfView.findViewById(R.id.title))
				.setText(title + end);
		setTitle(title);
		// Twelve drawables, one per row and matched by index to info and books.
		final int[] images = { R.drawable.p27, R.drawable.p28, R.drawable.p29,
				R.drawable.p30, R.drawable.p31, R.drawable.p32, R.drawable.p33,
				R.drawable.p34, R.drawable.p35, R.drawable.p36, R.drawable.p37,
				R.drawable.p38 };

		final String[] indexes = { "一", "二", "三", "四", "五", "六" };

		// All blurbs are empty, so each row shows just the appended "...".
		final String[] info = { "", "", "", "", "", "", "", "", "", "", "", "" };

		final String[] books = { "月魔", "上帝之谜", "湖祭", "光神", "兽性回归", "圣女",
				"迷失的永恒", "域外天魔", "浮沉之主", "异灵", "尔国临格", "诸神之战" };

		ArrayList<HashMap<String, Object>> arrayList = new ArrayList<HashMap<String, Object>>();
		// info.length sets the row count at 12; images and books are read at the same index and
		// must not be shorter.
		for (int i = 0; i < info.length; i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("img", images[i]);
			if (!simpleMode) {
				info[i] = convertor.convert(info[i]);
				books[i] = convertor.convert(books[i]);
			}
			map.put("title", books[i]);
			map.put("info", info[i] + "...");
			arrayList.add(map);
		}
		SimpleAdapter simpleAdapter = new SimpleAdapter(this, arrayList,
				R.layout.main_list_item, new String[] { "img", "title", "info" },
				new int[] { R.id.img, R.id.title, R.id.info });
		bookshelfList.setAdapter(simpleAdapter);
	}

}
