// Stand-in for Umeng's share service (see UMShareAPI.java): only the real one checks the keys.
package com.umeng.socialize;

public class PlatformConfig {
    public static void setQQZone(String appId, String appKey) {
    }

    public static void setWeixin(String appId, String appSecret) {
    }
}
