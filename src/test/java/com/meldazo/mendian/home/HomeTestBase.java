package com.meldazo.mendian.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.meldazo.mendian.AppTestBase;
import com.meldazo.mendian.network.http.ComPar;

/** Base of the home area's tests. */
abstract class HomeTestBase extends AppTestBase {
    static final String MANAGER = "13800000001";
    static final String CLERK = "13800000002";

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

    static int count(View root, int id) {
        RecyclerView.Adapter<?> a = ((RecyclerView) root.findViewById(id)).getAdapter();
        return a == null ? -1 : a.getItemCount();
    }

    static JsonObject item(String key, String field, String value) {
        return SERVER.data().find(key, field, value);
    }
}
