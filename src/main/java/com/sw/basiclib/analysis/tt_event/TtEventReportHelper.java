/*
 * Reports a tt event under its enum constant name, with the device's Android ID as the body.
 */
package com.sw.basiclib.analysis.tt_event;

import android.content.Context;

import com.sw.basiclib.analysis.EventReport;
import com.sw.basiclib.utils.UuidHelper;

public class TtEventReportHelper {
    public static void apiReport(Context context, TtEventEnum event) {
        EventReport.report("tt", event.name(), UuidHelper.getAndroidId(context));
    }
}
