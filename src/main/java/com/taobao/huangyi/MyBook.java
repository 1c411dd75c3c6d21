/*
 * Launcher activity that shows a cover image and then a bookshelf list, both inside one
 * ViewFlipper. onCreate settles the text mode from the "conf" preferences, builds the list through
 * populateList, attaches a BookItemClickListener and posts a PageFlipRunnable to run two seconds
 * later. When simpleMode is false, every title and blurb is passed through ChineseConverter before
 * display. onRestart rereads the stored "simple" flag and rebuilds the list only when it differs,
 * so a mode change saved while this activity was stopped shows up on return. Several fields are
 * package-visible and reachable from other classes in the package.
 */
package com.taobao.huangyi;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class MyBook extends Activity {
	private SharedPreferences prefs;
	/**
	 * Holds the cover image and the bookshelf view as children, in the order onCreate adds them.
	 */
	ViewFlipper flipper;
	ProgressDialog progressDialog;
	View bookshelfView;
	ListView bookshelfList;
	int selectedIndex;
	int lastIndex;
	/**
	 * True shows the list text as written; false converts each string first.
	 */
	boolean simpleMode;
	private ChineseConverter convertor;

	/** Called when the activity is first created. */

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.main);
		prefs = getSharedPreferences("conf", MODE_PRIVATE);

		// A missing key "1" (read as -1) is treated as a first launch: the mode is chosen from the
		// device country, with "TW" giving false, and that choice is saved under "simple". This
		// method never writes "1", so while that key stays absent the choice is recomputed from
		// the locale on each creation.
		if (prefs.getInt("1", -1) == -1) {
			if (Locale.getDefault().getCountry().equals("TW"))
				simpleMode = false;
			else
				simpleMode = true;
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean("simple", simpleMode);
			// commit writes synchronously, so the stored flag is in place before onRestart can
			// read it.
			editor.commit();
		} else
			simpleMode = prefs.getBoolean("simple", true);
		flipper = findViewById(R.id.ViewFlipper01);
		// Must exist before populateList runs below, because that method converts strings whenever
		// simpleMode is false.
		convertor = new ChineseConverter();
		ImageView cover = new ImageView(this);
		cover.setImageResource(R.drawable.icon);
		// Added first, so the cover is the child visible when the activity opens.
		flipper.addView(cover);
		LayoutInflater inflater = getLayoutInflater();
		// Inflated without a parent; it gets one only when it is added to the flipper below.
		bookshelfView = inflater.inflate(R.layout.bookshelf, null);
		bookshelfList = bookshelfView.findViewById(R.id.bookshelflist);
		// Needs bookshelfView and bookshelfList already set, since it finds the heading inside
		// bookshelfView and sets the adapter on the list.
		populateList();
		bookshelfList.setOnItemClickListener(new BookItemClickListener(this));

		flipper.addView(bookshelfView);

		// show the bookshelf after the cover has been displayed for a moment
		Handler h = new Handler();
		// The Handler binds to the looper of the thread running onCreate, so PageFlipRunnable runs
		// there after 2000 ms.
		h.postDelayed(new PageFlipRunnable(this), 2000);
	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	protected void onRestart() {
		// Reads with the same default of true that onCreate uses, then rebuilds the list only when
		// the stored value differs from the current mode.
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
	 * Rebuilds the heading, the window title and the adapter from arrays created fresh on each
	 * call, so a second call from onRestart converts the original strings and never text that was
	 * already converted.
	 */
	private void populateList() {
		String title = "黄易小说全集";
		// Appended to the heading view only; the window title below gets the title without it.
		String end = " ";
		if (!simpleMode) {
			title = convertor.convert(title);
			end = convertor.convert(end);
		}

		((TextView) bookshelfView.findViewById(R.id.title))
				.setText(title + end);
		setTitle(title);
		// Parallel to info and books by index: the loop reads images[i] and books[i] for each i
		// below info.length, so all three arrays must keep the same length, 15 here, or the loop
		// throws ArrayIndexOutOfBoundsException.
		final int[] images = { R.drawable.p1, R.drawable.p2, R.drawable.p3,
				R.drawable.p4, R.drawable.p5, R.drawable.p6, R.drawable.p7,
				R.drawable.p8, R.drawable.p9, R.drawable.p10, R.drawable.p11,
				R.drawable.p12, R.drawable.p13, R.drawable.file,
				R.drawable.file };

		final String[] indexes = { "一", "二", "三", "四", "五", "六" };

		// Empty entries still get "..." appended below, so those rows show only the ellipsis.
		final String[] info = {
				"\u4ee5\u968b\u672b\u5510\u521d\u7fa4\u96c4\u5272\u636e\u7684\u52a8\u8361\u5c40\u9762\u4e3a\u80cc\u666f\uff0c\u53d9\u8ff0\u4e86\u626c\u5dde\u57ce\u91cc\u7684\u5bc7\u4ef2\u548c\u5f90\u5b50\u9675\u7531\u4e24\u4e2a\u5c0f\u6df7\u6df7\u6210\u957f\u4e3a\u4e24\u4e2a\u6b66\u6797\u7edd\u9876\u9ad8\u624b\u7684\u5386\u7a0b ",
				"\u7279\u79cd\u6218\u58eb\u9879\u5c11\u9f99\u753121\u4e16\u7eaa\u5230\u8fbe\u6218\u56fd\u672b\u671f\u5bfb\u627e\u79e6\u59cb\u7687\uff0c\u4ece\u800c\u6539\u53d8\u6574\u4e2a\u4e2d\u56fd\u79e6\u4ee3\u4e43\u81f3\u6c49\u4ee3\u5386\u53f2\u7684\u8fc7\u7a0b",
				"\u4eba\u7c7b\u88ab\u5916\u7a7a\u5f02\u65cf\u6b8b\u66b4\u706d\u7edd\u4e00\u4ebf\u4e24\u5343\u4e07\u5e74\u540e\uff0c\u6700\u540e\u4e00\u4e2a\u4eba\u7c7b\u4f0f\u79b9\u4e8e\u8fdc\u79bb\u94f6\u6cb3\u7cfb\u7684\u661f\u7403\u4ee5\u5019\u9e1f\u7684\u65b9\u5f0f\u91cd\u751f",
				"\u6ca1\u6709\u4efb\u4f55\u4e00\u5904\u5730\u65b9\uff0c\u6bd4\u8fb9\u8352\u66f4\u53ef\u6015\uff0c\u540c\u65f6\u53c8\u90a3\u4e48\u53ef\u7231\u3002\u4e3b\u89d2\u71d5\u98de\u3001\u5218\u88d5\u3001\u62d3\u8dcb\u7845\u7f6e\u8eab\u4e8e\u8fd9\u6df7\u4e71\u7684\u65f6\u4ee3\u5f00\u59cb\u4ed6\u4eec\u4eba\u751f\u7684\u821e\u53f0\uff0c\u4f20\u8bf4\u6b63\u662f\u7531\u90a3\u91cc\u5f00\u59cb",
				"\u4ee5\u660e\u521d\u4e3a\u80cc\u666f\uff0c\u90a3\u65f6\u5019\u8499\u53e4\u5e1d\u56fd\u5df2\u571f\u5d29\u74e6\u89e3\uff0c\u6731\u5143\u748b\u4e00\u7edf\u5929\u4e0b\u3002 \u9b54\u5e08\u5e9e\u6591\uff0c\u9000\u969020\u5e74\uff0c\u7ec8\u4e8e\u5e26\u9886\u95e8\u4e0b\u5f1f\u5b50\uff0c\u91cd\u51fa\u6c5f\u6e56",
				"\u5170\u7279\u7684\u7236\u4eb2\u56e0\u4e3a\u8fdd\u6297\u5e1d\u56fd\u72ec\u88c1\u8005\u201c\u5927\u5143\u9996\u201d\u800c\u60e8\u906d\u6740\u5bb3\uff0c\u5170\u7279\u4e5f\u8d70\u4e0a\u4e86\u4e3a\u7236\u62a5\u4ec7\u7684\u6f2b\u6f2b\u8def\u9014",
				"\u9065\u8fdc\u672a\u6765\u7684\u94f6\u6cb3\u8054\u90a6\uff0c\u56e0\u4e24\u8258\u53e4\u4ee3\u795e\u79d8\u98de\u8239\u800c\u9762\u4e34\u571f\u5d29\u74e6\u89e3\u7684\u5927\u5371\u673a",
				"\u4e0d\u5fc5\u5f3a\u95ee\u90a3\u4e9b\u82f1\u96c4\u3002\u7f8e\u4eba\u7684\u4e0b\u843d\uff0c\u4e0d\u5fc5\u8ffd\u7d22\u4ed6\u4eec\u7684\u7ed3\u679c\uff0c\u5176\u5b9e\uff0c\u5728\u8fd9\u4e2a\u4e16\u754c\u4e0a\uff0c\u6bcf\u4e2a\u4eba\u90fd\u4f1a\u627e\u5230\u5c5e\u4e8e\u4ed6\u81ea\u5df1\u7684\u4f4d\u7f6e",
				"\u4e91\u68a6\u6cfd\u51f6\u6848\u540e\uff0c\u5341\u5e74\u6765\u671d\u4e2d\u591a\u6b21\u6d3e\u4eba\u8fdb\u5165\u4e91\u68a6\u6cfd\u641c\u7d22\u53e4\u57ce\uff0c\u6bcf\u6b21\u90fd\u65e0\u529f\u800c\u8fd4\uff0c\u53e4\u57ce\u5c31\u50cf\u6d88\u5931\u4e86",
				"",
				"\u9ec4\u6613\u6b66\u4fa0\u5c0f\u8bf4\u7684\u5f00\u5c71\u4e4b\u4f5c\u3002\u5728\u8fd9\u90e8\u5c0f\u8bf4\u4e2d\uff0c\u9ec4\u6613\u501f\u5927\u4fa0\u4f20\u9e70\u7684\u7ecf\u5386\uff0c\u521d\u6b21\u5c1d\u8bd5\u4e86\u5bf9\u5929\u9053\u7684\u63a2\u6c42",
				"\u6625\u79cb\u65f6\u671f\u5434\u3001\u8d8a\u3001\u695a\u4e09\u56fd\u4e89\u9738\u4e3a\u5386\u53f2\u80cc\u666f\uff0c\u63cf\u5199\u4e86\u4e3b\u4eba\u516c\u4e3a\u4e86\u66ff\u7236\u62a5\u4ec7\uff0c\u5316\u88c5\u6210\u5b59\u6b66\uff0c\u5229\u7528\u5434\u3001\u695a\u77db\u76fe\u4ece\u800c\u8fbe\u5230\u4e3a\u7236\u62a5\u4ec7\u7684\u76ee\u7684",
				"", "", "" };

		// Entry i here, info[i] and images[i] together make up list row i.
		final String[] books = { "\u5927\u5510\u53cc\u9f99\u4f20", "\u5bfb\u79e6\u8bb0", "\u5c01\u795e\u8bb0",
				"\u8fb9\u8352\u4f20\u8bf4", "\u8986\u96e8\u7ffb\u4e91", "\u5927\u5251\u5e08\u4f20\u5947",
				"\u661f\u9645\u6d6a\u5b50", "\u6210\u5409\u601d\u6c57", "\u4e91\u68a6\u57ce\u4e4b\u8c1c",
				"\u65f6\u7a7a\u6d6a\u65cf", "\u7834\u788e\u865a\u7a7a", "\u8346\u695a\u4e89\u96c4\u8bb0",
				"\u8d85\u7ea7\u6218\u58eb", "\u77ed\u7bc7\u4f5c\u54c1\u96c6", "\u51cc\u6e21\u5b87\u7cfb\u5217" };

		// Each map uses the keys "img", "title" and "info", which must match the from-array given
		// to the SimpleAdapter.
		ArrayList<HashMap<String, Object>> arrayList = new ArrayList<HashMap<String, Object>>();
		for (int i = 0; i < info.length; i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("img", images[i]);
			// Converted values are written back into the local arrays, which are discarded when
			// the method returns.
			if (!simpleMode) {
				info[i] = convertor.convert(info[i]);
				books[i] = convertor.convert(books[i]);
			}
			map.put("title", books[i]);
			// The ellipsis is added after conversion, so it is never passed through the converter.
			map.put("info", info[i] + "...");
			arrayList.add(map);
		}
		// With fifteen entries this sets lastIndex to 13, the second-to-last row.
		lastIndex = info.length - 2;
		// SimpleAdapter binds by position, "img" to R.id.img and so on, and treats the Integer
		// drawable id as an image resource for the ImageView.
		SimpleAdapter simpleAdapter = new SimpleAdapter(this, arrayList,
				R.layout.main_list_item, new String[] { "img", "title", "info" },
				new int[] { R.id.img, R.id.title, R.id.info });
		bookshelfList.setAdapter(simpleAdapter);
	}

}
