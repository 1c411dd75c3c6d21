/*
 * Handles a tap in the sub-book list by recording the one-based selection, showing a
 * non-cancelable progress dialog, and starting a thread that opens the page view.
 */
package com.taobao.huangyi;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.AdapterView;

final class SubBookItemClickListener implements AdapterView.OnItemClickListener {
	final SubBook book;

	SubBookItemClickListener(SubBook book) {
		this.book = book;
	}

	@Override
	public final void onItemClick(AdapterView parent, View v, int position,
			long id) {
		book.selectedIndex = position + 1;
		book.progressDialog = ProgressDialog.show(book, null,
				"Loading...", true, false);
		new SubBookOpenThread(this).start();
	}
}
