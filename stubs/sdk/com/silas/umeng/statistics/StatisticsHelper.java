// Stand-in for the Umeng statistics helper: Umeng's served MobclickAgent fails bytecode verification under Robolectric, so events go to the log.
package com.silas.umeng.statistics;

import android.content.Context;
import android.util.Log;

public class StatisticsHelper {
    public static void onEventObject(Context context, String event) {
        Log.i("Statistics", event);
    }
}
