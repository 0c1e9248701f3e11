package com.meldazo.mendian.orders;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.meldazo.mendian.AppTestBase;
import com.meldazo.mendian.ordermodular.OrderInfoActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** What the order tests share: opening the order screen as its launchers do, and reading screens. */
abstract class OrdersTestBase extends AppTestBase {

    /** Logs in, and registers the token as HomeActivity does for the OkGo calls. */
    static JsonObject login(String phone) {
        JsonObject u = loginAs(phone);
        OkGo.getInstance().addCommonParams(new HttpParams("access_token", u.get("access_token").getAsString()));
        OkGo.getInstance().addCommonParams(new HttpParams("global_uid", u.get("uuid").getAsString()));
        return u;
    }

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
        await(() -> !text(a, com.meldazo.mendian.R.id.et_number).isEmpty());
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

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    /** Taps a row of the drop-down list that the last tap opened. */
    static void pick(int row) {
        PopupWindow pw = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ListView) pw.getContentView()).performItemClick(null, row, row);
    }

    static JsonObject order(String ordernum) {
        return SERVER.data().find("orders", "ordernum", ordernum);
    }

    static String head(String ordernum, String field) {
        return order(ordernum).getAsJsonObject("order").get(field).getAsString();
    }
}
