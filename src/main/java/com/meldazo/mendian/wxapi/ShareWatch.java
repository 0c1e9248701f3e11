package com.meldazo.mendian.wxapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Shares a marketing activity's page to WeChat friends.
 */
public class ShareWatch {
    private static final ShareWatch INSTANCE = new ShareWatch();

    public static ShareWatch getInstance() {
        return INSTANCE;
    }

    /**
     * title and msg head the card, url is the page it opens; img is the activity's cover.
     */
    public void shareWatch(Context context, String title, String msg, String url, String img) {
        WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(url));
        message.title = title;
        message.description = msg;
        ShareUtils.send(context, message, SHARE_MEDIA.WEIXIN, "webpage");
    }
}
