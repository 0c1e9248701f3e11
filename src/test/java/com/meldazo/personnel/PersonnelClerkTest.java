package com.meldazo.personnel;

import com.google.gson.JsonObject;
import com.meldazo.personnel.activity.PersonnelActivity;
import com.meldazo.personnel.activity.PersonnelSelectActivity;
import com.meldazo.personnel.activity.PersonneltwoActivity;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J67: add or edit a staff member. */
public class PersonnelClerkTest extends PersonnelTestBase {

    @Test
    public void addsAGroupLeaderToAGroup() {
        PersonnelActivity staff = openStaff();
        click(staff.findViewById(android.R.id.content), "新增");
        clickInDialog("新增人员");
        PersonneltwoActivity add = open(PersonneltwoActivity.class, staff);
        ((android.widget.TextView) add.findViewById(R.id.et_name)).setText("吴组长");
        ((android.widget.TextView) add.findViewById(R.id.et_phone)).setText("13900000009");
        click(add.findViewById(R.id.rl_select), "职位");
        clickInDialog("组长");
        click(add.findViewById(R.id.rl_select_zu), "所属组");
        PersonnelSelectActivity pick = open(PersonnelSelectActivity.class, add);
        await(() -> texts(pick).contains("销售一组"));
        click(pick.findViewById(R.id.rv_list), "销售一组");
        click(pick.findViewById(android.R.id.content), "确认(1)");
        returnResult(add, pick);
        assertEquals(Arrays.asList("新增人员", "确认", "姓名", "吴组长", "电话", "13900000009", "职位", "组长", "所属组", "销售一组  "), texts(add));

        click(add.findViewById(android.R.id.content), "确认");
        await(() -> SERVER.data().find("staff", "phone_number", "13900000009") != null);
        clickInDialog("确定");
        assertTrue(add.isFinishing());
        JsonObject clerk = SERVER.data().find("staff", "phone_number", "13900000009");
        assertEquals("19", clerk.get("position").getAsString());
        assertTrue(SERVER.data().find("staff_groups", "group_id", "1").getAsJsonArray("zz").contains(clerk.get("uuid")));
        resume(staff);
        await(() -> texts(staff).contains("吴组长(组长)"));
        assertTrue(texts(staff).contains("3人"));
    }
}
