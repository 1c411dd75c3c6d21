/*
 * Click listener that moves a BookView forward one page, or shows a centered long toast when the
 * current page is already the last page of the current book.
 */
package com.taobao.huangyi;

import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

final class NextPageClickListener implements View.OnClickListener {
    final BookView book;

    NextPageClickListener(BookView bookView) {
        book = bookView;
    }

    public final void onClick(View view) {
        // Valid pages run from 0 to pageCounts[bookIndex] - 1; with 10 pages, currentPage 9 gives
        // 10 >= 10 and takes the toast branch.
        if (book.currentPage + 1 >= book.pageCounts[book.bookIndex]) {
            Toast toast = Toast.makeText(book.getApplicationContext(),
                    "\u5168\u6587\u7ed3\u675f", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else {
            book.currentPage = book.currentPage + 1;
            book.pageFlipper.setInAnimation(AnimationUtils.loadAnimation(book,
                    R.anim.push_left_in));
            book.pageFlipper.setOutAnimation(AnimationUtils.loadAnimation(book,
                    R.anim.push_left_out));
            // The new page is appended, shown, and then the old first child is removed, so the
            // flipper ends with as many children as it started with.
            book.pageFlipper.addView(book.createPageView(book.currentPage));
            book.pageFlipper.showNext();
            book.pageFlipper.removeViewAt(0);
            // Posted rather than run directly, so the scroll happens after this click has been
            // handled and the new page is in place.
            book.scrollView.post(new NextPageScrollRunnable(this));
        }
    }
}
