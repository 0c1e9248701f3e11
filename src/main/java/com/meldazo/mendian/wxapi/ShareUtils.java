/*
 * Turns the app's share requests into WeChat SDK requests or a plain-text system share. Link
 * shares check the chosen platform first: WeChat targets get a webpage message, and anything else
 * goes to shareText's chooser. Picture shares, meaning the screenshot and the posters, all go
 * through shareImage to send, which only builds WeChat requests and picks the scene from the
 * platform. send creates its own IWXAPI on each call, so no client state is shared between shares.
 */
package com.meldazo.mendian.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Shares links and pictures to the platform the user picked: WeChat friends (WEIXIN) or Moments
 * (WEIXIN_CIRCLE) through the WeChat SDK, other platforms (DingTalk) through the system share
 * sheet. Without WeChat installed a WeChat share only toasts.
 */
public class ShareUtils {
    /**
     * The app's WeChat id, as in PayUtils.
     */
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    public static void shareWeb(Activity activity, String title, String content, String url, String img, SHARE_MEDIA media) {
        // Only these two values take the WeChat path; every other SHARE_MEDIA value, DINGTALK for
        // example, falls through to the text chooser.
        if (media == SHARE_MEDIA.WEIXIN || media == SHARE_MEDIA.WEIXIN_CIRCLE) {
            WXMediaMessage msg = new WXMediaMessage(new WXWebpageObject(url));
            msg.title = title;
            msg.description = content;
            send(activity, msg, media, "webpage");
        } else {
            shareText(activity, title, content, url);
        }
    }

    /**
     * Shares the finished screen as a picture.
     */
    public static void shareWeb(Activity activity, SHARE_MEDIA media) {
        // Captures the window as it looks right now. Math.max(1, ...) keeps createBitmap from
        // throwing when the decor view has not been laid out yet and reports a size of 0 by 0.
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        shareImage(activity, media, bitmap);
    }

    public static void shareDing(Activity activity, String title, String url, String content, String logo, SHARE_MEDIA media) {
        // The parameters here put url before content, unlike shareWeb, so the swap in this call
        // keeps the link and the text in their places.
        shareWeb(activity, title, content, url, logo, media);
    }

    public static void shareWechat(Activity activity, String title, String url, String content, String logo, SHARE_MEDIA media) {
        shareWeb(activity, title, content, url, logo, media);
    }

    public static void shareVrWeb(Activity activity, String title, String url, String img, SHARE_MEDIA media) {
        // Sends an empty description; on the text path, shareText then uses the title in its
        // place.
        shareWeb(activity, title, "", url, img, media);
    }

    /**
     * Shares the recommendation poster (the bitmap); url is the code it was drawn from.
     */
    public static void shareRecommend(Activity activity, String url, SHARE_MEDIA media, Bitmap bitmap) {
        shareImage(activity, media, bitmap);
    }

    /**
     * Shares the designer invitation poster.
     */
    public static void shareDesinv(Activity activity, String text, SHARE_MEDIA media, Bitmap bitmap) {
        shareImage(activity, media, bitmap);
    }

    /**
     * Shares the "old brings new" poster.
     */
    public static void shareLaodaixin(Activity activity, String text, SHARE_MEDIA media, Bitmap bitmap) {
        shareImage(activity, media, bitmap);
    }

    private static void shareImage(Activity activity, SHARE_MEDIA media, Bitmap bitmap) {
        // A null poster is dropped without any toast.
        if (bitmap == null) {
            return;
        }
        // The platform is not checked here: every SHARE_MEDIA value becomes a WeChat image
        // message, sent to a chat unless the value is WEIXIN_CIRCLE.
        send(activity, new WXMediaMessage(new WXImageObject(bitmap)), media, "img");
    }

    /**
     * Package-private so that ShareWatch, in the same package, can send through it as well.
     */
    static void send(Context context, WXMediaMessage msg, SHARE_MEDIA media, String type) {
        // A new IWXAPI is made on each call. The install check comes before registerApp, so
        // nothing is registered when WeChat is missing.
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID, false);
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "未安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        api.registerApp(APP_ID);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The type prefix is joined to the millisecond clock, for example "webpage" plus 123456
        // gives "webpage123456", so requests sent at different moments get different transactions.
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        // WEIXIN_CIRCLE maps to the Moments timeline; any other value maps to a chat session,
        // including non-WeChat values that reach this point through shareImage.
        req.scene = media == SHARE_MEDIA.WEIXIN_CIRCLE ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    private static void shareText(Activity activity, String title, String content, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // A null or empty content falls back to the title. For example, title "A", content "" and
        // url "u" give the text "A\nu".
        intent.putExtra(Intent.EXTRA_TEXT, (content == null || content.isEmpty() ? title : content) + "\n" + url);
        // createChooser makes the picker appear each time, with the title as its heading.
        activity.startActivity(Intent.createChooser(intent, title));
    }
}
