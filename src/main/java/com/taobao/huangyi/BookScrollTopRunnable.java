/*
 * Runnable bound to one BookView; running it resets that book's scroll view to the top, with no
 * other effect.
 */
package com.taobao.huangyi;

import android.view.View;

final class BookScrollTopRunnable implements Runnable {
    final BookView book;

    BookScrollTopRunnable(BookView bookView) {
        book = bookView;
    }

    public final void run() {
        // Scrolls the page to its top.
        book.scrollView.fullScroll(View.FOCUS_UP);
    }

}
