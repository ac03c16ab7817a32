// Stand-in for the TopOn ad SDK entry point (no-op).
package com.anythink.core.api;

import android.content.Context;

public class ATSDK {
    /**
     * Does nothing in this stub, unlike TopOn's init, which starts the SDK.
     */
    public static void init(Context context, String appId, String appKey) {}
}
