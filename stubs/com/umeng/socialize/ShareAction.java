// Stand-in for Umeng's share service (see UMShareAPI.java): a share, sent to the client app.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {
    private final Activity mActivity;
    private final Intent mIntent = new Intent(Intent.ACTION_SEND);
    private SHARE_MEDIA mPlatform;
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction withTitle(String title) {
        mIntent.putExtra(Intent.EXTRA_TITLE, title);
        return this;
    }

    public ShareAction withText(String text) {
        mIntent.putExtra(Intent.EXTRA_TEXT, text);
        return this;
    }

    public ShareAction withTargetUrl(String url) {
        mIntent.putExtra("url", url);
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        mIntent.putExtra("image", image.url);
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    public void share() {
        mListener.onStart(mPlatform);
        UMShareAPI.get(mActivity).start(mActivity, mPlatform, mIntent, mListener);
    }
}
