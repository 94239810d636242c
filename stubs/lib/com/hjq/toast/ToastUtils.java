// Stand-in for hjq Toast's com.hjq.toast.ToastUtils: app-wide toasts over android.widget.Toast, at
// a set gravity, shown on the main thread from any thread, each replacing the one before.
package com.hjq.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {

    private static Context context;
    private static Handler main;
    private static Toast current;
    private static boolean gravitySet;
    private static int gravity;
    private static int xOffset;
    private static int yOffset;

    private ToastUtils() {
    }

    public static void init(Context application) {
        context = application.getApplicationContext();
        main = new Handler(Looper.getMainLooper());
    }

    public static void setGravity(int gravity, int xOffset, int yOffset) {
        ToastUtils.gravity = gravity;
        ToastUtils.xOffset = xOffset;
        ToastUtils.yOffset = yOffset;
        gravitySet = true;
    }

    public static void show(CharSequence text) {
        if (context == null) {
            throw new IllegalStateException("ToastUtils.init has not been called");
        }
        // Null or empty text is still posted and reaches Toast.makeText here, whereas hjq Toast
        // returns without showing anything for such text.
        main.post(() -> {
            if (current != null) {
                current.cancel();
            }
            current = Toast.makeText(context, text, Toast.LENGTH_SHORT);
            if (gravitySet) {
                current.setGravity(gravity, xOffset, yOffset);
            }
            current.show();
        });
    }
}
