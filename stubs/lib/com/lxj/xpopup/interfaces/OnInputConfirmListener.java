// Stand-in for XPopup (com.lxj.xpopup): told the text of a confirmed input popup.
package com.lxj.xpopup.interfaces;

public interface OnInputConfirmListener {
    void onConfirm(String text);
}
