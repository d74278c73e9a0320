// Stand-in for Umeng's sign-in and share service, not rebuilt here: each login or share goes to
// the client app for a result, whose answer onActivityResult hands to the waiting listener.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static final UMShareAPI sInstance = new UMShareAPI();
    private SHARE_MEDIA mPlatform;
    private Object mListener;

    public static UMShareAPI get(Context context) {
        return sInstance;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        start(activity, platform, new Intent("com.umeng.socialize.LOGIN"), listener);
    }

    void start(Activity activity, SHARE_MEDIA platform, Intent intent, Object listener) {
        mPlatform = platform;
        mListener = listener;
        activity.startActivityForResult(intent.putExtra("platform", platform.name()), 0x5A);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Object listener = mListener;
        if (requestCode != 0x5A || listener == null) {
            return;
        }
        mListener = null;
        Throwable error = new Throwable("client answered " + resultCode);
        if (listener instanceof UMShareListener) {
            UMShareListener share = (UMShareListener) listener;
            if (resultCode == Activity.RESULT_OK) {
                share.onResult(mPlatform);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                share.onCancel(mPlatform);
            } else {
                share.onError(mPlatform, error);
            }
            return;
        }
        UMAuthListener auth = (UMAuthListener) listener;
        if (resultCode == Activity.RESULT_OK) {
            Map<String, String> info = new HashMap<>();
            for (String key : data.getExtras().keySet()) {
                info.put(key, data.getStringExtra(key));
            }
            auth.onComplete(mPlatform, 0, info);
        } else if (resultCode == Activity.RESULT_CANCELED) {
            auth.onCancel(mPlatform, 0);
        } else {
            auth.onError(mPlatform, 0, error);
        }
    }
}
