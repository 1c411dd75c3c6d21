/*
 * Mirror of the forward-page listener: steps a BookView back one page with right-push animations,
 * or shows a centered long toast when it is already on page 0.
 */
package com.taobao.huangyi;

import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

final class PrevPageClickListener implements View.OnClickListener {
    final BookView book;

    PrevPageClickListener(BookView bookView) {
        book = bookView;
    }

    public final void onClick(View view) {
        // Page 0 is the first page, so currentPage 0 gives -1 < 0 and takes the toast branch.
        if (book.currentPage - 1 < 0) {
            Toast toast = Toast.makeText(book.getApplicationContext(),
                    "\u5168\u6587\u8d77\u59cb", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else {
            book.currentPage = book.currentPage - 1;
            book.pageFlipper.setInAnimation(AnimationUtils.loadAnimation(book,
                    R.anim.push_right_in));
            book.pageFlipper.setOutAnimation(AnimationUtils.loadAnimation(book,
                    R.anim.push_right_out));
            // Same swap as a forward turn: append, show, then drop child 0; only the animations
            // differ.
            book.pageFlipper.addView(book.createPageView(book.currentPage));
            book.pageFlipper.showNext();
            book.pageFlipper.removeViewAt(0);
            // Posted so the scroll runs after this click has been handled and the new page is
            // attached.
            book.scrollView.post(new PrevPageScrollRunnable(this));
        }
    }
}
