package com.taobao.huangyi;

final class BookResetScrollRunnable implements Runnable {
    final BookView book;

    BookResetScrollRunnable(BookView bookView) {
        super();
        book = bookView;
    }

    public final void run() {
        // 33 is View.FOCUS_UP, so this scrolls the page to its top.
        book.scrollView.fullScroll(33);
    }

}
