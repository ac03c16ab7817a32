// Stand-in for the TopOn ad SDK: an ad error.
package com.anythink.core.api;

public class AdError {
    private final String code, desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getDesc() { return desc; }

    public String getFullErrorInfo() { return "code:" + code + ",desc:" + desc; }
}
