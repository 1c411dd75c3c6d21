package com.taobao.huangyi;

final class PrevPageScrollRunnable implements Runnable {

    final PrevPageClickListener listener;

    PrevPageScrollRunnable(PrevPageClickListener prevPageClickListener) {
        listener = prevPageClickListener;
    }

    public final void run() {
        // 33 is View.FOCUS_UP, so this scrolls the page to its top.
        listener.book.scrollView.fullScroll(33);
    }
}
