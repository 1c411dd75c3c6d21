/*
 * Prints the shelf title and each row numbered from 1 using the ShelfTest helpers, and asserts
 * nothing, so it fails only if launching or reading the shelf throws.
 */
package com.taobao.huangyi;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as its launcher does, under Robolectric: builds MyBook, lets the cover's two
 * seconds pass and prints what the screen then shows. Run it with mvn -q test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() {
		MyBook book = ShelfTest.launch();
		ListView list = book.bookshelfList;
		System.out.println(ShelfTest.title(book.bookshelfView));
		for (int row = 1; row <= list.getCount(); row++)
			System.out.println(row + ". " + ShelfTest.row(list, row));
	}
}
