/*
 * Drives one referral end to end: a visitor profile opens, its referral button leads to the info
 * form, the form checks the phone number, and commit moves on to the brand picker. The test picks
 * one brand and confirms, then checks the refer record on the stub server. A second referral
 * attempt must be refused with a dialog. Each screen is built from the intent the previous one
 * started, so the steps must run in this order.
 */
package com.meldazo.mendian.marking;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.making.ConRefInfoActivity;
import com.meldazo.mendian.activity.making.MultiplexingFragment;
import com.meldazo.mendian.activity.making.NewMarkingHomePage;
import com.meldazo.mendian.activity.making.ReferraActivitytwo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Referring a customer to partner brands from the profile. */
public class ReferTest extends MarkingTestBase {

    @Test
    public void refersACustomerToABrandOnce() {
        enter("13800000002");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), NewMarkingHomePage.class)
                .putExtra("visitor_id", "v503").putExtra("store_id", "1001").putExtra("record_id", "r1003");
        NewMarkingHomePage home = Robolectric.buildActivity(NewMarkingHomePage.class, i).setup().get();
        // The name line is filled in before the referral button is used, so the profile data has
        // loaded.
        await(() -> text(home, R.id.tv_user_name).equals("姓名：张伟"));
        home.findViewById(R.id.btn_referral).performClick();
        ConRefInfoActivity info = Robolectric.buildActivity(ConRefInfoActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("滨江花园3栋", text(info, R.id.con_tv_loupanxinxi));

        EditText phone = info.findViewById(R.id.con_et_teleNum_r);
        // Seven digits is too short, so commit only shows a toast. The full eleven-digit number
        // then passes.
        phone.setText("1391111");
        info.findViewById(R.id.con_btn_commit_tag_r).performClick();
        assertEquals("请输入正确的电话号码", ShadowToast.getTextOfLatestToast());
        phone.setText("13911112222");
        ((EditText) info.findViewById(R.id.con_beizhu)).setText("想看灯具");
        info.findViewById(R.id.con_btn_commit_tag_r).performClick();
        // The form starts the brand picker for a result, so the intent comes from the for-result
        // queue and not the plain one.
        Intent next = shadowOf(info).getNextStartedActivityForResult().intent;

        ReferraActivitytwo brands = Robolectric.buildActivity(ReferraActivitytwo.class, next).setup().get();
        // The counter reads 0 of 2 once the picker has loaded, so no brand is preselected.
        await(() -> ((TextView) brands.findViewById(R.id.tv_zhuanjie_pinpai)).getText().toString().equals("已选品牌:0/2"));
        Fragment lamps = null;
        // Several MultiplexingFragment pages can be attached. Only a visible one is kept, and if
        // more than one is visible the last one found wins.
        for (Fragment f : brands.getSupportFragmentManager().getFragments()) {
            if (f instanceof MultiplexingFragment && !f.isHidden()) {
                lamps = f;
            }
        }
        RecyclerView grid = lamps.getView().findViewById(R.id.marking_recycler_guanlian);
        View first = row(grid, 0);
        assertEquals("明亮灯具", text(first, R.id.zhuanjie_name));
        // Tapping the style name selects the first brand. The confirm button then finishes the
        // picker with result code 2.
        first.findViewById(R.id.fengge_name).performClick();
        brands.findViewById(R.id.btn_detemine).performClick();
        await(brands::isFinishing);
        assertEquals(2, shadowOf(brands).getResultCode());
        // The chosen brand id and the remark typed in the form both end up in the first stored
        // refer record.
        assertEquals("b31", SERVER.data().list("refers").get(0).getAsJsonObject().get("brandids").getAsString());
        assertEquals("想看灯具", SERVER.data().list("refers").get(0).getAsJsonObject().get("vdesc").getAsString());

        // A second tap on the profile's referral button for the same customer opens a refusal
        // dialog, not the form.
        home.findViewById(R.id.btn_referral).performClick();
        assertEquals("你已转介过该客户，不能重复转介",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }
}
