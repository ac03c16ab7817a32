// Stand-in for the Umeng social SDK: platforms.
package com.umeng.socialize.bean;

/**
 * Only WEIXIN here; Umeng's enum lists many more platforms.
 */
public enum SHARE_MEDIA {
    WEIXIN
}
