package com.meldazo.mendian.orders;

import android.content.Intent;

import com.meldazo.mendian.R;
import com.meldazo.mendian.ordermodular.AddGoodsActivity;
import com.meldazo.mendian.ordermodular.OrderInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The order jobs J27–J37, each through the screens as the app opens them. */
public class OrdersJobsTest extends OrdersTestBase {

    /** J28: a deposit order with goods picked by brand and model, a payment and the customer. */
    @Test
    public void j28_fillInAndCreateAnOrder() {
        login("13800000002");
        OrderInfoActivity a = newOrder("3", "定金单");
        assertEquals("DD0111", text(a, R.id.et_number));
        assertEquals("李导购", text(a, R.id.et_dianyuan));
        type(a, R.id.et_this_all, "3000");

        a.findViewById(R.id.ll_add_goods).performClick();
        Intent goods = next(a);
        AddGoodsActivity g = open(AddGoodsActivity.class, goods);
        g.findViewById(R.id.rl_add_goods_pinpai).performClick();
        pick(1);
        await(() -> text(g, R.id.et_goods__name).equals("实木床"));
        assertEquals("4680.00", text(g, R.id.et_goods__jine));
        type(g, R.id.et_goods__number, "2");
        g.findViewById(R.id.btn_detem).performClick();
        result(g, a, goods);

        assertEquals("10400.00", text(a, R.id.tv_all));
        assertEquals("9360.00", text(a, R.id.et_rep_all));
        assertEquals("6360.00", text(a, R.id.et_sur_all));
        type(a, R.id.et_curname, "陈晨");
        type(a, R.id.et_phone, "13900000031");
        type(a, R.id.et_detail_area, "滨江花园2栋");
        type(a, R.id.et_yjjhq, "2024-05-01");
        a.findViewById(R.id.btn_commit).performClick();
        await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("1", order("DD0111").get("checktype").getAsString());
        assertEquals("3", head("DD0111", "ordertype"));
        assertEquals("3000.00", head("DD0111", "alreadypayment"));
        assertEquals("6360.00", head("DD0111", "tailpayment"));
        assertEquals("2", order("DD0111").getAsJsonArray("goods").get(0).getAsJsonObject().get("num").getAsString());
    }
}
