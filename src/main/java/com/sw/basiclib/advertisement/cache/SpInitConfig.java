/*
 * Saves and loads the init config as JSON under one preference key. Reads never return null,
 * because a missing entry yields a default bean, so openDiyAutoReward is false until a config is
 * saved.
 */
package com.sw.basiclib.advertisement.cache;

import com.google.gson.Gson;
import com.sw.basiclib.cache.Sp;
import com.sw.basiclib.entity.InitConfigBean;

public class SpInitConfig {
    public static InitConfigBean getInitConfig() {
        InitConfigBean bean = new Gson().fromJson(Sp.get().getString("init_config", null), InitConfigBean.class);
        return bean == null ? new InitConfigBean() : bean;
    }

    public static void saveInitConfig(InitConfigBean bean) {
        Sp.get().edit().putString("init_config", new Gson().toJson(bean)).apply();
    }

    public static boolean openDiyAutoReward() {
        return getInitConfig().openDiyAutoReward;
    }
}
