// Stand-in for Umeng's WeChat callback: signs in with ANDROID_ID.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;
import android.provider.Settings;
import com.umeng.socialize.*;
import com.umeng.socialize.bean.SHARE_MEDIA;
import java.util.*;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        UMAuthListener l = UMShareAPI.pending;
        UMShareAPI.pending = null;
        if (l != null) {
            // Builds the profile from ANDROID_ID, unlike Umeng, which returns the WeChat account's
            // data.
            String id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            Map<String, String> m = new HashMap<>();
            m.put("openid", id);
            m.put("name", "wx_" + (id == null ? "" : id));
            m.put("iconurl", "");
            l.onComplete(SHARE_MEDIA.WEIXIN, 2, m);
        }
        finish();
    }
}
