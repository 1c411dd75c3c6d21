/*
 * Runs off the UI thread, opens the page view for the chosen sub-book, then dismisses the progress
 * dialog if it is still showing.
 */
package com.taobao.huangyi;

import android.content.Intent;
import android.os.Bundle;

final class SubBookOpenThread extends Thread {
	final SubBookItemClickListener listener;

	SubBookOpenThread(SubBookItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		Bundle bundle = new Bundle();
		// Offsets the one-based index by 13, so row 0 sends pid 14.
		bundle.putInt("pid", 13 + listener.book.selectedIndex);
		Intent intent = new Intent();
		intent.putExtras(bundle);
		intent.setClass(listener.book, BookView.class);
		listener.book.startActivity(intent);
		if (listener.book.progressDialog.isShowing())
			listener.book.progressDialog.dismiss();
	}
}
