/*
 * Runnable that, when run, sends the given BookView's scroll view back to its top edge; the book
 * reference is its only state.
 */
package com.taobao.huangyi;

import android.view.View;

final class BookResetScrollRunnable implements Runnable {
    final BookView book;

    BookResetScrollRunnable(BookView bookView) {
        book = bookView;
    }

    public final void run() {
        // Scrolls the page to its top.
        book.scrollView.fullScroll(View.FOCUS_UP);
    }

}
