/*
 * Holds a channel and a child channel, exposed only through read-only getters.
 */
package com.sw.basiclib.analysis.appstore;

public class AppStoreTfBean {
    private String channel;
    private String childChannel;

    public String getChannel() {
        return channel;
    }

    public String getChildChannel() {
        return childChannel;
    }
}
