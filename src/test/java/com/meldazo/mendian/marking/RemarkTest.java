package com.meldazo.mendian.marking;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.making.markingpage.RefactorMarkingDetailModify;
import com.meldazo.mendian.module.marking.yonghujibenxinxi;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** J16: re-marking a customer's record from the profile. */
public class RemarkTest extends MarkingTestBase {

    @Test
    public void amendsTheAnswersOfAMarkedRecord() {
        login("13800000002");
        JsonObject v = visitData("r1003");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), RefactorMarkingDetailModify.class)
                .putExtra("record_id", "r1003").putExtra("store_id", "1001").putExtra("visitor_id", "v503")
                .putExtra("firstname", "张").putExtra("name", "伟").putExtra("visitor_head_img", "")
                .putExtra("mbeandata", new Gson().toJson(visit("r1003", yonghujibenxinxi.ResultBean.DataBean.class)))
                .putExtra("entrytype", "6");
        RefactorMarkingDetailModify a = Robolectric.buildActivity(RefactorMarkingDetailModify.class, i).setup().get();
        RecyclerView list = a.findViewById(R.id.label_rv_list);
        await(() -> count(list) == 7 && list.findViewHolderForAdapterPosition(3) != null);
        assertEquals("张伟", text(row(list, 0), R.id.et_name_r));
        assertEquals("13911112222", text(row(list, 0), R.id.et_teleNum_r));

        RecyclerView style = row(list, 1).findViewById(R.id.marking_recycler_question);
        row(style, 2).findViewById(R.id.ly_agree_provision_chk).performClick();
        ((EditText) row(list, 3).findViewById(R.id.et_remarkquestion)).setText("50");
        a.findViewById(R.id.btn_commit_tag_r).performClick();
        await(a::isFinishing);

        assertEquals("打标成功", ShadowToast.getTextOfLatestToast());
        assertEquals("true", SPUtils.getSp(a, FHConfig.KEY_IS_REFRESH, ""));
        v = visitData("r1003");
        assertEquals("s3", v.getAsJsonArray("answers").get(0).getAsJsonObject().get("detailid").getAsString());
        assertEquals("50", v.getAsJsonArray("answers").get(2).getAsJsonObject().get("marknamesec").getAsString());
        assertEquals("张伟", v.get("name").getAsString());
    }
}
