/*
 * Empty subclass of Umeng's WXCallbackActivity, which supplies all its behavior.
 */
package com.garvono.hts.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
