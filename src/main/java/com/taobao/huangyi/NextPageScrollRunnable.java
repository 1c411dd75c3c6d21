/*
 * Runnable that NextPageClickListener posts after a forward page turn; it reaches the BookView
 * through that listener to reset the scroll position to the top.
 */
package com.taobao.huangyi;

import android.view.View;

final class NextPageScrollRunnable implements Runnable {
    final NextPageClickListener listener;

    NextPageScrollRunnable(NextPageClickListener nextPageClickListener) {
        listener = nextPageClickListener;
    }

    public final void run() {
        // Scrolls the page to its top.
        listener.book.scrollView.fullScroll(View.FOCUS_UP);
    }
}
