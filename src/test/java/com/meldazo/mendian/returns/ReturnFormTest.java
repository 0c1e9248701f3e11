/*
 * Exercises the return form opened from an order. openFor builds ReturnFormActivity with the
 * return popup's extras and waits for the customer name to load. goods and returnType work the
 * goods list and the type drop-down, and submit taps the commit button and returns the toast that
 * follows. The tests cover a full return with two photos, the order of submit checks, a tap before
 * the order has loaded, and a confirm dialog shown to a user other than the order's maker. The
 * server holds four returns before each test, so a count still at 4 shows nothing was written.
 */
package com.meldazo.mendian.returns;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.meldazo.mendian.AppTestBase;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.order.ReturnFormActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A return made from an order: goods, return type, sums, submitted for review. */
public class ReturnFormTest extends AppTestBase {

    /** The return form with the extras the order screen's return popup puts, once it is filled. */
    static ReturnFormActivity openFor(String orderid, String ordernum, String ordertype) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReturnFormActivity.class)
                .putExtra("activitytype", "1").putExtra("ordertype", ordertype)
                .putExtra("orderid", orderid).putExtra("ordernum", ordernum);
        ReturnFormActivity form = Robolectric.buildActivity(ReturnFormActivity.class, intent).setup().get();
        EditText customer = form.findViewById(R.id.customer_name_et);
        // The customer name fills only once the order has loaded, which makes it the ready signal.
        await(() -> customer.getText().length() > 0);
        return form;
    }

    static View goods(ReturnFormActivity form, int position) {
        return row(form.findViewById(R.id.return_goods_recyleview), position);
    }

    /** Picks a row of the return-type drop-down. */
    static void returnType(ReturnFormActivity form, int position) {
        form.findViewById(R.id.return_goods_type_rl).performClick();
        // The drop-down is a PopupWindow whose content is a ListView; Robolectric keeps the latest
        // popup on the application's shadow.
        ListView types = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // No row view is passed; the position doubles as the id.
        types.performItemClick(null, position, position);
    }

    static String submit(ReturnFormActivity form) {
        // Cleared so the wait ends on this submit's toast, not an older one.
        ShadowToast.reset();
        form.findViewById(R.id.comit_btn).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void clerkReturnsOneOfTheOrderedGoods() throws Exception {
        loginAs("13800000002");
        ReturnFormActivity form = openFor("0102", "DD0102", "1");
        String returnnum = ((EditText) form.findViewById(R.id.return_form_num_et)).getText().toString();
        assertEquals("DD0102", ((EditText) form.findViewById(R.id.original_form_num_et)).getText().toString());
        assertEquals("退货前原单实售价合计：5600.00", text(form, R.id.tv_original_pice));

        goods(form, 0).findViewById(R.id.goods_add_iv).performClick();
        // One tap adds one unit of the first goods line: 2800.00, half of the 5600.00 order total.
        assertEquals("2800.00", text(form, R.id.return_goods_all_tv));
        // Position 1 is 未送退货, stored as returntype "1"; position 0 is stored as "2" in the last
        // test.
        returnType(form, 1);
        assertEquals("未送退货", text(form, R.id.return_type_tv));
        ((EditText) form.findViewById(R.id.return_form_reason_et)).setText("尺寸不合适");
        ((EditText) form.findViewById(R.id.et_return_sum)).setText("2800");
        ((EditText) form.findViewById(R.id.real_refund_et)).setText("2800");
        // Two photos, picked one after the other.
        RecyclerView photos = form.findViewById(R.id.return_photo_recyleview);
        for (String photo : new String[]{"receipt.jpg", "goods.jpg"}) {
            // The add tile is always last, so each new photo goes in before it and after the
            // previous one.
            row(photos, photos.getAdapter().getItemCount() - 1).findViewById(R.id.fiv).performClick();
            shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().setData(jpeg(photo)));
        }
        // Two photos plus the add tile make three tiles.
        assertEquals(3, photos.getAdapter().getItemCount()); // the two and the add tile

        assertEquals("提交成功，等待店长审核", submit(form));
        assertTrue(form.isFinishing());
        JsonObject stored = SERVER.data().find("returns", "returnnum", returnnum);
        assertEquals("1", stored.get("checktype").getAsString());
        assertEquals("1", stored.get("returntype").getAsString());
        // totalsum keeps two decimals, as in the goods total the screen shows.
        assertEquals("2800.00", stored.get("totalsum").getAsString());
        // The count of the returned goods line is one, matching the single tap.
        assertEquals("1", stored.getAsJsonArray("goods").get(0).getAsJsonObject().get("num").getAsString());
        assertEquals(2, stored.getAsJsonArray("image").size());
    }

    @Test
    public void submitAsksForTypeGoodsAndReducedSumAndCountsStayWithinTheOrder() {
        loginAs("13800000002");
        ReturnFormActivity form = openFor("0102", "DD0102", "1");
        // Checks run in a fixed order (type, then goods, then reduced sum), and each submit
        // reports only the first that fails.
        assertEquals("请选择退货类型", submit(form));
        returnType(form, 0);
        assertEquals("请选择退货商品", submit(form));

        View line = goods(form, 0);
        // The count starts at 0, so reducing shows the minimum toast.
        line.findViewById(R.id.goods_reduce_iv).performClick();
        assertEquals("已经达到最小值", ShadowToast.getTextOfLatestToast());
        line.findViewById(R.id.goods_add_iv).performClick();
        line.findViewById(R.id.goods_add_iv).performClick();
        line.findViewById(R.id.goods_add_iv).performClick();
        // Two taps reach the ordered quantity of 2, so the third shows the maximum toast and 2 ×
        // 2800 gives 5600.00.
        assertEquals("已经达到商品数量最大值", ShadowToast.getTextOfLatestToast());
        assertEquals("5600.00", text(form, R.id.return_goods_all_tv));
        // Type and goods now pass, but the reduced-sum field is still empty.
        assertEquals("请输入原单退后价", submit(form));
        // None of the blocked submits reached the server.
        assertEquals(4, SERVER.data().list("returns").size());
    }

    @Test
    public void submitTappedWhileTheOrderIsNotLoadedDoesNotCrash() {
        loginAs("13800000002");
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the order is never fetched, so openFor's wait on the customer
        // name would never end; the form is built directly.
        shadowOf(network).setActiveNetworkInfo(null); // no network: the order is never loaded
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReturnFormActivity.class)
                .putExtra("activitytype", "1").putExtra("ordertype", "1")
                .putExtra("orderid", "0102").putExtra("ordernum", "DD0102");
        ReturnFormActivity form = Robolectric.buildActivity(ReturnFormActivity.class, intent).setup().get();
        ShadowToast.reset();
        // Tapped with no order data loaded; the form answers with a toast instead of throwing.
        form.findViewById(R.id.comit_btn).performClick();
        assertEquals("数据异常", ShadowToast.getTextOfLatestToast());
        assertEquals(4, SERVER.data().list("returns").size());
    }

    @Test
    public void submittingAnotherClerksOrderIsConfirmedFirst() {
        // Signed in as a different user from the one who made the order.
        loginAs("13800000001");
        ReturnFormActivity form = openFor("0102", "DD0102", "1");
        goods(form, 0).findViewById(R.id.goods_add_iv).performClick();
        returnType(form, 0);
        ((EditText) form.findViewById(R.id.et_return_sum)).setText("0");

        form.findViewById(R.id.comit_btn).performClick();
        // The confirm dialog comes before any request, so the store still holds four returns.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("当前单据制单人为李导购,", ((TextView) confirm.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(4, SERVER.data().list("returns").size());
        ShadowToast.reset();
        confirm.findViewById(R.id.btn_detemine).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(5, SERVER.data().list("returns").size());
        // The new return is the fifth record, index 4.
        JsonObject stored = SERVER.data().list("returns").get(4).getAsJsonObject();
        assertEquals("2", stored.get("returntype").getAsString());
        assertEquals("0.00", stored.get("order_recudesum").getAsString());
        // The uid stored is that of the signed-in user who confirmed, not the order's maker.
        assertEquals("u1001", stored.get("uid").getAsString());
    }
}
