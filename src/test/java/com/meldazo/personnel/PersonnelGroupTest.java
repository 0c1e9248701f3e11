package com.meldazo.personnel;

import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.meldazo.personnel.activity.PersonnelActivity;
import com.meldazo.personnel.activity.PersonnelSelectActivityTwo;
import com.meldazo.personnel.activity.PersonnelZuAddactivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J68: create, edit or delete a staff group. */
public class PersonnelGroupTest extends PersonnelTestBase {

    @Test
    public void createsAGroupWithALeaderAndAMember() {
        PersonnelActivity staff = openStaff();
        click(staff.findViewById(android.R.id.content), "新增");
        clickInDialog("新增组");
        PersonnelZuAddactivity add = open(PersonnelZuAddactivity.class, staff);
        ((TextView) add.findViewById(R.id.et_phone)).setText("销售二组");
        pickPeople(add, R.id.rl_select, "赵组长");
        // A clerk already in a group is not offered as a member.
        pickPeople(add, R.id.rl_select01, "钱导购");
        assertTrue(texts(add).containsAll(java.util.Arrays.asList("新增组", "销售二组", "组长", "等1人", "组员")));

        click(add.findViewById(android.R.id.content), "确认");
        clickInDialog("保存");
        await(add::isFinishing);
        JsonObject group = SERVER.data().find("staff_groups", "group_name", "销售二组");
        assertEquals("1001", group.get("store_id").getAsString());
        assertEquals("[\"u2002\"]", group.getAsJsonArray("zz").toString());
        assertEquals("[\"u2003\"]", group.getAsJsonArray("zy").toString());
        resume(staff);
        await(() -> texts(staff).contains("销售二组"));
    }

    /** Opens the leader or member picker of the row, ticks the one person it offers and confirms. */
    static void pickPeople(android.app.Activity form, int row, String name) {
        form.findViewById(row).performClick();
        PersonnelSelectActivityTwo pick = open(PersonnelSelectActivityTwo.class, form);
        await(() -> texts(pick).contains(name));
        assertEquals(4, texts(pick).size()); // title, confirm, and the one person with their phone
        click(pick.findViewById(R.id.rv_list), name);
        click(pick.findViewById(android.R.id.content), "确认(1)");
        returnResult(form, pick);
    }
}
