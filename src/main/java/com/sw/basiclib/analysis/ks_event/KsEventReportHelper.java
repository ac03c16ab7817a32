/*
 * Reports a ks event under its enum constant name, with the device's Android ID as the body.
 */
package com.sw.basiclib.analysis.ks_event;

import android.content.Context;

import com.sw.basiclib.analysis.EventReport;
import com.sw.basiclib.utils.UuidHelper;

public class KsEventReportHelper {
    public static void apiReport(Context context, KsEventEnum event) {
        EventReport.report("ks", event.name(), UuidHelper.getAndroidId(context));
    }
}
