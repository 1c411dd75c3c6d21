/*
 * Runs BookView under Robolectric against the real page assets and checks opening, turning,
 * jumping, switching script and the about dialog. read builds a reader for a book number. page
 * drains the main looper so posted work finishes, then reads the flipper's current TextView. jump
 * drives the jump dialog end to end. The script flag lives in the same "conf" preferences that
 * ShelfTest.conf opens, so tests set it before building a reader.
 */
package com.taobao.huangyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BookViewTest {

	static BookView read(int pid) {
		// setup runs create, start and resume, so page 0 is already in the flipper when this
		// returns.
		return Robolectric.buildActivity(BookView.class, new Intent().putExtra("pid", pid)).setup().get();
	}

	static String page(BookView book) {
		shadowOf(Looper.getMainLooper()).idle();
		return ((TextView) book.pageFlipper.getCurrentView()).getText().toString();
	}

	static void click(BookView book, int id) {
		book.findViewById(id).performClick();
	}

	/** Opens the jump dialog from the menu, types the text and presses OK. */
	static EditText jump(BookView book, String text) {
		shadowOf(book).clickMenuItem(1);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The field is looked up in the view inflated for the latest dialog, because it is not
		// part of the activity's own layout.
		EditText field = (EditText) book.jumpDialogView.findViewById(R.id.username_edit);
		field.setText(text);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return field;
	}

	@Test
	public void booksOpenAtTheirFirstPageDecryptedInTheStoredScript() throws Exception {
		MyBook shelf = ShelfTest.launch();
		Intent intent = ShelfTest.open(shelf, shelf.bookshelfList, 1);
		assertEquals("大唐双龙传 第1页", page(Robolectric.buildActivity(BookView.class, intent).setup().get()));
		// Turning the flag off before the next reader is built sends its first page through
		// ChineseConverter.
		ShelfTest.conf().edit().putBoolean("simple", false).commit();
		intent = ShelfTest.open(shelf, shelf.bookshelfList, 15);
		SubSeries series = Robolectric.buildActivity(SubSeries.class, intent).setup().get();
		// Series row 7 maps to book 33 under the row-plus-26 numbering that ShelfTest checks.
		intent = ShelfTest.open(series, series.bookshelfList, 7);
		assertEquals("迷失的永恆 第1頁", page(Robolectric.buildActivity(BookView.class, intent).setup().get()));
	}

	@Test
	public void pagesTurnUntilEitherEndAndStayThere() {
		BookView book = read(2);
		// On page 0, prev only shows the start toast; book 2 has three pages, so the third next
		// shows the end toast and stays on page 3.
		click(book, R.id.prev);
		assertEquals("全文起始", ShadowToast.getTextOfLatestToast());
		assertEquals("寻秦记 第1页", page(book));
		click(book, R.id.next);
		assertEquals("寻秦记 第2页", page(book));
		click(book, R.id.next);
		click(book, R.id.next);
		assertEquals("全文结束", ShadowToast.getTextOfLatestToast());
		assertEquals("寻秦记 第3页", page(book));
		click(book, R.id.prev);
		assertEquals("寻秦记 第2页", page(book));
		// Page turns replace the shown view instead of stacking views.
		assertEquals(1, book.pageFlipper.getChildCount());
	}

	@Test
	public void jumpTakesOneBasedNumbersInRangeOnly() {
		BookView book = read(14);
		// Book 14 has three pages: the empty string, 4 (past the end), 0 (below the one-based
		// range) and a number beyond int range each leave page 3 shown, and the field reads back
		// empty after every jump.
		assertEquals("", jump(book, "3").getText().toString());
		assertEquals("创世纪 第3页", page(book));
		assertEquals("", jump(book, "").getText().toString());
		assertEquals("", jump(book, "4").getText().toString());
		assertEquals("", jump(book, "0").getText().toString());
		assertEquals("", jump(book, "99999999999").getText().toString());
		assertEquals("创世纪 第3页", page(book));
		// currentPage is zero-based, so page 3 is stored as 2.
		assertEquals(2, book.currentPage);
	}

	@Test
	public void switchShowsPageInOtherScriptAndShelvesFollow() {
		// The shelf is stopped so that restarting it later makes it read the flag again after the
		// switch.
		ActivityController<MyBook> shelf = Robolectric.buildActivity(MyBook.class).setup().pause().stop();
		BookView book = read(1);
		click(book, R.id.next);
		shadowOf(book).clickMenuItem(2);
		assertEquals("大唐雙龍傳 第2頁", page(book));
		assertEquals(false, ShelfTest.conf().getBoolean("simple", true));
		assertEquals(1, ShelfTest.conf().getInt("1", -1));
		shelf.restart().start().resume();
		assertEquals("黃易小說全集 ", ShelfTest.title(shelf.get().bookshelfView));
		// A second switch returns to simplified on the same page 2.
		shadowOf(book).clickMenuItem(2);
		assertEquals("大唐双龙传 第2页", page(book));
	}

	@Test
	public void aboutNamesTheApp() {
		BookView book = read(1);
		shadowOf(book).clickMenuItem(3);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("黄易小说全集", shadowOf(dialog).getMessage().toString());
	}
}
