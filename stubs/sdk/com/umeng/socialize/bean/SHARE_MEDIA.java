package com.umeng.socialize.bean;

/**
 * Stand-in for the Umeng share SDK (see ShareAction): the platforms the app offers.
 */
public enum SHARE_MEDIA {
    /**
     * Only three values, while the Umeng enum lists many more platforms.
     */
    SINA, QQ, WEIXIN
}
