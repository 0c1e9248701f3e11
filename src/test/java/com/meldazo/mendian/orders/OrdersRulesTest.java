/*
 * Checks the refusals along the order flow: what submission demands for each order type, a login
 * the server no longer accepts, a manager's rejection and the clerk's resubmission, a review
 * overtaken by a resubmission, unusable scans, goods that are incomplete or added twice, and
 * amount changes that leave the wrong tail. Each test drives the screens through the shared
 * helpers. It then reads toasts, views and the order records the test server holds. A refused step
 * is proved both on screen and by a record that did not change.
 */
package com.meldazo.mendian.orders;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.order.ShenhePassActivity;
import com.meldazo.mendian.ordermodular.AddGoodsActivity;
import com.meldazo.mendian.ordermodular.ModifyActivity;
import com.meldazo.mendian.ordermodular.OrderInfoActivity;
import com.meldazo.mendian.ordermodular.QRCodeInfoActivity;
import com.meldazo.mendian.zxing.activity.CaptureActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The rules and error paths the order tasks rest on. */
public class OrdersRulesTest extends OrdersTestBase {

    /** What each order type needs before it is sent; an expired login gets the server's refusal. */
    @Test
    public void submitChecksByOrderTypeAndTheServersRefusal() {
        // As the clerk, the deposit order gets a customer and goods but no address, so submission
        // stops at the address check.
        enter("13800000002");
        OrderInfoActivity deposit = newOrder("3", "定金单");
        customer(deposit, "陈晨", "13900000031");
        addGoods(deposit, 1, "1");
        commit(deposit);
        assertEquals("请填写地址", ShadowToast.getTextOfLatestToast());

        // The full-payment order has an address and a delivery date but no payment entered, so its
        // whole total stays as tail and it is refused.
        OrderInfoActivity full = newOrder("4", "全款单");
        customer(full, "陈晨", "13900000031");
        type(full, R.id.et_detail_area, "滨江花园2栋");
        type(full, R.id.et_yjjhq, "2024-05-01");
        addGoods(full, 1, "1");
        commit(full);
        assertEquals("剩余尾款必须为0，请检查本次付款", ShadowToast.getTextOfLatestToast());
        // Neither refused order reached the server: no record exists under either number a new
        // order is given here.
        assertNull(order("DD0111"));
        assertNull(order("DD0112"));

        // With the stored token replaced, reopening the same intent makes the order screen's
        // request fail. The number field stays empty, so no order number was handed out.
        SPUtils.setSP(RuntimeEnvironment.getApplication(), FHConfig.KEY_ACCESS_TOKEN, "tk-expired");
        OrderInfoActivity expired = open(OrderInfoActivity.class, full.getIntent());
        await(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(expired, R.id.et_number));
    }

    /** The manager rejects; the clerk reopens the rejected order, and sends it again without the share offer. */
    @Test
    public void rejectedOrderIsEditedAndSentAgain() {
        enter("13800000002");
        OrderInfoActivity clerkView = open(OrderInfoActivity.class, row(list("1"), R.id.order_recyleview, 0));
        await(() -> text(clerkView, R.id.et_curname).equals("刘洋"));
        // The clerk's view of the pending order hides the review bar. The manager, below, gets it.
        assertEquals(View.GONE, clerkView.findViewById(R.id.ll_order_tb).getVisibility());

        enter("13800000001");
        OrderInfoActivity a = open(OrderInfoActivity.class, row(list("1"), R.id.order_recyleview, 0));
        await(() -> text(a, R.id.et_curname).equals("刘洋"));
        a.findViewById(R.id.btn_bohui).performClick();
        // Confirming the rejection dialog sets the record's checktype to 2.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_bohui_detemine).performClick();
        await(() -> ShenhePassActivity.class.getName().equals(lastStarted(a)));
        ShenhePassActivity outcome = open(ShenhePassActivity.class, next(a));
        assertEquals("已驳回单据号：DD0102的审核！", text(outcome, R.id.tv_order_num));
        assertEquals("2", order("DD0102").get("checktype").getAsString());

        enter("13800000002");
        // The rejected order is found on the reviewed tab. It can be sent again but not saved as a
        // draft.
        OrderInfoActivity rejected = openReviewed("1", 0);
        await(() -> text(rejected, R.id.et_curname).equals("刘洋"));
        assertEquals(View.VISIBLE, rejected.findViewById(R.id.btn_commit).getVisibility());
        assertEquals(View.GONE, rejected.findViewById(R.id.btn_save).getVisibility());
        type(rejected, R.id.et_weixin, "liuyang66");
        commit(rejected);
        await(() -> rejected.isFinishing());
        // Sending it again puts checktype back to 1, stores the edited WeChat id in the order head
        // and counts a second submission.
        assertEquals("1", order("DD0102").get("checktype").getAsString());
        assertEquals("liuyang66", head("DD0102", "custorwechat"));
        assertEquals(2, order("DD0102").get("submits").getAsInt());
    }

    /** A decision on an order that was sent again after the manager opened it is refused. */
    @Test
    public void reviewOfAnOrderSentAgainMeanwhileIsRefused() {
        enter("13800000001");
        OrderInfoActivity a = open(OrderInfoActivity.class, row(list("1"), R.id.order_recyleview, 0));
        await(() -> text(a, R.id.et_curname).equals("刘洋"));
        // Changing unique_only on the stored record after the screen has loaded makes the approval
        // carry a value the server no longer has, so the server answers that the order was
        // resubmitted.
        order("DD0102").getAsJsonObject("order").addProperty("unique_only", "U999");
        a.findViewById(R.id.btn_tongguo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_detemine).performClick();
        await(() -> "单据已重新提交，请刷新后再审核".equals(ShadowToast.getTextOfLatestToast()));
        // No outcome screen is started and the record stays pending.
        assertNotEquals(ShenhePassActivity.class.getName(), lastStarted(a));
        assertEquals("1", order("DD0102").get("checktype").getAsString());
    }

    /** A sign-up code fills the customer in; a web link is refused; a frame without a code keeps scanning. */
    @Test
    public void scannerSignUpWebLinkAndNoCode() throws Exception {
        enter("13800000002");
        // The camera permission is granted before the scan tile is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        OrderInfoActivity a = newOrder("1", "意向单");
        a.findViewById(R.id.ll_scan_code).performClick();
        Intent request = next(a);
        CaptureActivity c = open(CaptureActivity.class, request);
        // A blank NV21 frame of 360 by 360 (360 * 360 * 3 / 2 = 194400 bytes) holds no code, so
        // the scanner keeps running.
        frame(c, new byte[360 * 360 * 3 / 2]);
        assertFalse(c.isFinishing());
        // A code carrying a sign-up activity opens the sign-up details screen from the scanner.
        scan(c, "{\"status\":\"0\",\"activity_id\":\"f88\",\"activity_name\":\"春季团购\",\"money\":\"99\","
                + "\"name\":\"周杰\",\"phone\":\"13900000032\",\"type\":\"2\"}");
        QRCodeInfoActivity signUp = open(QRCodeInfoActivity.class, next(c));
        assertEquals("报名金额：99", text(signUp, R.id.qrc_money));
        // The scanner's result is handed back to the order first. Only then is select tapped,
        // after which the order shows the scanned name and phone.
        result(c, a, request);
        signUp.findViewById(R.id.qrc_select_enter).performClick();
        assertEquals("周杰", text(a, R.id.et_curname));
        assertEquals("13900000032", text(a, R.id.et_phone));

        a.findViewById(R.id.ll_scan_code).performClick();
        Intent again = next(a);
        CaptureActivity link = open(CaptureActivity.class, again);
        // A web link starts no screen, and its result handed back to the order shows 无效码.
        scan(link, "https://mp.weixin.qq.com/s/abc");
        assertEquals("", lastStarted(link));
        result(link, a, again);
        assertEquals("无效码", ShadowToast.getTextOfLatestToast());
    }

    /** A model must be picked before goods are added, and the same goods can be added only once. */
    @Test
    public void goodsNeedAModelAndAreAddedOnce() {
        enter("13800000002");
        OrderInfoActivity a = newOrder("2", "诚意单");
        // Brand row 1 (实木床) is already in the order before the second attempt.
        addGoods(a, 1, "1");
        a.findViewById(R.id.ll_add_goods).performClick();
        AddGoodsActivity g = open(AddGoodsActivity.class, next(a));
        type(g, R.id.et_goods__number, "1");
        // Confirming with a quantity but no model picked is refused.
        g.findViewById(R.id.btn_detem).performClick();
        assertEquals("请填写规格型号或选择正确的规格型号！", ShadowToast.getTextOfLatestToast());
        g.findViewById(R.id.rl_add_goods_pinpai).performClick();
        // Picking the same brand row again yields the same goods, so the confirmation is refused
        // as a duplicate and the goods screen stays open.
        pick(1);
        await(() -> text(g, R.id.et_goods__name).equals("实木床"));
        type(g, R.id.et_goods__number, "1");
        g.findViewById(R.id.btn_detem).performClick();
        assertEquals("该商品已被添加，不能重复添加", ShadowToast.getTextOfLatestToast());
        assertFalse(g.isFinishing());
    }

    /** An edit the goods screen refuses leaves the item in the order when the clerk goes back. */
    @Test
    public void refusedGoodsEditKeepsTheItem() {
        enter("13800000002");
        OrderInfoActivity a = newOrder("2", "诚意单");
        addGoods(a, 1, "1");
        // Tapping the goods row opens the goods screen to edit that item.
        Intent edit = row(a, R.id.goods_recyleview, 0);
        AddGoodsActivity g = open(AddGoodsActivity.class, edit);
        answered();
        // An emptied quantity is refused by the edit confirm button.
        type(g, R.id.et_goods__number, "");
        g.findViewById(R.id.btn_detemine_edit).performClick();
        assertEquals("请填写商品数量", ShadowToast.getTextOfLatestToast());
        // Going back instead hands a result to the order, which still lists one item.
        g.findViewById(R.id.goods_back).performClick();
        result(g, a, edit);
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.goods_recyleview)).getAdapter().getItemCount());
    }

    /** A full-payment order keeps no tail after a change, any other order keeps one. */
    @Test
    public void modifiedAmountsMustKeepTheTailTheOrderTypeAsks() {
        enter("13800000001");
        // The role value is written straight into the preferences here, instead of being waited
        // for from the Mine tab as the amount-history test does.
        SPUtils.setSP(RuntimeEnvironment.getApplication(), FHConfig.KEY_USER_TYPE_TWO, "4");
        // Row 1 of the reviewed deposit orders is DD0101, with 1000.00 already paid and a sold
        // total of 3600.00.
        OrderInfoActivity a = openReviewed("3", 1);
        a.findViewById(R.id.return_form_iv).performClick();
        popup().findViewById(R.id.new_modify_tv).performClick();
        ModifyActivity m = open(ModifyActivity.class, next(a));
        // Paying 3600 against the 3600.00 total leaves a tail of 0, which this order type may not
        // keep.
        type(m, R.id.et_yifukuan, "3600");
        m.findViewById(R.id.RightTv).performClick();
        assertEquals("尾款金额必须大于0", ShadowToast.getTextOfLatestToast());

        // The same screen is started again with orderType 4. Here 2000 paid leaves a tail of 1600,
        // which a full-payment order may not keep.
        Intent full = new Intent(m.getIntent()).putExtra("orderType", "4");
        ModifyActivity f = open(ModifyActivity.class, full);
        type(f, R.id.et_yifukuan, "2000");
        f.findViewById(R.id.RightTv).performClick();
        assertEquals("尾款金额不等于0", ShadowToast.getTextOfLatestToast());
        // Neither refused change reached the server: the paid amount is still 1000.00.
        assertEquals("1000.00", head("DD0101", "alreadypayment"));
    }
}
