package com.meldazo.mendian.orders;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Parcel;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.meldazo.mendian.AppTestBase;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.order.OrderFormActivity;
import com.meldazo.mendian.ordermodular.AddGoodsActivity;
import com.meldazo.mendian.widget.SingleClick;
import com.meldazo.mendian.zxing.activity.CaptureActivity;
import com.meldazo.mendian.ordermodular.OrderInfoActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** What the order tests share: opening the order screen as its launchers do, and reading screens. */
abstract class OrdersTestBase extends AppTestBase {

    /** The order screen for a new order, with the extras the order tab's dialog puts. */
    static OrderInfoActivity newOrder(String orderType, String title) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OrderInfoActivity.class);
        i.putExtra("activityType", "2");
        i.putExtra("username", "");
        i.putExtra("userphone", "");
        i.putExtra("visitor_id", "");
        i.putExtra("marknamesec", "");
        i.putExtra("orderTitle", title);
        i.putExtra("orderType", orderType);
        OrderInfoActivity a = Robolectric.buildActivity(OrderInfoActivity.class, i).setup().get();
        await(() -> !text(a, R.id.et_number).isEmpty());
        return a;
    }

    /** The activity the intent starts, built as the system would: with its own copy of the extras. */
    static <A extends Activity> A open(Class<A> type, Intent intent) {
        return Robolectric.buildActivity(type, parcel(intent)).setup().get();
    }

    /** Hands the screen's result back to the one that started it for a result, copied as the system does. */
    static void result(Activity from, Activity to, Intent request) {
        shadowOf(to).receiveResult(request, shadowOf(from).getResultCode(), parcel(shadowOf(from).getResultIntent()));
    }

    static Intent parcel(Intent intent) {
        Parcel p = Parcel.obtain();
        intent.writeToParcel(p, 0);
        p.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(p);
        p.recycle();
        return copy;
    }

    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /** The screen the app started last, by class name ("" when none or not a screen of the app). */
    static String lastStarted(Activity a) {
        Intent i = shadowOf(a).peekNextStartedActivity();
        return i == null || i.getComponent() == null ? "" : i.getComponent().getClassName();
    }

    static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    /** Taps a row of the drop-down list that the last tap opened. */
    static void pick(int row) {
        ((ListView) popup()).performItemClick(null, row, row);
    }

    /** Adds goods through the goods screen: the brand of that row of the brand list, its only model. */
    static void addGoods(OrderInfoActivity a, int brandRow, String num) {
        a.findViewById(R.id.ll_add_goods).performClick();
        Intent request = next(a);
        AddGoodsActivity g = open(AddGoodsActivity.class, request);
        g.findViewById(R.id.rl_add_goods_pinpai).performClick();
        pick(brandRow);
        await(() -> !text(g, R.id.et_goods__name).equals("— —"));
        type(g, R.id.et_goods__number, num);
        g.findViewById(R.id.btn_detem).performClick();
        result(g, a, request);
    }

    /**
     * Taps 提交 as a user does, a while after any earlier tap: the button ignores a second tap
     * within 3 s, and that window (a static of the app) would otherwise carry over between tests.
     */
    static void commit(OrderInfoActivity a) {
        try {
            java.lang.reflect.Field last = SingleClick.class.getDeclaredField("lastTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        a.findViewById(R.id.btn_commit).performClick();
    }

    static void customer(OrderInfoActivity a, String name, String phone) {
        type(a, R.id.et_curname, name);
        type(a, R.id.et_phone, phone);
    }

    /** A camera preview frame (NV21) that shows the QR code of the text. */
    static byte[] qrFrame(String text) throws Exception {
        int size = 360;
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size,
                Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        byte[] frame = new byte[size * size * 3 / 2];
        java.util.Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                frame[y * size + x] = m.get(x, y) ? 0 : (byte) 255;
            }
        }
        return frame;
    }

    /** The camera hands the scanner a preview frame of that QR code. */
    static void scan(CaptureActivity c, String text) throws Exception {
        frame(c, qrFrame(text));
    }

    static void frame(CaptureActivity c, byte[] frame) {
        Camera camera = Camera.open();
        Camera.Parameters p = camera.getParameters();
        p.setPreviewSize(360, 360);
        camera.setParameters(p);
        c.onPreviewFrame(frame, camera);
    }

    /** The order list of one type, as the order tab's tiles open it, once its first page is answered. */
    static OrderFormActivity list(String orderType) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OrderFormActivity.class).putExtra("orderType", orderType);
        OrderFormActivity f = Robolectric.buildActivity(OrderFormActivity.class, i).setup().get();
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        return f;
    }

    /** A reviewed order of that type, opened from the list's 审核完成 tab and shown. */
    static OrderInfoActivity openReviewed(String orderType, int row) {
        OrderFormActivity list = list(orderType);
        RecyclerView rv = list.findViewById(R.id.order_recyleview);
        List<String> waiting = rows(rv, R.id.tv_danjuhao);
        ((TabLayout) list.findViewById(R.id.tablayout)).getTabAt(1).select();
        await(() -> rv.getChildCount() > row && !rows(rv, R.id.tv_danjuhao).equals(waiting));
        OrderInfoActivity a = open(OrderInfoActivity.class, row(list, R.id.order_recyleview, row));
        await(() -> !text(a, R.id.et_number).isEmpty());
        return a;
    }

    /** The content of the drop-down or menu that the last tap opened. */
    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Taps a row of the list and answers the screen it starts. */
    static Intent row(Activity a, int listId, int row) {
        RecyclerView rv = a.findViewById(listId);
        await(() -> rv.getChildCount() > row);
        rv.getChildAt(row).performClick();
        return next(a);
    }

    /** The texts of that view in each row the list shows. */
    static List<String> rows(RecyclerView rv, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(id);
            if (t != null) {
                out.add(t.getText().toString());
            }
        }
        return out;
    }

    static JsonObject order(String ordernum) {
        return SERVER.data().find("orders", "ordernum", ordernum);
    }

    static String head(String ordernum, String field) {
        return order(ordernum).getAsJsonObject("order").get(field).getAsString();
    }
}
