package com.taobao.huangyi;

final class NextPageScrollRunnable implements Runnable {
    final NextPageClickListener listener;

    NextPageScrollRunnable(NextPageClickListener nextPageClickListener) {
        listener = nextPageClickListener;
    }

    public final void run() {
        // 33 is View.FOCUS_UP, so this scrolls the page to its top.
        listener.book.scrollView.fullScroll(33);
    }
}
