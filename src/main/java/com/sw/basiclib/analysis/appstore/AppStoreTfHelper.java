/*
 * Forwards a reward eCPM record as an appstore event, but only while the saved relation flag is
 * on.
 */
package com.sw.basiclib.analysis.appstore;

import com.sw.basiclib.analysis.EventReport;
import com.sw.basiclib.analysis.appstore.check_relation.SpCheckRelation;
import com.sw.basiclib.entity.RewardInfoBean;

public class AppStoreTfHelper {
    public static void addRewardCpmInfo(RewardInfoBean bean) {
        if (SpCheckRelation.openA()) {
            EventReport.report("appstore", "reward_cpm", bean);
        }
    }
}
