// Stand-in for the silas OAID helper: this device has no OAID service.
package com.silas.umeng;

import android.content.Context;

public class OaidHelper {
    public static String getOaid(Context context) { return ""; }
}
