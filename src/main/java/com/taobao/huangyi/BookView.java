/*
 * Shows one decrypted page of a numbered book at a time in a single-child flipper. onCreate reads
 * the "conf" script flag, takes the book number from the "pid" extra, counts that book's asset
 * folder into pageCounts and adds page 0. createPageView builds every page view, including the
 * ones the page listeners and the jump dialog ask for through the package-visible fields. The
 * script switch saves the flag and rebuilds the current page in place.
 */
package com.taobao.huangyi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.Scanner;

/**
 * Reader: one page of a book at a time, decrypted from the book's asset files and shown in
 * simplified or traditional script, depending on the saved setting.
 */
public class BookView extends Activity {
	private SharedPreferences prefs;
	ScrollView scrollView;
	ViewFlipper pageFlipper;
	int currentPage;
	// Indexed by the book's number (1-38); the opened book's entry counts the files of its asset
	// folder.
	int[] pageCounts = new int[39];
	int bookIndex;
	View jumpDialogView;
	private boolean simpleMode;
	private ChineseConverter convertor;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.book);
		prefs = getSharedPreferences("conf", MODE_PRIVATE);
		simpleMode = prefs.getBoolean("simple", true);
		convertor = new ChineseConverter();
		// The launching intent must carry an int "pid" from 1 to 38, because pageCounts has 39
		// slots; with no extras at all, getExtras() returns null and this line throws.
		bookIndex = getIntent().getExtras().getInt("pid");
		try {
			// Wrapping the checked exception means a book folder that cannot be listed makes
			// onCreate fail instead of opening an empty reader.
			pageCounts[bookIndex] = getAssets().list(String.valueOf(bookIndex)).length;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		scrollView = findViewById(R.id.scroll);
		pageFlipper = findViewById(R.id.pages);
		findViewById(R.id.prev).setOnClickListener(new PrevPageClickListener(this));
		findViewById(R.id.next).setOnClickListener(new NextPageClickListener(this));
		// currentPage starts at 0, so it matches the first view added here.
		pageFlipper.addView(createPageView(0));
		// Posting runs the scroll on a later pass of the main looper, after the new page has been
		// added to the view tree.
		scrollView.post(new BookScrollTopRunnable(this));
	}

	/** Page files are named from 1: page index 0 is "1.txt" in the book's folder. */
	View createPageView(int page) {
		String text;
		try {
			Scanner scanner = new Scanner(getAssets().open(
					bookIndex + "/" + (page + 1) + ".txt"));
			// Scanner.next reads only the first whitespace-delimited token, so each page file must
			// hold its whole hex text with no spaces.
			text = new DesCipher().decryptHex(scanner.next());
			scanner.close();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		// Stored pages are simplified, so conversion happens only when the flag is off and runs
		// again on every page build.
		if (!simpleMode)
			text = convertor.convert(text);
		TextView view = new TextView(this);
		view.setText(text);
		view.setTextSize(20);
		return view;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item ids 1 to 3 are the cases matched in onOptionsItemSelected, and the tests click them
		// by these ids.
		menu.add(0, 1, 0, "跳页");
		menu.add(0, 2, 0, "简繁转换");
		menu.add(0, 3, 0, "关于");
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case 1:
			// A new view each time, as a view can sit in one dialog only.
			jumpDialogView = getLayoutInflater().inflate(R.layout.jump, null);
			new AlertDialog.Builder(this).setTitle("跳页").setView(jumpDialogView)
					.setPositiveButton("确定", new PageJumpDialogListener(this))
					.setNegativeButton("取消", new CancelDialogListener(this))
					.show();
			return true;
		case 2:
			// "1" marks the script as chosen, so MyBook no longer takes the locale's default.
			simpleMode = !simpleMode;
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean("simple", simpleMode);
			editor.putInt("1", 1);
			// commit writes synchronously, so a shelf that is restarted afterwards already reads
			// the new flag.
			editor.commit();
			// The views are cleared before the new one is added, so the flipper keeps one child,
			// and the unchanged currentPage redraws the same page.
			pageFlipper.removeAllViews();
			pageFlipper.addView(createPageView(currentPage));
			scrollView.post(new BookResetScrollRunnable(this));
			return true;
		case 3:
			new AlertDialog.Builder(this).setTitle("关于")
					.setMessage(R.string.app_name)
					.setPositiveButton("确定", new NoopDialogListener(this))
					.show();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
