package com.taobao.huangyi;

final class PageJumpScrollRunnable implements Runnable {

    final PageJumpDialogListener listener;

    PageJumpScrollRunnable(PageJumpDialogListener pageJumpDialogListener) {
        listener = pageJumpDialogListener;
    }

    public final void run() {
        // 33 is View.FOCUS_UP, so this scrolls the page to its top.
        listener.book.scrollView.fullScroll(33);
    }
}
