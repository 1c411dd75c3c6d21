/*
 * Moves the book's view flipper to its next child. The push-left animations are set first, so
 * showNext plays them.
 */
package com.taobao.huangyi;

import android.view.animation.AnimationUtils;

final class PageFlipRunnable implements Runnable {
	final MyBook book;

	PageFlipRunnable(MyBook book) {
		this.book = book;
	}

	@Override
	public final void run() {
		book.flipper.setInAnimation(AnimationUtils.loadAnimation(book,
				R.anim.push_left_in));
		book.flipper.setOutAnimation(AnimationUtils.loadAnimation(book,
				R.anim.push_left_out));
		book.flipper.showNext();
	}
}
