// Stand-in for Umeng's sign-in and share service, not rebuilt here: each login and share ends in
// an error.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    public static UMShareAPI get(Context context) {
        return new UMShareAPI();
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onError(platform, 0, new Throwable("no sign-in service here"));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
