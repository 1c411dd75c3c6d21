package com.taobao.huangyi;

final class BookScrollTopRunnable implements Runnable {
    final BookView book;

    BookScrollTopRunnable(BookView bookView) {
        book = bookView;
    }

    public final void run() {
        // 33 is View.FOCUS_UP, so this scrolls the page to its top.
        book.scrollView.fullScroll(33);
    }

}
