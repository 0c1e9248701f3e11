/*
 * Covers three share-poster tools: old-brings-new, everyone-distributes and designer
 * recommendation. Each test builds the tool's list or page, then moves to its poster screen with
 * next, which first asserts which screen was started. Each poster screen loads a server image URL
 * into a WebView and goes through saveAndShare. The last test holds the SERVER lock so a poster
 * answer arrives only after its screen is destroyed.
 */
package com.meldazo.mendian.cloud;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.wode.CrossReActivity;
import com.meldazo.mendian.activity.wode.CrossReCodeActivity;
import com.meldazo.mendian.activity.wode.DesignerCodeActivity;
import com.meldazo.mendian.activity.wode.DesignerInfoActivity;
import com.meldazo.mendian.activity.wode.DesignerListActivity;
import com.meldazo.mendian.activity.wode.OldbeltnewActivity;
import com.meldazo.mendian.activity.wode.OldbeltnewListActivity;
import com.meldazo.mendian.util.X5WebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Old-brings-new, everyone-distributes and designer recommendation, with their share posters. */
public class CloudPostersTest extends CloudTestBase {

    /**
     * Fails unless the last activity started by from is of the expected type. It then builds that
     * type from the same intent, so any extras the caller put in are kept.
     */
    static <A extends android.app.Activity> A next(android.app.Activity from, Class<A> type) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(type, i).setup().get();
    }

    /** Saves the poster from its sheet, then shares it to WeChat (not installed here) once its picture has come. */
    static void saveAndShare(android.app.Activity poster) {
        // The gallery is registered at the media store authority before the save is clicked, so
        // the save's insert and write land in its pictures list.
        Gallery gallery = Gallery.open();
        // Cleared so that the await below can only see a toast from this save, not one left over
        // from earlier.
        ShadowToast.reset();
        poster.findViewById(R.id.btn_haibao).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.save_ll).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());
        // A non-empty file shows that the picture bytes were written through openFile, not just
        // that a row was inserted.
        assertTrue(gallery.pictures.get(0).length() > 0);
        // Each poll reopens the sheet and clicks WeChat again. While the picture is still missing,
        // a click need not reach the WeChat check, so one click alone could wait forever.
        await(() -> {
            poster.findViewById(R.id.btn_haibao).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.wechat_share_ll).performClick();
            return "未安装微信".equals(ShadowToast.getTextOfLatestToast());
        });
    }

    @Test
    public void oldBringsNewListsTheBroughtPeopleAndSharesThePoster() {
        enter("13800000001");
        OldbeltnewListActivity a = Robolectric.buildActivity(OldbeltnewListActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recyleview);
        await(() -> list.getAdapter().getItemCount() == 3); // 2 people and the footer
        assertEquals("老带新", text(a, R.id.layTop_title));
        assertEquals("类型：老客户激活", text(row(list, 0), R.id.tv_recommend_pinpai));
        assertEquals("注册时间:2024-06-01 16:45:00", text(row(list, 1), R.id.tv_recommend_time));
        row(list, 1).findViewById(R.id.bt_recommend_kehu).performClick();
        // The call button of the second person starts an intent whose data is a tel: URI with that
        // person's number.
        assertEquals("tel:13900000402", shadowOf(a).getNextStartedActivity().getDataString());
        // Dismissing the hint both hides its panel and writes "1" under KEY_LDX_CODE in shared
        // preferences; both are asserted.
        a.findViewById(R.id.tv_know).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.ll_know).getVisibility());
        assertEquals("1", SPUtils.getSp(a, FHConfig.KEY_LDX_CODE, ""));

        a.findViewById(R.id.rl_code).performClick();
        OldbeltnewActivity poster = next(a, OldbeltnewActivity.class);
        WebView web = poster.findViewById(R.id.webview_x);
        // The expected URL is built from SERVER.baseUrl, so it matches the poster image the test
        // server serves for store 1001.
        await(() -> (SERVER.baseUrl() + "/img/posters/ldx-1001.png").equals(web.getUrl()));
        saveAndShare(poster);
        ShadowToast.reset();
        // The link share raises its toast at once, without a sheet or waiting for the picture, so
        // it is asserted without await.
        poster.findViewById(R.id.btn_lianjie).performClick();
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void everyoneDistributesShowsItsPageAndInvitePoster() {
        enter("13800000002");
        CrossReActivity a = Robolectric.buildActivity(CrossReActivity.class).setup().get();
        X5WebView page = a.findViewById(R.id.webView);
        // The distribution page is an external H5 address, unlike the poster, which comes from the
        // test server.
        await(() -> "https://h5.example/yiye/1001".equals(page.getUrl()));
        assertEquals("全民分销", text(a, R.id.layTop_title));
        a.findViewById(R.id.rl_code).performClick();
        CrossReCodeActivity code = next(a, CrossReCodeActivity.class);
        WebView poster = code.findViewById(R.id.webview_x);
        await(() -> (SERVER.baseUrl() + "/img/posters/yiye-1001.png").equals(poster.getUrl()));
        assertEquals("异业邀请", text(code, R.id.centerTv));
        saveAndShare(code);
    }

    @Test
    public void designerRecommendationsAreListedOpenedAndTheInvitePosterShown() {
        enter("13800000001");
        DesignerListActivity a = Robolectric.buildActivity(DesignerListActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recyleview);
        await(() -> list.getAdapter().getItemCount() == 2); // the store's one and the footer
        assertEquals("推荐人：刘设计", text(row(list, 0), R.id.tv_recommend_pinpai));
        row(list, 0).performClick();
        DesignerInfoActivity info = next(a, DesignerInfoActivity.class);
        await(() -> "姓名：韩梅".equals(text(info, R.id.tv_dra_user_name)));
        assertEquals("归属：王店长", text(info, R.id.guishu));
        info.findViewById(R.id.tv_copy).performClick();
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("13900000501", String.valueOf(cm.getText()));

        // A second info screen is opened for customer id dc9, which the server does not know. Only
        // its "recommendation does not exist" toast is checked.
        Intent other = new Intent().putExtra("customer_id", "dc9");
        Robolectric.buildActivity(DesignerInfoActivity.class, other).setup();
        await(() -> "推荐不存在".equals(ShadowToast.getTextOfLatestToast()));

        // The code icon on the list screen, not the info screen, leads to the designer poster.
        a.findViewById(R.id.iv_code).performClick();
        DesignerCodeActivity code = next(a, DesignerCodeActivity.class);
        WebView poster = code.findViewById(R.id.webview_x);
        await(() -> (SERVER.baseUrl() + "/img/posters/designer-1001.png").equals(poster.getUrl()));
        assertEquals("设计师邀请", text(code, R.id.centerTv));
        saveAndShare(code);
    }

    @Test
    public void leavingTheDesignerPosterBeforeItArrivesLetsItGo() {
        enter("13800000001");
        ActivityController<DesignerCodeActivity> code = Robolectric.buildActivity(DesignerCodeActivity.class);
        // While the SERVER monitor is held, the poster request cannot be answered, so setup,
        // pause, stop and destroy all run first. answered() is called after the lock is released,
        // when the late answer can only reach a screen that no longer exists.
        synchronized (SERVER) { // the poster waits until the screen is gone
            code.setup().pause().stop().destroy();
        }
        answered();
    }
}
