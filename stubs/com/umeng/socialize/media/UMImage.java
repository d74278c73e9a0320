// Stand-in for Umeng's share service (see UMShareAPI.java): an image to share.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public UMImage(Context context, String url) {
    }
}
