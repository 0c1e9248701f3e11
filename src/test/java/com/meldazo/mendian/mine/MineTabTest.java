/*
 * Tests the Mine tab fragment for two accounts. For the manager it checks the profile fields, the
 * market count and the store-location prompt. It also uploads a head picture, checks that the
 * server address is saved locally, and checks that a newly hosted tab then shows it. For the clerk
 * it checks that no prompt appears, that staff management is refused, that rows start their
 * screens, and that a store switch refused by the server shows its error but no success toast.
 */
package com.meldazo.mendian.mine;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.wode.FragmentSettingActivity;
import com.meldazo.mendian.activity.wode.InformationAndSecurity;
import com.meldazo.mendian.ui.XikeInfoActivity;
import com.meldazo.mendian.view.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab shows my profile; a new head picture is uploaded; managers get the location prompt. */
public class MineTabTest extends MineTestBase {

    @Test
    public void showsProfileAndUploadsNewHeadPicture() throws Exception {
        enter("13800000001");
        MineFragment f = host(new MineFragment(null));
        View v = f.getView();
        // The profile is filled by a server reply, so the role is awaited first; the market count
        // is awaited on its own further down.
        await(() -> "店长".equals(text(v, R.id.fragment_mine_shenfen)));
        assertEquals("王店长", text(v, R.id.fragment_mine_name));
        assertEquals("13800000001", text(v, R.id.yonghudianhua));
        assertEquals("星河家居旗舰店", text(v, R.id.tv_shop));
        assertEquals("86", text(v, R.id.tv_xikezhi));
        assertEquals("1.0.0", text(v, R.id.version_tv));
        await(() -> "6".equals(text(v, R.id.tv_market_number)));

        // The manager's store has no location yet, so the tab shows this prompt, and cancelling it
        // stores KEY_LOCATION as true.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("您的店铺尚未定位", text(prompt.getWindow().getDecorView(), R.id.tv_title));
        prompt.findViewById(R.id.tvSexCancel).performClick();
        assertTrue((Boolean) SPUtils.getSp(f.getActivity(), FHConfig.KEY_LOCATION, false));

        v.findViewById(R.id.userheader_pic).performClick();
        // Tapping the head starts a content picker for a result. The test then hands the picked
        // image straight to the fragment's Result method.
        Intent pick = shadowOf(f.getActivity()).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        f.Result(new Intent().setData(jpeg("head.jpg")));
        // The saved head address is the server's base URL plus /upload/head-u1001-, and the user's
        // user_head on the server holds the same string.
        await(() -> ((String) SPUtils.getSp(f.getActivity(), FHConfig.KEY_USER_HEAD_IMG, "")).startsWith(SERVER.baseUrl() + "/upload/head-u1001-"));
        assertEquals(SPUtils.getSp(f.getActivity(), FHConfig.KEY_USER_HEAD_IMG, ""),
                SERVER.data().find("users", "uuid", "u1001").get("user_head").getAsString());
        // Back on the tab, the head comes from its address on the server instead of the placeholder.
        ImageView head = host(new MineFragment(null)).getView().findViewById(R.id.userheader_pic);
        // The placeholder bitmap comes from icon_touxiang, so sameAs can tell whether the loaded
        // head differs pixel by pixel.
        Bitmap placeholder = ((BitmapDrawable) f.getResources().getDrawable(R.mipmap.icon_touxiang, null)).getBitmap();
        await(() -> head.getDrawable() instanceof BitmapDrawable && !((BitmapDrawable) head.getDrawable()).getBitmap().sameAs(placeholder));
    }

    @Test
    public void rowsOpenTheirScreensAndOnlyAgentsManageStaff() {
        enter("13800000002");
        MineFragment f = host(new MineFragment(null));
        View v = f.getView();
        await(() -> "店员".equals(text(v, R.id.fragment_mine_shenfen)));
        // The clerk gets no dialog at all, since the location prompt is for managers.
        assertNull(ShadowDialog.getLatestDialog());
        // The staff section is hidden, yet its row still answers a click with the denial dialog.
        assertEquals(View.GONE, v.findViewById(R.id.ly_personnel_manager).getVisibility());
        v.findViewById(R.id.rl_personnel_manager).performClick();
        assertEquals("除代理商身份，均无权限访问！", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tvPhone));

        v.findViewById(R.id.fragment_settingpage).performClick();
        assertEquals(FragmentSettingActivity.class.getName(), next(f));
        v.findViewById(R.id.tv_xikexiangqing).performClick();
        assertEquals(XikeInfoActivity.class.getName(), next(f));
        v.findViewById(R.id.zhanghaoguanli).performClick();
        assertEquals(InformationAndSecurity.class.getName(), next(f));
    }

    @Test
    public void aStoreSwitchTheServerRefusesShowsNoSuccess() {
        enter("13800000002");
        MineFragment f = host(new MineFragment(null));
        View v = f.getView();
        await(() -> "店员".equals(text(v, R.id.fragment_mine_shenfen)));
        v.findViewById(R.id.tv_right).performClick();
        // The store dialog is awaited until its confirm button exists.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.detemine_btn) != null);
        // Arrears of 100 are put on store 1001 after the dialog opens and before it is confirmed,
        // so the switch request is refused.
        SERVER.data().find("stores", "store_id", "1001").addProperty("arrears", 100);
        ShadowDialog.getLatestDialog().findViewById(R.id.detemine_btn).performClick();
        await(() -> "该店铺已欠费".equals(ShadowToast.getTextOfLatestToast()));
        // showedToast looks at every toast shown, not only the latest one.
        assertFalse(ShadowToast.showedToast("切换店铺成功"));
    }

    /**
     * Takes the next started activity and removes it from the queue, so consecutive calls read
     * successive starts.
     */
    private static String next(MineFragment f) {
        return shadowOf(f.getActivity()).getNextStartedActivity().getComponent().getClassName();
    }
}
