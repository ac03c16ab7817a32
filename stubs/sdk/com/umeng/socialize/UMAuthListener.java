// Stand-in for the Umeng social SDK: sign-in callback.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;
import java.util.Map;

/**
 * Only onComplete here; Umeng's listener also has onStart, onError and onCancel.
 */
public interface UMAuthListener {
    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);
}
