/*
 * Handles a tap in the sub-series list by recording the one-based selection, showing a
 * non-cancelable progress dialog, and starting a thread that opens the page view.
 */
package com.taobao.huangyi;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.AdapterView;

final class SubSeriesItemClickListener implements AdapterView.OnItemClickListener {
	final SubSeries series;

	SubSeriesItemClickListener(SubSeries series) {
		this.series = series;
	}

	@Override
	public final void onItemClick(AdapterView parent, View v, int position,
			long id) {
		series.selectedIndex = position + 1;
		series.progressDialog = ProgressDialog.show(series, null,
				"Loading...", true, false);
		new SubSeriesOpenThread(this).start();
	}
}
