/*
 * Walks the everyday order tasks end to end through the screens: starting and filling in orders,
 * coupons scanned into them, drafts, sharing after submission, approval, list browsing and search,
 * amount changes with their history, type conversion, payment vouchers and stock queries. Screens
 * are started from the intents the app itself produced, and results are handed back as the system
 * would. Assertions read both the views and the order records the test server holds. The first new
 * order in a test is numbered DD0111, and the existing orders sit at fixed list positions that the
 * tests rely on.
 */
package com.meldazo.mendian.orders;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.order.InventoryQueryGoodsActivity;
import com.meldazo.mendian.activity.order.OrderDraftsActivity;
import com.meldazo.mendian.activity.order.OrderFormActivity;
import com.meldazo.mendian.activity.order.OrderHistoryVoucherActivity;
import com.meldazo.mendian.activity.order.ShenhePassActivity;
import com.meldazo.mendian.ordermodular.AddGoodsActivity;
import com.meldazo.mendian.ordermodular.ChangeOrderInfoActivity;
import com.meldazo.mendian.ordermodular.ModifyActivity;
import com.meldazo.mendian.ordermodular.OrderInfoActivity;
import com.meldazo.mendian.ordermodular.QRCodeInfoYouHuiActivity;
import com.meldazo.mendian.view.fragment.MineFragment;
import com.meldazo.mendian.zxing.activity.CaptureActivity;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order tasks of clerks and managers, each through the screens as the app opens them. */
public class OrdersTasksTest extends OrdersTestBase {

    /**
     * The order tab's dialog starts an intent order (意向单) with no phone; the order screen
     * opens as an intent order with a new number, and the payment and vouchers are not asked for.
     */
    @Test
    public void startAnIntentOrder() {
        enter("13800000002");
        OrderInfoActivity a = newOrder("1", "意向单");
        assertEquals("意向单", text(a, R.id.tv_title));
        // DD0111 is the number the server hands a new order here.
        assertEquals("DD0111", text(a, R.id.et_number));
        assertEquals("星河家居旗舰店", text(a, R.id.et_dianpu));
        // An intent order takes no payment: the field is disabled and the history area is hidden,
        // while scanning a code stays available.
        assertFalse(a.findViewById(R.id.et_this_all).isEnabled());
        assertEquals(View.GONE, a.findViewById(R.id.ll_his).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_scan_code).getVisibility());
    }

    /** A deposit order with goods picked by brand and model, a payment and the customer. */
    @Test
    public void fillInAndCreateAnOrder() {
        enter("13800000002");
        OrderInfoActivity a = newOrder("3", "定金单");
        assertEquals("DD0111", text(a, R.id.et_number));
        assertEquals("李导购", text(a, R.id.et_dianyuan));
        // 3000 is this payment.
        type(a, R.id.et_this_all, "3000");

        a.findViewById(R.id.ll_add_goods).performClick();
        Intent goods = next(a);
        AddGoodsActivity g = open(AddGoodsActivity.class, goods);
        g.findViewById(R.id.rl_add_goods_pinpai).performClick();
        // Brand row 1 gives 实木床 with one model at 4680.00 each.
        pick(1);
        await(() -> text(g, R.id.et_goods__name).equals("实木床"));
        assertEquals("4680.00", text(g, R.id.et_goods__jine));
        type(g, R.id.et_goods__number, "2");
        g.findViewById(R.id.btn_detem).performClick();
        // Handing the goods screen's result back adds the item to the order.
        result(g, a, goods);

        // Two at 4680.00 make 9360.00. With 3000 paid, the tail is 9360.00 - 3000 = 6360.00.
        assertEquals("10400.00", text(a, R.id.tv_all));
        assertEquals("9360.00", text(a, R.id.et_rep_all));
        assertEquals("6360.00", text(a, R.id.et_sur_all));
        type(a, R.id.et_curname, "陈晨");
        type(a, R.id.et_phone, "13900000031");
        type(a, R.id.et_detail_area, "滨江花园2栋");
        type(a, R.id.et_yjjhq, "2024-05-01");
        commit(a);
        await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));

        // On the server the order is pending review (checktype 1) and is a deposit order
        // (ordertype 3), with the amounts and quantity entered.
        assertEquals("1", order("DD0111").get("checktype").getAsString());
        assertEquals("3", head("DD0111", "ordertype"));
        assertEquals("3000.00", head("DD0111", "alreadypayment"));
        assertEquals("6360.00", head("DD0111", "tailpayment"));
        assertEquals("2", order("DD0111").getAsJsonArray("goods").get(0).getAsJsonObject().get("num").getAsString());
    }

    /**
     * The clerk scans a customer's activity coupon into the order; it is submitted with the
     * coupon, and the order then shows the coupon as the server has it.
     */
    @Test
    public void applyAnActivityCouponByScanning() throws Exception {
        enter("13800000002");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        OrderInfoActivity a = newOrder("1", "意向单");
        a.findViewById(R.id.ll_scan_code).performClick();
        Intent scanner = next(a);
        // A scan started from an order carries type kaidan.
        assertEquals("kaidan", scanner.getStringExtra("type"));
        CaptureActivity c = open(CaptureActivity.class, scanner);
        // Unlike the blank frame, a coupon code finishes the scanner and opens the coupon screen.
        scan(c, "{\"id\":\"c501\",\"name\":\"陈晨\",\"phone\":\"13900000031\",\"ticketname\":\"开业满减券\","
                + "\"amount\":\"500\",\"tictype\":\"满减券\",\"explains\":\"满5000元可用\",\"type\":\"2\"}");
        assertTrue(c.isFinishing());
        QRCodeInfoYouHuiActivity coupon = open(QRCodeInfoYouHuiActivity.class, next(c));
        assertEquals("券名：开业满减券", text(coupon, R.id.qrc_customer_activity));
        // As with the sign-up scan, the result goes back first and select is tapped after.
        result(c, a, scanner);
        coupon.findViewById(R.id.qrc_select_enter).performClick();

        customer(a, "陈晨", "13900000031");
        addGoods(a, 1, "1");
        commit(a);
        await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // The submitted head carries the coupon id in fission_id, along with activity_type 12 and
        // sub_type 1.
        assertEquals("c501", head("DD0111", "fission_id"));
        assertEquals("12", head("DD0111", "activity_type"));
        assertEquals("1", head("DD0111", "sub_type"));

        enter("13800000001");
        OrderInfoActivity shown = open(OrderInfoActivity.class, row(list("1"), R.id.order_recyleview, 0));
        await(() -> text(shown, R.id.et_curname).equals("陈晨"));
        // The manager's view of the new order opens the coupon details, read back from the server.
        // Their description and face value match the scanned code.
        shown.findViewById(R.id.tv_discount).performClick();
        QRCodeInfoYouHuiActivity details = open(QRCodeInfoYouHuiActivity.class, next(shown));
        await(() -> text(details, R.id.textView8).equals("说明：满5000元可用"));
        assertEquals("面额：500", text(details, R.id.textView5));
    }

    /** A sincerity order saved as a draft is listed among the drafts and reopens filled in. */
    @Test
    public void saveADraftListAndReopenIt() {
        enter("13800000002");
        OrderInfoActivity a = newOrder("2", "诚意单");
        customer(a, "周杰", "13900000032");
        addGoods(a, 1, "1");
        // Saving through the confirm dialog stores a draft and closes the screen.
        a.findViewById(R.id.btn_save).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_save_detemine).performClick();
        await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(a.isFinishing());

        OrderDraftsActivity drafts = open(OrderDraftsActivity.class, new Intent(a, OrderDraftsActivity.class));
        RecyclerView rv = drafts.findViewById(R.id.order_drafts_recyleview);
        // The drafts list shows two rows, and the new draft is the first.
        await(() -> rv.getChildCount() == 2);
        assertEquals("订单类型：诚意单", ((TextView) rv.getChildAt(0).findViewById(R.id.drafts_order_type)).getText().toString());
        assertEquals("客户姓名：周杰", ((TextView) rv.getChildAt(0).findViewById(R.id.drafts_name_tv)).getText().toString());
        OrderInfoActivity draft = open(OrderInfoActivity.class, row(drafts, R.id.order_drafts_recyleview, 0));
        await(() -> text(draft, R.id.et_curname).equals("周杰"));
        // The draft keeps its number and reopens with one item and the 4680.00 total of brand row
        // 1.
        assertEquals("DD0111", text(draft, R.id.et_number));
        assertEquals("4680.00", text(draft, R.id.et_rep_all));
        assertEquals(1, ((RecyclerView) draft.findViewById(R.id.goods_recyleview)).getAdapter().getItemCount());
    }

    /** After submitting, the clerk shares to the customer on WeChat and is shown the reward. */
    @Test
    public void submitForReviewThenShareOnWechat() {
        enter("13800000002");
        OrderInfoActivity a = newOrder("1", "意向单");
        customer(a, "陈晨", "13900000031");
        addGoods(a, 1, "1");
        commit(a);
        await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", order("DD0111").get("checktype").getAsString());

        // The success dialog offers sharing. With WeChat missing, a toast says so and a second
        // dialog with the 8.88 reward follows.
        Dialog finished = ShadowDialog.getLatestDialog();
        assertEquals("分享朋友圈可获得青禾平台送出的红包！", ((TextView) finished.findViewById(R.id.tv_two)).getText().toString());
        // The reward plays a sound: the device's media player stands in here.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        finished.findViewById(R.id.btn_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.wechat_share_ll).performClick();
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        // Polled until a dialog other than the success one shows 8.88 in tv_money.
        await(() -> ShadowDialog.getLatestDialog() != finished && ShadowDialog.getLatestDialog().findViewById(R.id.tv_money) != null
                && "8.88".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_money)).getText().toString()));
    }

    /** The store manager opens a pending intent order from the list and approves it. */
    @Test
    public void reviewAsStoreManagerAndApprove() {
        enter("13800000001");
        OrderFormActivity list = list("1");
        OrderInfoActivity a = open(OrderInfoActivity.class, row(list, R.id.order_recyleview, 0));
        await(() -> text(a, R.id.et_curname).equals("刘洋"));
        // The manager gets the review bar and no save area.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_order_tb).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.save_order_ll).getVisibility());

        a.findViewById(R.id.btn_tongguo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_detemine).performClick();
        // The screen asked for the storage permission when it opened: wait for the outcome screen itself.
        await(() -> ShenhePassActivity.class.getName().equals(lastStarted(a)));
        Intent outcome = next(a);
        ShenhePassActivity pass = open(ShenhePassActivity.class, outcome);
        assertEquals("已通过单据号：DD0102的审核！", text(pass, R.id.tv_order_num));
        // Approval sets checktype 3 on the record.
        assertEquals("3", order("DD0102").get("checktype").getAsString());
        pass.findViewById(R.id.btn_oreder_back).performClick();
        // Going back from the outcome screen finishes the order screen with result code 30 for its
        // caller.
        result(pass, a, outcome);
        assertTrue(a.isFinishing());
        assertEquals(30, shadowOf(a).getResultCode());
    }

    /** The deposit orders, waiting and reviewed, and a search among the reviewed ones. */
    @Test
    public void browseOrderListsByStatusAndSearch() {
        enter("13800000001");
        OrderFormActivity list = list("3");
        RecyclerView rv = list.findViewById(R.id.order_recyleview);
        // Only DD0105 is a deposit order waiting for review.
        assertEquals("[单据号：DD0105]", rows(rv, R.id.tv_danjuhao).toString());
        assertEquals("客户姓名：郑爽", rows(rv, R.id.tv_kehu_name).get(0));

        ((TabLayout) list.findViewById(R.id.tablayout)).getTabAt(1).select();
        // The reviewed tab lists DD0104 then DD0101.
        await(() -> rows(rv, R.id.tv_danjuhao).size() == 2);
        assertEquals("[单据号：DD0104, 单据号：DD0101]", rows(rv, R.id.tv_danjuhao).toString());

        ArrayList<View> search = new ArrayList<>();
        // The search action is found by its content description 搜索.
        list.findViewById(R.id.topbar).findViewsWithText(search, "搜索", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        search.get(0).performClick();
        // Idling the main looper lets the search fragment's transaction run before its view is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment's view is read by position: child 0 is the text box and child 1 the search
        // button.
        ViewGroup box = (ViewGroup) list.getFragmentManager().findFragmentByTag("SearchFragment").getView();
        ((EditText) box.getChildAt(0)).setText("张伟");
        box.getChildAt(1).performClick();
        // Searching by a customer's name narrows the reviewed list to DD0101.
        await(() -> rows(rv, R.id.tv_danjuhao).size() == 1);
        assertEquals("单据号：DD0101", rows(rv, R.id.tv_danjuhao).get(0));
    }

    /**
     * The store manager (his role as the login information leaves it, here asked for by the Mine
     * tab) lowers an approved order's sold total; the change and the amounts before and after are in
     * its history.
     */
    @Test
    public void modifyAmountsAndSeeTheirHistory() {
        enter("13800000001");
        // Hosting the Mine tab gets the role into the preferences. The wait ends once
        // KEY_USER_TYPE_TWO is set, before the modify screen reads it.
        host(new MineFragment(null));
        await(() -> !"".equals(SPUtils.getSp(RuntimeEnvironment.getApplication(), FHConfig.KEY_USER_TYPE_TWO, "")));
        OrderInfoActivity a = openReviewed("3", 1);
        a.findViewById(R.id.return_form_iv).performClick();
        popup().findViewById(R.id.new_modify_tv).performClick();
        ModifyActivity m = open(ModifyActivity.class, next(a));
        // Before the change, the tail is the 3600.00 sold total minus the 1000.00 paid, which is
        // 2600.0.
        assertEquals("2600.0", text(m, R.id.sdfsdfsdfsdfsdfsd));
        // On this screen the field with id et_phone holds the sold total. Lowering it to 3400
        // brings the tail to 3400 - 1000 = 2400.0 at once.
        type(m, R.id.et_phone, "3400");
        assertEquals("2400.0", text(m, R.id.sdfsdfsdfsdfsdfsd));
        m.findViewById(R.id.RightTv).performClick();
        await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server stores the new sold total as recudesum, along with the new tail.
        assertEquals("3400.00", head("DD0101", "recudesum"));
        assertEquals("2400.00", head("DD0101", "tailpayment"));

        OrderInfoActivity again = openReviewed("3", 1);
        again.findViewById(R.id.return_form_iv).performClick();
        popup().findViewById(R.id.new_modify_history_tv).performClick();
        ChangeOrderInfoActivity history = open(ChangeOrderInfoActivity.class, next(again));
        RecyclerView rv = history.findViewById(R.id.recyleview);
        // The history has one entry, showing who changed it and the sold total before and after
        // (3600.00, 3400.00).
        await(() -> rows(rv, R.id.tv_01_01).size() == 1);
        assertEquals("修改人：王店长", rows(rv, R.id.tv_01_01).get(0));
        assertEquals("3600.00 3400.00", rows(rv, R.id.tv_03_02).get(0) + " " + rows(rv, R.id.tv_03_04).get(0));
    }

    /** An approved sincerity order is converted to a deposit order and sent for review again. */
    @Test
    public void convertAnOrderToAnotherType() {
        enter("13800000002");
        // The first reviewed sincerity order is DD0106.
        OrderInfoActivity a = openReviewed("2", 0);
        assertEquals("钱多", text(a, R.id.et_curname));
        a.findViewById(R.id.btn_turn_other).performClick();
        Dialog turn = ShadowDialog.getLatestDialog();
        turn.findViewById(R.id.rl_order_type_turn).performClick();
        // The conversion picker offers three types, and row 1 gives a deposit order.
        assertEquals(3, ((ListView) popup()).getAdapter().getCount());
        pick(1);
        turn.findViewById(R.id.btn_detemine_turn).performClick();
        // Converting retitles the screen and makes it possible to submit again.
        assertEquals("定金单", text(a, R.id.tv_title));
        assertEquals(View.VISIBLE, a.findViewById(R.id.btn_commit).getVisibility());

        commit(a);
        await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(a.isFinishing());
        // Submitting stores ordertype 3 and puts the order back to pending.
        assertEquals("3", head("DD0106", "ordertype"));
        assertEquals("1", order("DD0106").get("checktype").getAsString());
    }

    /**
     * A deposit paid with a voucher photo; the order then shows the voucher, and its payment
     * history lists the payment with the picture.
     */
    @Test
    public void voucherHistoryOfAnOrder() throws Exception {
        enter("13800000002");
        OrderInfoActivity a = newOrder("3", "定金单");
        type(a, R.id.et_this_all, "3000");
        customer(a, "陈晨", "13900000031");
        type(a, R.id.et_detail_area, "滨江花园2栋");
        type(a, R.id.et_yjjhq, "2024-05-01");
        addGoods(a, 1, "1");
        RecyclerView photos = a.findViewById(R.id.photo_recyleview);
        // The photo list starts with one child, the slot tapped to pick a picture.
        await(() -> photos.getChildCount() == 1);
        photos.getChildAt(0).findViewById(R.id.fiv).performClick();
        Intent gallery = next(a);
        // The picked picture is a three-byte file in the cache. Only its URI reaches the screen,
        // through an OK result on the gallery request.
        File photo = new File(a.getCacheDir(), "voucher.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        commit(a);
        await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));

        // The newly submitted DD0111 is now the first waiting deposit order.
        OrderInfoActivity shown = open(OrderInfoActivity.class, row(list("3"), R.id.order_recyleview, 0));
        await(() -> text(shown, R.id.et_number).equals("DD0111"));
        // One voucher is shown, and the payment history lists the 3000.00 deposit with its single
        // picture.
        assertEquals(1, ((RecyclerView) shown.findViewById(R.id.show_voucher_recyleview)).getAdapter().getItemCount());
        shown.findViewById(R.id.tv_receipt_record).performClick();
        OrderHistoryVoucherActivity history = open(OrderHistoryVoucherActivity.class, next(shown));
        RecyclerView rv = history.findViewById(R.id.history_recyleview);
        await(() -> rows(rv, R.id.tv_money).size() == 1);
        assertEquals("收款金额：3000.00", rows(rv, R.id.tv_money).get(0));
        assertEquals("定金单", rows(rv, R.id.tv_type).get(0));
        assertEquals(1, ((RecyclerView) rv.getChildAt(0).findViewById(R.id.history_pic)).getAdapter().getItemCount());
    }

    /** The stock of a sofa by brand and model, what orders book of it, and those orders. */
    @Test
    public void stockQueryByBrandModelAndSpec() {
        enter("13800000002");
        InventoryQueryGoodsActivity q = open(InventoryQueryGoodsActivity.class, new Intent(RuntimeEnvironment.getApplication(), InventoryQueryGoodsActivity.class));
        // The screen loads behind a progress dialog, and the wait ends when the dialog closes.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        q.findViewById(R.id.rl_add_goods_pinpai).performClick();
        // Brand row 0 is picked, and the wait covers the loading that follows.
        pick(0);
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("星河", text(q, R.id.tv_brand));
        AutoCompleteTextView model = q.findViewById(R.id.specification_act);
        // Typing 三 narrows the model suggestions to one.
        model.setText("三");
        await(() -> model.getAdapter().getCount() == 1);
        // The first suggestion is tapped.
        model.getOnItemClickListener().onItemClick(null, null, 0, 0);
        // Model SF-301 has 12 in stock and 2 booked by orders, leaving 12 - 2 = 10 free.
        assertEquals("SF-301", text(q, R.id.goods_number_tv));
        assertEquals("12", text(q, R.id.goods_inventery_tv));
        assertEquals("2", text(q, R.id.goods_booking_tv));
        assertEquals("10", text(q, R.id.goods_no_tv));

        q.findViewById(R.id.booking_btn).performClick();
        RecyclerView rv = q.findViewById(R.id.goods_booking_recyleview);
        // The bookings are two orders. The list is polled until the adapter has both and a row is
        // laid out; the first is DD0105.
        await(() -> rv.getAdapter().getItemCount() == 2 && rv.getChildCount() > 0);
        assertEquals("单据号：DD0105", rows(rv, R.id.booking_number_tv).get(0));
    }
}
