/*
 * Runs off the UI thread, opens the page view for the chosen sub-series entry, then dismisses the
 * progress dialog if it is still showing.
 */
package com.taobao.huangyi;

import android.content.Intent;
import android.os.Bundle;

final class SubSeriesOpenThread extends Thread {
	final SubSeriesItemClickListener listener;

	SubSeriesOpenThread(SubSeriesItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		Bundle bundle = new Bundle();
		// Offsets the one-based index by 26, so row 0 sends pid 27.
		bundle.putInt("pid", 26 + listener.series.selectedIndex);
		Intent intent = new Intent();
		intent.putExtras(bundle);
		intent.setClass(listener.series, BookView.class);
		listener.series.startActivity(intent);
		if (listener.series.progressDialog.isShowing())
			listener.series.progressDialog.dismiss();
	}
}
