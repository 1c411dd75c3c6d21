/*
 * Runnable that PageJumpDialogListener posts after a successful jump; it reaches the BookView
 * through that listener to bring the scroll view back to the top.
 */
package com.taobao.huangyi;

import android.view.View;

final class PageJumpScrollRunnable implements Runnable {

    final PageJumpDialogListener listener;

    PageJumpScrollRunnable(PageJumpDialogListener pageJumpDialogListener) {
        listener = pageJumpDialogListener;
    }

    public final void run() {
        // Scrolls the page to its top.
        listener.book.scrollView.fullScroll(View.FOCUS_UP);
    }
}
