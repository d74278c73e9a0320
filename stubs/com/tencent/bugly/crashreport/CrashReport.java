// Stand-in for Tencent Bugly's crash reports, a service not rebuilt here: it reports nothing.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }

    public static void setAppVersion(Context context, String version) {
    }
}
