/*
 * Opens the home activity for a manager or a clerk and checks the startup dialogs, the visible tab
 * fragment, the message badge and the store switch. Results are read from the shared preferences,
 * the profile store, OkGo's common parameters and the server data. open logs in before the
 * activity is built. shown and dialogWith search the fragment manager and Robolectric's shown
 * dialogs, so they see only what is on screen when called. Store lists in dialogs are measured and
 * laid out by hand before their rows are read or clicked.
 */
package com.meldazo.mendian.home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.meldazo.base.util.ProfileSpUtils;
import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.HomeActivity;
import com.meldazo.mendian.activity.dialog.WechatDialog;
import com.meldazo.mendian.login.LoginPassword.LoginPasswordActivity;
import com.meldazo.mendian.view.fragment.DataFragment;
import com.meldazo.mendian.view.fragment.DataFragmenttSerevn;
import com.meldazo.mendian.view.fragment.EnterShopNewFragment;
import com.meldazo.mendian.widget.HomeDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home shell, its WeChat prompt and its store switch. */
public class HomeShellTest extends HomeTestBase {

    private static HomeActivity open(String phone) {
        loginAs(phone);
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /**
     * The isHidden check skips fragments in content_layout that are kept but hidden, so the result
     * is the tab on screen; null when there is none.
     */
    private static Fragment shown(HomeActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.content_layout && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    private static Dialog dialogWith(int id) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) {
                return d;
            }
        }
        return null;
    }

    /**
     * The current user id from the preferences, or "" when none is stored; the switch tests
     * compare it to tell which account the session belongs to.
     */
    private static String uid() {
        return (String) SPUtils.getSp(RuntimeEnvironment.getApplication(), FHConfig.KEY_USER_UID, "");
    }

    @Test
    public void homeOpensOnTheVisitorsTabWithTheStartupAlertAndTheSession() {
        loginAs(CLERK);
        ActivityController<HomeActivity> screen = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity a = screen.get();
        // Any showing HomeDialog counts as the startup alert.
        await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof HomeDialog && d.isShowing()));
        Fragment home = shown(a);
        assertTrue(home instanceof EnterShopNewFragment);
        assertEquals(LocalDate.now().toString(), text(home.requireView(), R.id.marking_fragment_title));
        // The clerk's token sits in OkGo's common URL parameters, which OkGo adds to its requests.
        assertEquals("tk-clerk-2001", OkGo.getInstance().getCommonParams().urlParamsMap.get("access_token").get(0));
        // the session refresh's message count reaches the title badge through "action.message"
        await(() -> "1".equals(text(home.requireView(), R.id.left_tv)));
        // a new message: the refresh on the next resume counts it
        JsonObject message = item("home_messages", "id", "m4").deepCopy();
        // The copy is deep, so renaming it to m5 leaves m4 unchanged; the server then holds one
        // more such message and the badge goes from "1" to "2".
        message.addProperty("id", "m5");
        SERVER.data().list("home_messages").add(message);
        screen.pause().resume();
        await(() -> "2".equals(text(home.requireView(), R.id.left_tv)));
        // For the clerk the data tab shows DataFragmenttSerevn, while the same tap gives the
        // manager DataFragment below.
        a.findViewById(R.id.data_layout_view).performClick();
        shadowOf(a.getMainLooper()).idle();
        assertTrue(shown(a) instanceof DataFragmenttSerevn);
    }

    @Test
    public void aManagerWithoutWechatIsPromptedToBindAndGetsTheStoreDataTab() {
        HomeActivity a = open(MANAGER);
        // The manager gets a WechatDialog, and the account's wechat_union stays "" after the bind
        // attempt.
        await(() -> dialogWith(R.id.btn_wechat) != null);
        Dialog prompt = dialogWith(R.id.btn_wechat);
        assertTrue(prompt instanceof WechatDialog);
        // without WeChat installed the sign-in fails, so the account stays unbound and the prompt stays
        prompt.findViewById(R.id.btn_wechat).performClick();
        shadowOf(a.getMainLooper()).idle();
        assertTrue(prompt.isShowing());
        assertEquals("", item("mine_accounts", "uuid", "u1001").get("wechat_union").getAsString());
        // Logging out from the prompt opens the password login and finishes home.
        prompt.findViewById(R.id.tv_logout).performClick();
        assertEquals(LoginPasswordActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());

        // A fresh home for the same manager, this time to check which data tab it gets.
        a = open(MANAGER);
        a.findViewById(R.id.data_layout_view).performClick();
        shadowOf(a.getMainLooper()).idle();
        assertTrue(shown(a) instanceof DataFragment);
    }

    @Test
    public void aStoreInArrearsOffersTheStoreListAndTheSwitchMovesTheWholeSession() {
        // Arrears of 80 on store 1001 make home show an arrears dialog as it starts.
        item("stores", "store_id", "1001").addProperty("arrears", 80);
        HomeActivity a = open(MANAGER);
        await(() -> dialogWith(R.id.tvSexCancel) != null);
        Dialog arrears = dialogWith(R.id.tvSexCancel);
        assertEquals("店铺已欠费", text(arrears.getWindow().getDecorView(), R.id.tv_title));
        // The dialog's cancel button opens the store list dialog.
        arrears.findViewById(R.id.tvSexCancel).performClick();
        await(() -> dialogWith(R.id.recyleview) != null);
        Dialog stores = dialogWith(R.id.recyleview);
        RecyclerView list = stores.findViewById(R.id.recyleview);
        // Laid out at a fixed size so both view holders are bound; row 0, the store in arrears, is
        // marked, and row 1 is the other store.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 600, 2000);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("(已欠费)", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.if_qianfei));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        stores.findViewById(R.id.detemine_btn).performClick();
        // The switch is done once the stored uid reads u1002.
        await(() -> "u1002".equals(uid()));
        // the check after the switch asks for the new store, which is paid up: no arrears prompt
        answered();
        assertEquals(null, dialogWith(R.id.tvSexCancel));
        // B1: the profile and OkGo's common parameters follow the switch too
        assertEquals("u1002", ProfileSpUtils.getInstance().getUserProfie().getUuid());
        assertEquals("1002", ProfileSpUtils.getInstance().getUserProfie().getStore_id());
        assertEquals("u1002", OkGo.getInstance().getCommonParams().urlParamsMap.get("global_uid").get(0));
        assertEquals("星河家居城南店", SPUtils.getSp(a, FHConfig.KEY_USER_STORE_NAME, ""));
    }

    @Test
    public void theMineTabSwitchLeavesTheNewStoresStoreUidAndRole() {
        HomeActivity a = open(MANAGER);
        a.findViewById(R.id.wode_layout_view).performClick();
        answered();
        // Before the switch the second user type is "9"; the new store's session sets it to "4".
        assertEquals("9", SPUtils.getSp(a, FHConfig.KEY_USER_TYPE_TWO, ""));
        // tv_right on the mine tab opens the same store list dialog.
        shown(a).requireView().findViewById(R.id.tv_right).performClick();
        await(() -> dialogWith(R.id.recyleview) != null);
        Dialog stores = dialogWith(R.id.recyleview);
        RecyclerView list = stores.findViewById(R.id.recyleview);
        // Same fixed layout as above, so row 1 has a holder to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 600, 2000);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        stores.findViewById(R.id.detemine_btn).performClick();
        await(() -> "u1002".equals(uid()));
        answered();
        assertEquals("1002", SPUtils.getSp(a, FHConfig.KEY_STORE_ID, ""));
        assertEquals("4", SPUtils.getSp(a, FHConfig.KEY_USER_TYPE_TWO, ""));
        assertEquals("u1002", uid());
    }

    @Test
    public void aStoreInArrearsCannotBeSwitchedTo() {
        // Store 1002 is put in arrears before home opens.
        item("stores", "store_id", "1002").addProperty("arrears", 120);
        HomeActivity a = open(MANAGER);
        Fragment home = shown(a);
        home.requireView().findViewById(R.id.marking_entershop_switch).performClick();
        await(() -> dialogWith(R.id.recyleview) != null);
        Dialog stores = dialogWith(R.id.recyleview);
        RecyclerView list = stores.findViewById(R.id.recyleview);
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 600, 2000);
        assertEquals("(已欠费)", text(list.findViewHolderForAdapterPosition(1).itemView, R.id.if_qianfei));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        stores.findViewById(R.id.detemine_btn).performClick();
        // the fragment's dialog only moves to a paid-up store: the current one is switched to again
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(HomeActivity.class.getName(), next[0].getComponent().getClassName());
        // HomeActivity is started again, but the uid stays u1001.
        assertEquals("u1001", uid());
    }
}
