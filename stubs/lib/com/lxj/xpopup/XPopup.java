// Stand-in for XPopup (com.lxj.xpopup): the popup builder; popups are plain dialogs.
package com.lxj.xpopup;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class XPopup {

    /** Builds popups on a context; offsetY moves them down (negative: up). */
    public static class Builder {

        private final Context context;
        private int offsetY;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder offsetY(int offsetY) {
            this.offsetY = offsetY;
            return this;
        }

        /**
         * A list at the bottom of the screen; picking an item closes it and tells the listener.
         * The checked position (if not -1) is marked. Icons and dragging are not supported.
         */
        public BasePopupView asBottomList(CharSequence title, final String[] data, int[] iconIds,
                                          int checkedPosition, boolean enableDrag,
                                          final OnSelectListener selectListener) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            if (!TextUtils.isEmpty(title)) {
                builder.setTitle(title);
            }
            DialogInterface.OnClickListener onClick = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    if (selectListener != null) {
                        selectListener.onSelect(which, data[which]);
                    }
                }
            };
            if (checkedPosition >= 0) {
                builder.setSingleChoiceItems(data, checkedPosition, onClick);
            } else {
                builder.setItems(data, onClick);
            }
            AlertDialog dialog = builder.create();
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                WindowManager.LayoutParams attributes = window.getAttributes();
                // With bottom gravity y counts upwards from the bottom edge.
                attributes.y = -offsetY;
                window.setAttributes(attributes);
            }
            return new BasePopupView(dialog);
        }

        /**
         * A dialog with a title, an optional message and a text field holding inputContent (with
         * the hint); "确定" hands the text to the listener, "取消" closes it.
         */
        public BasePopupView asInputConfirm(CharSequence title, CharSequence content,
                                            CharSequence inputContent, CharSequence hint,
                                            final OnInputConfirmListener inputConfirmListener) {
            final EditText input = new EditText(context);
            input.setSingleLine();
            input.setHint(hint);
            if (inputContent != null) {
                input.setText(inputContent);
                input.setSelection(input.getText().length());
            }
            FrameLayout frame = new FrameLayout(context);
            int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
            frame.setPadding(padding, padding / 2, padding, 0);
            frame.addView(input);
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setView(frame)
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (inputConfirmListener != null) {
                                inputConfirmListener.onConfirm(input.getText().toString());
                            }
                        }
                    });
            if (!TextUtils.isEmpty(title)) {
                builder.setTitle(title);
            }
            if (!TextUtils.isEmpty(content)) {
                builder.setMessage(content);
            }
            AlertDialog dialog = builder.create();
            Window window = dialog.getWindow();
            if (window != null && offsetY != 0) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.y = offsetY;
                window.setAttributes(attributes);
            }
            return new BasePopupView(dialog);
        }
    }
}
