// Stand-in for the Umeng social SDK: WeChat sign-in opens WXEntryActivity.
package com.umeng.socialize;

import android.app.Activity;
import android.content.*;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    public static UMAuthListener pending;

    public static UMShareAPI get(Context c) { return new UMShareAPI(); }

    /**
     * Ignores the platform and opens the app's WXEntryActivity, unlike Umeng, which signs in
     * through WeChat.
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        pending = listener;
        String name = activity.getPackageName() + ".wxapi.WXEntryActivity";
        activity.startActivity(new Intent().setClassName(activity, name));
    }
}
