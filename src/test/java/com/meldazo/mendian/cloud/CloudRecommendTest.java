/*
 * Covers the customers recommended to the store and the Alipay opening flow. The first test, for
 * an opened store, goes from the list to a customer's call intent and info screen, then to the
 * poster, whose share is retried until the picture has arrived. The second test switches the
 * stored user id to a store that is not open. It then checks the refusals (empty account, bad
 * format) and the successful opening, reading the cloud_recommend_open row each time.
 */
package com.meldazo.mendian.cloud;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.making.DrainingInfoActivity;
import com.meldazo.mendian.activity.wode.CloundRecommendActivity;
import com.meldazo.mendian.activity.wode.CloundRecommendListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The customers recommended to the store, opening the service with an Alipay account, the poster. */
public class CloudRecommendTest extends CloudTestBase {

    @Test
    public void listsRecommendedCustomersAndShowsThePoster() {
        enter("13800000001");
        CloundRecommendListActivity a = Robolectric.buildActivity(CloundRecommendListActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recyleview);
        await(() -> list.getAdapter().getItemCount() == 3); // 2 customers and the footer
        assertEquals("云推荐", text(a, R.id.layTop_title));
        assertEquals("姓名：周婷", text(row(list, 0), R.id.tv_recommend_name));
        assertEquals("来源：欧派橱柜", text(row(list, 0), R.id.tv_recommend_laiyuan));
        // For this store the poster icon is visible as soon as the list has loaded; the second
        // test shows it becoming visible only after opening.
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_code).getVisibility());

        row(list, 1).findViewById(R.id.bt_recommend_kehu).performClick();
        assertEquals("tel:13900000102", shadowOf(a).getNextStartedActivity().getData().toString());
        // A row click passes customer id rc1 to the info screen, which loads its own details,
        // hence the await on the name.
        row(list, 0).performClick();
        Intent info = shadowOf(a).getNextStartedActivity();
        assertEquals(DrainingInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("rc1", info.getStringExtra("customer_id"));
        DrainingInfoActivity d = Robolectric.buildActivity(DrainingInfoActivity.class, info).setup().get();
        await(() -> "姓名：周婷".equals(text(d, R.id.tv_dra_user_name)));
        // The info screen adds its own labels and numbering to the server values, so the full
        // labelled strings are compared.
        assertEquals("5.意向产品：布艺沙发", text(d, R.id.tv_dra_info05));
        assertEquals("来源店铺：欧派橱柜", text(d, R.id.tv_laiyuan));

        a.findViewById(R.id.iv_code).performClick();
        CloundRecommendActivity poster = Robolectric.buildActivity(CloundRecommendActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        WebView web = poster.findViewById(R.id.webview);
        await(() -> (SERVER.baseUrl() + "/img/posters/wxpt-poster-1001.png").equals(web.getUrl()));
        // The share sends the poster's picture once it has come (WeChat is not installed here).
        await(() -> {
            // Clicked again on every poll, because a click made before the poster picture has come
            // need not reach the WeChat check.
            poster.findViewById(R.id.btn_share).performClick();
            return "未安装微信".equals(ShadowToast.getTextOfLatestToast());
        });
    }

    @Test
    public void aStoreOpensTheServiceWithAValidAlipayAccount() {
        enter("13800000001");
        // Overriding the stored user id with u1002 makes the screens act for store 1002, whose row
        // in cloud_recommend_open is checked below.
        SPUtils.setSP(RuntimeEnvironment.getApplication(), FHConfig.KEY_USER_UID, "u1002");
        // Opening the poster screen directly for a store that is not open ends in the "please open
        // Cloud Recommend first" toast.
        Robolectric.buildActivity(CloundRecommendActivity.class).setup();
        await(() -> "请先开通云推荐".equals(ShadowToast.getTextOfLatestToast()));

        CloundRecommendListActivity a = Robolectric.buildActivity(CloundRecommendListActivity.class).setup().get();
        // The "open" button is shown only after the list has learned the store's state, so its
        // visibility is awaited.
        await(() -> a.findViewById(R.id.right).getVisibility() == View.VISIBLE);
        assertEquals("开通", text(a, R.id.right));
        a.findViewById(R.id.right).performClick();
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        // An empty account is refused with an immediate toast, so no await is needed there.
        d.findViewById(R.id.btn_open).performClick();
        assertEquals("请输入支付宝账号", ShadowToast.getTextOfLatestToast());

        ((EditText) d.findViewById(R.id.et_account)).setText("zhou-at-mail");
        ((EditText) d.findViewById(R.id.et_name)).setText("周明");
        // A malformed account passes the empty check but is refused. The refusal is awaited, and
        // the server row still holds open "0".
        d.findViewById(R.id.btn_open).performClick();
        await(() -> "支付宝账号格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", SERVER.data().find("cloud_recommend_open", "store_id", "1002").get("open").getAsString());

        // The dialog is taken fresh from the button for the second attempt instead of reusing d.
        a.findViewById(R.id.right).performClick();
        d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_account)).setText("zhou@mail.example");
        ((EditText) d.findViewById(R.id.et_name)).setText("周明");
        d.findViewById(R.id.btn_open).performClick();
        await(() -> "开通成功".equals(ShadowToast.getTextOfLatestToast()));
        // After success the poster icon appears on the same list screen and the server row holds
        // the Alipay account that was typed.
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_code).getVisibility());
        assertEquals("zhou@mail.example", SERVER.data().find("cloud_recommend_open", "store_id", "1002").get("alipay").getAsString());
    }
}
