/*
 * Handles a tap in the book list by recording the selection on the activity, showing a
 * non-cancelable progress dialog, then starting a thread that opens the chosen screen.
 */
package com.taobao.huangyi;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.AdapterView;

final class BookItemClickListener implements AdapterView.OnItemClickListener {
	final MyBook book;

	BookItemClickListener(MyBook book) {
		this.book = book;
	}

	@Override
	public final void onItemClick(AdapterView parent, View v, int position,
			long id) {
		// Stored one-based, so the first row becomes 1.
		book.selectedIndex = position + 1;
		book.progressDialog = ProgressDialog.show(book, null, "Loading...",
				true, false);
		new BookOpenThread(this).start();
	}
}
