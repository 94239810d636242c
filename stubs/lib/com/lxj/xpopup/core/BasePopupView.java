// Stand-in for XPopup (com.lxj.xpopup): a popup, here shown as a plain dialog.
package com.lxj.xpopup.core;

import android.app.Dialog;

/** A popup backed by a dialog. */
public class BasePopupView {

    protected final Dialog dialog;

    public BasePopupView(Dialog dialog) {
        this.dialog = dialog;
    }

    public BasePopupView show() {
        dialog.show();
        return this;
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
