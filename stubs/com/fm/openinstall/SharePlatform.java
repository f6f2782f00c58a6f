// Plain stand-in for OpenInstall's share platforms (install attribution, a service that can't exist here).
package com.fm.openinstall;

/** The app passes ordinal() on to its QQ share, where 4 means QQ friends; the order keeps QQ at 4. */
public enum SharePlatform {
    WechatSession,
    WechatTimeline,
    Weibo,
    Other,
    QQ,
    Qzone
}
