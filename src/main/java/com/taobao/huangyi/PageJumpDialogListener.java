package com.taobao.huangyi;

import android.content.DialogInterface;
import android.util.Log;
import android.view.animation.AnimationUtils;
import android.widget.EditText;

final class PageJumpDialogListener implements DialogInterface.OnClickListener {
    final BookView book;

    PageJumpDialogListener(BookView bookView) {
        book = bookView;
    }

    /**
     * The field holds a 1-based page number: entering 5 shows index 4. Input that is out of range,
     * not a number, or equals the current page changes nothing, but the field is still cleared.
     */
    public final void onClick(DialogInterface dialogInterface, int i) {
        EditText edittext = book.jumpDialogView.findViewById(R.id.username_edit);
        String s;
        try {
            s = edittext.getText().toString();
        } catch (Exception exception) {
            System.out.println(exception);
            Log.i("Fling", exception.toString());
            return;
        }
        // Empty input returns before the field is cleared, so nothing is reset.
        if (s == null || s.equals(""))
            return;
        int page;
        try {
            page = Integer.parseInt(s) - 1;
        } catch (NumberFormatException exception) {
            // Not a number that fits an int: out of range.
            page = -1;
        }
        if (book.currentPage != page && page >= 0 && page < book.pageCounts[book.bookIndex]) {
            book.currentPage = page;
            book.pageFlipper.setInAnimation(AnimationUtils.loadAnimation(book,
                    R.anim.push_left_in));
            book.pageFlipper.setOutAnimation(AnimationUtils.loadAnimation(book,
                    R.anim.push_left_out));
            // Add, flip, then remove index 0, the same order as single-page turns. The scroll is
            // posted so it runs after layout.
            book.pageFlipper.addView(book.createPageView(book.currentPage));
            book.pageFlipper.showNext();
            book.pageFlipper.removeViewAt(0);
            book.scrollView.post(new PageJumpScrollRunnable(this));
        }
        edittext.setText("");
    }
}
