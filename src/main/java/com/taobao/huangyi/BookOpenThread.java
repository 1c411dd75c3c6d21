/*
 * Runs off the UI thread and picks the next activity from the selected index saved on the book
 * activity. Indices up to lastIndex open a page view keyed by that index. The next two open the
 * sub-book and sub-series lists, passing the simple-mode flag along.
 */
package com.taobao.huangyi;

import android.content.Intent;
import android.os.Bundle;

final class BookOpenThread extends Thread {
	final BookItemClickListener listener;

	BookOpenThread(BookItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		// Entries past the book pages open the sub-book and sub-series lists.
		if (listener.book.selectedIndex <= listener.book.lastIndex) {
			Bundle bundle = new Bundle();
			// The one-based index goes out unchanged as "pid", so row 0 sends pid 1.
			bundle.putInt("pid", listener.book.selectedIndex);
			Intent intent = new Intent();
			intent.putExtras(bundle);
			intent.setClass(listener.book, BookView.class);
			listener.book.startActivity(intent);
		} else if (listener.book.selectedIndex == listener.book.lastIndex + 1) {
			Bundle bundle = new Bundle();
			bundle.putBoolean("simple", listener.book.simpleMode);
			Intent intent = new Intent();
			intent.putExtras(bundle);
			intent.setClass(listener.book, SubBook.class);
			listener.book.startActivity(intent);
		} else if (listener.book.selectedIndex == listener.book.lastIndex + 2) {
			Bundle bundle = new Bundle();
			bundle.putBoolean("simple", listener.book.simpleMode);
			Intent intent = new Intent();
			intent.putExtras(bundle);
			intent.setClass(listener.book, SubSeries.class);
			listener.book.startActivity(intent);
		}
		// Runs after any branch, including an index beyond lastIndex + 2 that starts nothing, so
		// the dialog is always closed if still showing.
		if (listener.book.progressDialog.isShowing())
			listener.book.progressDialog.dismiss();
	}
}
