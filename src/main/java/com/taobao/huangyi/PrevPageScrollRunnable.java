/*
 * Runnable that PrevPageClickListener posts after a backward page turn; it reaches the BookView
 * through that listener to reset scrolling to the top.
 */
package com.taobao.huangyi;

import android.view.View;

final class PrevPageScrollRunnable implements Runnable {

    final PrevPageClickListener listener;

    PrevPageScrollRunnable(PrevPageClickListener prevPageClickListener) {
        listener = prevPageClickListener;
    }

    public final void run() {
        // Scrolls the page to its top.
        listener.book.scrollView.fullScroll(View.FOCUS_UP);
    }
}
