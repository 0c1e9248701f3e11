package com.meldazo.mendian.mine;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.meldazo.mendian.AppTestBase;
import com.meldazo.mendian.network.http.ComPar;

/** Base of the mine area's tests. */
abstract class MineTestBase extends AppTestBase {

    /** Logs in and registers the OkGo common parameters, as the login and HomeActivity.onCreate leave them. */
    static void enter(String phone) {
        loginAs(phone);
        OkGo.getInstance().addCommonParams(new HttpParams("access_token", ComPar.getaccess_token()));
        OkGo.getInstance().addCommonParams(new HttpParams("global_uid", ComPar.getglobaluid()));
        OkGo.getInstance().addCommonParams(new HttpParams("global_version", ComPar.getverName()));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }
}
