// Stand-in for the silas toast helper.
package com.silas.toast;

import android.view.Gravity;
import android.widget.Toast;
import com.sw.basiclib.base.BaseApplication;

public class ToastUtil {
    public static void show(String msg) { make(msg).show(); }

    public static void showAtCenter(String msg) {
        Toast t = make(msg);
        t.setGravity(Gravity.CENTER, 0, 0);
        t.show();
    }

    private static Toast make(String msg) {
        return Toast.makeText(BaseApplication.getInstance(), msg, Toast.LENGTH_SHORT);
    }
}
