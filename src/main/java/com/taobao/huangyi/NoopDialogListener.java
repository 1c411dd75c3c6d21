/*
 * Dialog button listener that holds a BookView but whose onClick does nothing with the dialog or
 * the book.
 */
package com.taobao.huangyi;

import android.content.DialogInterface;

final class NoopDialogListener implements DialogInterface.OnClickListener {
    final BookView book;

    NoopDialogListener(BookView bookView) {
        book = bookView;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
