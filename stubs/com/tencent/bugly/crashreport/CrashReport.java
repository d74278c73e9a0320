// Stand-in for Tencent Bugly's crash reports, a service that is not rebuilt here: it takes the
// app id and version and reports nothing.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }

    public static void setAppVersion(Context context, String version) {
    }
}
