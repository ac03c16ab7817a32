/*
 * Sends a reward eCPM record as a reward_cpm event named after the record's ad type.
 */
package com.sw.basiclib.analysis.reward_cpm_report;

import com.sw.basiclib.analysis.EventReport;
import com.sw.basiclib.entity.RewardInfoBean;

public class RewardCpmReportHelper {
    public static void addRewardCpmInfo(RewardInfoBean bean) {
        EventReport.report("reward_cpm", bean.adType, bean);
    }
}
