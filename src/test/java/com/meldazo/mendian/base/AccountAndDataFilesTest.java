/*
 * Checks that the login account history survives a close and reopen, keeps numbers newest first
 * and deletes one entry. It also parses three bundled JSON assets the way their screens read them.
 */
package com.meldazo.mendian.base;

import android.app.Application;
import android.content.Context;

import com.meldazo.base.db.dao.AccountManagerDB;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.mendian.AppTestBase;
import com.meldazo.mendian.kuaisudan.FastOrderDetailBean;
import com.meldazo.mendian.util.GetJsonDataUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The login screens' account history, and the bundled data files as their readers parse them. They
 * need nothing the app's start sets up, so a plain Application hosts them.
 */
@Config(application = Application.class)
public class AccountAndDataFilesTest extends AppTestBase {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void accountHistoryKeepsListsNewestFirstAndDeletesOne() {
        // Both opens use the same name and version, so the reopened helper reads the rows written
        // before close.
        AccountManagerDB db = new AccountManagerDB(context, "AccountManager_db", null, 1);
        assertFalse(db.hasData("13800000001"));
        db.insertHistory("13800000001");
        db.insertHistory("13800000002");
        db.close();

        AccountManagerDB reopened = new AccountManagerDB(context, "AccountManager_db", null, 1);
        assertTrue(reopened.hasData("13800000001"));
        // The number inserted last comes first.
        assertEquals(Arrays.asList("13800000002", "13800000001"), reopened.queryAllHistory());
        // Deleting one number leaves the other untouched.
        reopened.deleteHistory("13800000002");
        assertEquals(Arrays.asList("13800000001"), reopened.queryAllHistory());
        assertFalse(reopened.hasData("13800000002"));
    }

    @Test
    public void bundledFilesParseAsTheirReadersExpect() throws Exception {
        GetJsonDataUtil files = new GetJsonDataUtil();
        FastOrderDetailBean template = JsonUtils.fromJson(files.getJson(context, "yunweixintwo.json"), FastOrderDetailBean.class);
        // The bundled template reports success 0.
        assertEquals(0, template.getResult().getSuccess());
        assertEquals("3", template.getResult().getData().getOrder().getOrdertype());
        assertTrue(template.getResult().getData().getImage().isEmpty());

        JSONArray provinces = new JSONArray(files.getJson(context, "province.json"));
        // Beyond the count, every province must have at least one city, and that first city must
        // carry an area key, or getJSONObject(0) and the check fail.
        assertTrue(provinces.length() > 10);
        for (int i = 0; i < provinces.length(); i++) {
            assertTrue(provinces.getJSONObject(i).getJSONArray("city").getJSONObject(0).has("area"));
        }

        // The label filter sets its fields by these exact texts.
        JSONArray labels = new JSONObject(files.getJson(context, "kehubiaoqian.json")).getJSONObject("result").getJSONArray("data");
        // Collects the labels in file order, since the comparison below is order-sensitive.
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < labels.length(); i++) {
            texts.add(labels.getJSONObject(i).getString("biaoqian"));
        }
        assertEquals(Arrays.asList("已成交", "交叉", "重复", "量房", "设计", "报价", "异业", "设计师", "物业"), texts);
    }
}
