/*
 * Shows a dialog that asks for a number. Keys are filtered to digits only or to digits with a dot,
 * and in decimal mode the text is rewritten on every change. onCreate wires the views, the key
 * filter, the watcher and the buttons, and sizes the window. Confirming parses the text to a
 * float, passes it to the listener and dismisses; a failed parse shows a toast and keeps the
 * dialog open. Every show clears the field, and every dismiss hides the keyboard first.
 */
package com.renrafen.ysd.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renrafen.library.ext.CommExtKt;
import com.renrafen.library.ext.DensityExtKt;
import com.renrafen.ysd.R;
import com.hjq.toast.ToastUtils;

/**
 * 输入数量的弹窗
 */
public class InputNumDialog extends Dialog {
    private EditText et_num;
    private TextView tv_ok;
    private TextView tv_cancel;
    private Listener listener;
    /**
     * Set by the constructor and read once in onCreate to pick the key filter and decide whether
     * the decimal watcher is added.
     */
    private boolean isInteger = true;

    public InputNumDialog(@NonNull Context context, boolean isInteger, Listener listener) {
        super(context, R.style.dialog_common_style);
        this.isInteger = isInteger;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input_num);
        et_num = findViewById(R.id.et_num);
        tv_ok = findViewById(R.id.tv_ok);
        tv_cancel = findViewById(R.id.tv_cancel);

        if (isInteger) {
            //仅能输入整数
            et_num.setKeyListener(DigitsKeyListener.getInstance("1234567890"));

        } else {
            et_num.setKeyListener(DigitsKeyListener.getInstance("1234567890."));
            //仅能输入带两位小数的浮点数
            et_num.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // Cuts the text to two decimals, e.g. "12.345" becomes "12.34". Each setText
                    // here runs this watcher again with the new text, which may shorten it further.
                    if (s.toString().contains(".")) {
                        if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                            s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                            et_num.setText(s);
                            et_num.setSelection(et_num.getText().length());
                        }
                    }
                    // A lone dot becomes "0." with the cursor after it, at index 2.
                    if (s.toString().trim().substring(0).equals(".")) {
                        s = "0" + s;
                        et_num.setText(s);
                        et_num.setSelection(2);
                    }
                    //不允许0开头
                    if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                        // A leading zero is dropped unless a dot follows, so "05" becomes "5"
                        // while "0.5" stays. The early return skips the dot check for the old
                        // text.
                        if (!s.toString().substring(1, 2).equals(".")) {
                            et_num.setText(s.subSequence(1, s.length()));
                            et_num.setSelection(s.length() - 1);
                            return;
                        }
                    }
                    //不允许中间连续两个.
                    if (s.toString().trim().length() > 2) {
                        int index1 = s.toString().trim().indexOf(".");
                        int index2 = s.toString().trim().lastIndexOf(".");
                        // Only adjacent dots are caught. For example, "1.." gives index1 1 and
                        // index2 2, so the text is cut to "1." with the cursor at 2.
                        if (index2 - index1 == 1) {
                            et_num.setText(s.subSequence(0, index2));
                            et_num.setSelection(index2);
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String numStr = et_num.getText().toString();
                // -1 marks a failed parse. The key filter has no minus sign, so a typed value
                // cannot be -1, while empty text makes parseFloat throw and leaves -1.
                float num = -1;
                try {
                    num = Float.parseFloat(numStr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (num != -1) {
                    if (listener != null) {
                        listener.onInputFinish(num);
                    }
                    dismiss();
                } else {
                    ToastUtils.show("请输入正确的数量");
                }
            }
        });
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.dialog_alpha_anim);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Three quarters of the screen width, so 1080 px gives 810; the height follows the
            // content.
            lp.width = DensityExtKt.getScreenWidth() * 3 / 4;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            onWindowAttributesChanged(lp);
        }
    }

    @Override
    public void dismiss() {
        // Overridden so every close path, including both buttons, hides the keyboard tied to
        // et_num first.
        CommExtKt.hideKeyboard(et_num);
        super.dismiss();
    }

    /**
     * 每次弹出清空
     */
    @Override
    public void show() {
        super.show();
        // Clearing runs after super.show because the first show triggers onCreate, which assigns
        // et_num.
        if (et_num != null) {
            et_num.setText("");
        }
    }

    /**
     * Called only with a successfully parsed value, after which the dialog dismisses.
     */
    public interface Listener {
        void onInputFinish(float num);
    }
}
