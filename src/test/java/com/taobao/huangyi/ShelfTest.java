/*
 * Checks the shelf screens MyBook, SubBook and SubSeries, and provides helpers that BookViewTest
 * also uses. conf opens the same preferences the activities read. launch lets the cover's delay
 * pass. open taps a row and waits for the next started intent. row and title read a row's "title"
 * and "info" map entries and a screen's title view. Until the int "1" is stored, the script
 * follows the locale, as the zh-rTW cases show; once it is stored, the saved boolean decides.
 */
package com.taobao.huangyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ShelfTest {

	static SharedPreferences conf() {
		// The name and mode match BookView's getSharedPreferences call, so both see the same
		// values.
		return RuntimeEnvironment.getApplication().getSharedPreferences("conf", Context.MODE_PRIVATE);
	}

	/** Launches MyBook as the launcher does and lets the cover's two seconds pass. */
	static MyBook launch() {
		MyBook book = Robolectric.buildActivity(MyBook.class).setup().get();
		// Advancing the looper clock by two seconds runs the delayed switch from the cover to the
		// shelf.
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		return book;
	}

	/** Taps a shelf row (counted from 1) and waits for the open thread to start the next screen. */
	static Intent open(Activity shelf, ListView list, int row) throws InterruptedException {
		// Rows are counted from 1 but positions and ids from 0, so row 13 is clicked as position
		// 12.
		list.performItemClick(list.getAdapter().getView(row - 1, null, list), row - 1, row - 1);
		// The next screen is started from another thread, so this polls up to 500 times with 10 ms
		// sleeps (about five seconds) before failing with the row number.
		for (int i = 0; i < 500; i++) {
			Intent intent = shadowOf(shelf).getNextStartedActivity();
			if (intent != null)
				return intent;
			Thread.sleep(10);
		}
		throw new AssertionError("row " + row + " started nothing");
	}

	static String row(ListView list, int row) {
		Map<?, ?> item = (Map<?, ?>) list.getAdapter().getItem(row - 1);
		return item.get("title") + " " + item.get("info");
	}

	static String title(View shelf) {
		return ((TextView) shelf.findViewById(R.id.title)).getText().toString();
	}

	@Test
	@Config(qualifiers = "zh-rTW")
	public void launchShowsCoverThenShelfInLocaleScript() {
		MyBook book = Robolectric.buildActivity(MyBook.class).setup().get();
		// The cover is still shown after one second and gives way to the shelf only after the
		// second.
		assertEquals(0, book.flipper.getDisplayedChild());
		ImageView cover = (ImageView) book.flipper.getCurrentView();
		assertEquals(R.drawable.icon, shadowOf(cover.getDrawable()).getCreatedFromResId());
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals(0, book.flipper.getDisplayedChild());
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals(1, book.flipper.getDisplayedChild());
		assertEquals("黃易小說全集 ", title(book.bookshelfView));
		// Rows 1 to 13 open books whose number equals the row, row 14 opens SubBook and row 15
		// opens SubSeries.
		assertEquals(15, book.bookshelfList.getCount());
		assertEquals("大唐雙龍傳 以隋末唐初群雄割據的動蕩局面為背景，敘述了揚州城裡的寇仲和徐子陵由兩個小混混成長為兩個武林絕頂高手的歷程 ...",
				row(book.bookshelfList, 1));
		assertEquals("凌渡宇系列 ...", row(book.bookshelfList, 15));
		// With no choice stored, the zh-rTW locale picks traditional and the shelf saves simple as
		// false.
		assertFalse(conf().getBoolean("simple", true));
	}

	@Test
	@Config(qualifiers = "zh-rTW")
	public void storedScriptWinsOnceChosen() {
		// Once "1" is stored, the saved simple flag overrides the traditional locale.
		conf().edit().putInt("1", 1).putBoolean("simple", true).commit();
		MyBook book = launch();
		assertEquals("黄易小说全集 ", title(book.bookshelfView));
		assertEquals("寻秦记 特种战士项少龙由21世纪到达战国末期寻找秦始皇，从而改变整个中国秦代乃至汉代历史的过程...",
				row(book.bookshelfList, 2));
	}

	@Test
	public void bookRowOpensReaderWithItsNumber() throws Exception {
		MyBook book = launch();
		Intent intent = open(book, book.bookshelfList, 13);
		// A progress dialog is shown while the row's screen is being opened.
		assertEquals("Loading...", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage());
		assertEquals(BookView.class.getName(), intent.getComponent().getClassName());
		assertEquals(13, intent.getIntExtra("pid", 0));
	}

	@Test
	public void shortWorksShelfInTraditionalOpensBooks14To26() throws Exception {
		conf().edit().putInt("1", 1).putBoolean("simple", false).commit();
		MyBook book = launch();
		Intent intent = open(book, book.bookshelfList, 14);
		SubBook sub = Robolectric.buildActivity(SubBook.class, intent).setup().get();
		assertEquals("黃易短篇作品集", title(sub.bookshelfView));
		// Short-works row r opens book 13 + r: row 2 gives 15 and row 13 gives 26.
		assertEquals(13, sub.bookshelfList.getCount());
		assertEquals("創世紀 ...", row(sub.bookshelfList, 1));
		assertEquals(R.drawable.idxbg2, shadowOf(sub.bookshelfView.getBackground()).getCreatedFromResId());
		assertEquals(15, open(sub, sub.bookshelfList, 2).getIntExtra("pid", 0));
		assertEquals(26, open(sub, sub.bookshelfList, 13).getIntExtra("pid", 0));
	}

	@Test
	public void seriesShelfInSimplifiedOpensBooks27To38() throws Exception {
		MyBook book = launch();
		Intent intent = open(book, book.bookshelfList, 15);
		SubSeries series = Robolectric.buildActivity(SubSeries.class, intent).setup().get();
		assertEquals("凌渡宇系列", title(series.bookshelfView));
		// Series row r opens book 26 + r: row 1 gives 27 and row 12 gives 38.
		assertEquals(12, series.bookshelfList.getCount());
		assertEquals("上帝之谜 ...", row(series.bookshelfList, 2));
		assertEquals(R.drawable.idxbg3, shadowOf(series.bookshelfView.getBackground()).getCreatedFromResId());
		assertEquals(27, open(series, series.bookshelfList, 1).getIntExtra("pid", 0));
		assertEquals(38, open(series, series.bookshelfList, 12).getIntExtra("pid", 0));
	}

	@Test
	public void subShelvesRebuildOnRestartWhenScriptChanged() {
		// Both sub-shelves start in simplified; the stored flag is then turned off while they are
		// stopped, so after restart both must show traditional text.
		Intent intent = new Intent().putExtra("simple", true);
		ActivityController<SubBook> sub = Robolectric.buildActivity(SubBook.class, intent).setup();
		ActivityController<SubSeries> series = Robolectric.buildActivity(SubSeries.class, intent).setup();
		sub.pause().stop();
		series.pause().stop();
		conf().edit().putBoolean("simple", false).commit();
		sub.restart().start().resume();
		series.restart().start().resume();
		assertEquals("黃易短篇作品集", title(sub.get().bookshelfView));
		assertEquals("諸神之戰 ...", row(series.get().bookshelfList, 12));
	}
}
