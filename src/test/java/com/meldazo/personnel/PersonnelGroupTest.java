/*
 * Creates, renames and deletes staff groups and checks the leader and member pickers and a
 * rotation of the modify screen. Tests reach the group screens from the staff list through the
 * shared helpers, and confirm saves in a dialog before checking the server's staff_groups records.
 * pickPeople, reused by several tests, expects each picker to offer exactly one person, so it pins
 * the seeded staff as well as the choice. openModify can first switch the list to another store,
 * and waits for that store's groups before opening one.
 */
package com.meldazo.personnel;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.meldazo.personnel.activity.PersonnelActivity;
import com.meldazo.personnel.activity.PersonnelSelectActivityTwo;
import com.meldazo.personnel.activity.PersonnelZuActivity;
import com.meldazo.personnel.activity.PersonnelZuAddactivity;
import com.meldazo.personnel.activity.PersonnelZumodifyctivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Create, edit or delete a staff group. */
public class PersonnelGroupTest extends PersonnelTestBase {

    @Test
    public void createsAGroupWithALeaderAndAMember() {
        PersonnelActivity staff = openStaff();
        click(staff.findViewById(android.R.id.content), "新增");
        clickInDialog("新增组");
        // The group name is typed into the field with id et_phone.
        PersonnelZuAddactivity add = open(PersonnelZuAddactivity.class, staff);
        ((TextView) add.findViewById(R.id.et_phone)).setText("销售二组");
        // Only 赵组长 is offered as a leader; pickPeople fails if the picker shows anyone else.
        pickPeople(add, R.id.rl_select, "赵组长");
        // A clerk already in a group is not offered as a member.
        pickPeople(add, R.id.rl_select01, "钱导购");
        // containsAll pins these labels but not their order or the rest of the screen; 等1人 sums up
        // the one leader chosen.
        assertTrue(texts(add).containsAll(java.util.Arrays.asList("新增组", "销售二组", "组长", "等1人", "组员")));

        click(add.findViewById(android.R.id.content), "确认");
        // 确认 only opens a dialog; its 保存 sends the new group.
        clickInDialog("保存");
        await(add::isFinishing);
        JsonObject group = SERVER.data().find("staff_groups", "group_name", "销售二组");
        // The group goes to store 1001, the manager's own.
        assertEquals("1001", group.get("store_id").getAsString());
        // zz holds the picked leader u2002 and zy the picked member u2003, each in a one-element
        // array.
        assertEquals("[\"u2002\"]", group.getAsJsonArray("zz").toString());
        assertEquals("[\"u2003\"]", group.getAsJsonArray("zy").toString());
        resume(staff);
        await(() -> texts(staff).contains("销售二组"));
    }

    /** Opens the leader or member picker of the row, ticks the one person it offers and confirms. */
    static void pickPeople(android.app.Activity form, int row, String name) {
        // The row is clicked directly rather than by text, since its label differs between leader
        // and member rows.
        form.findViewById(row).performClick();
        PersonnelSelectActivityTwo pick = open(PersonnelSelectActivityTwo.class, form);
        // The picker's people come from the server, so the name is awaited before the count is
        // checked.
        await(() -> texts(pick).contains(name));
        assertEquals(4, texts(pick).size()); // title, confirm, and the one person with their phone
        click(pick.findViewById(R.id.rv_list), name);
        click(pick.findViewById(android.R.id.content), "确认(1)");
        // The picker closes on confirm; returnResult asserts it is finishing and hands its choice
        // to the form.
        returnResult(form, pick);
    }

    @Test
    public void renamesAGroupFromItsScreenThenDeletesItFromTheList() {
        PersonnelActivity staff = openStaff();
        click(staff.findViewById(R.id.rv_list), "销售一组");
        PersonnelZuActivity group = open(PersonnelZuActivity.class, staff);
        click(group.findViewById(android.R.id.content), "修改");
        PersonnelZumodifyctivity modify = open(PersonnelZumodifyctivity.class, group);
        // The form is filled from the server's answer, so the old name is awaited first.
        await(() -> texts(modify).contains("销售一组"));
        // The order is exact: one leader and one member, each summed up as 等1人.
        assertEquals(java.util.Arrays.asList("修改组", "确认", "组名", "销售一组", "组长", "等1人", "组员", "等1人"), texts(modify));
        ((TextView) modify.findViewById(R.id.et_phone)).setText("");
        click(modify.findViewById(android.R.id.content), "确认");
        // An empty name is refused on the screen with a toast, before any dialog.
        assertEquals("请输入组名", ShadowToast.getTextOfLatestToast());
        ((TextView) modify.findViewById(R.id.et_phone)).setText("精英组");
        click(modify.findViewById(android.R.id.content), "确认");
        clickInDialog("保存");
        await(modify::isFinishing);
        JsonObject saved = SERVER.data().find("staff_groups", "group_id", "1");
        assertEquals("精英组", saved.get("group_name").getAsString());
        // Renaming leaves the people unchanged: leader u2002 and member u2001. Both arrays are
        // joined so that one assertion checks them.
        assertEquals("[\"u2002\"][\"u2001\"]", saved.getAsJsonArray("zz").toString() + saved.getAsJsonArray("zy"));

        resume(staff);
        await(() -> texts(staff).contains("精英组"));
        // The 删除 shown in the group's row of the list; its confirm dialog sends the deletion.
        click(staff.findViewById(R.id.rv_list), "删除");
        clickInDialog("确定");
        await(() -> !texts(staff).contains("精英组"));
        // The group is gone from the server as well as from the list.
        assertNull(SERVER.data().find("staff_groups", "group_id", "1"));
    }

    /** Opens the modify screen of the named group, in the store picked first unless it is the manager's own. */
    private static PersonnelZumodifyctivity openModify(String store, String groupName) {
        PersonnelActivity staff = openStaff();
        // A null store keeps the manager's own store, whose groups openStaff has already waited
        // for.
        if (store != null) {
            // pickFromList reopens the store dialog until the server's store list holds the entry.
            pickFromList(staff.findViewById(R.id.centerTv), store);
            await(() -> texts(staff).contains(groupName));
        }
        click(staff.findViewById(R.id.rv_list), groupName);
        PersonnelZuActivity group = open(PersonnelZuActivity.class, staff);
        click(group.findViewById(android.R.id.content), "修改");
        PersonnelZumodifyctivity modify = open(PersonnelZumodifyctivity.class, group);
        // The modify screen fills from the server, so it is returned only once the group's name
        // shows.
        await(() -> texts(modify).contains(groupName));
        return modify;
    }

    @Test
    public void aGroupWithoutALeaderShowsNoLeaderToModify() {
        // 城南组 has no leader, so the leader row shows its prompt instead of a count.
        PersonnelZumodifyctivity modify = openModify("星河家居城南店", "城南组");
        assertEquals(java.util.Arrays.asList("修改组", "确认", "组名", "城南组", "组长", "请选择组长", "组员", "等1人"), texts(modify));
    }

    @Test
    public void theLeaderPickerOffersNoMemberLeftFromAFilteredMemberPicker() {
        PersonnelZumodifyctivity modify = openModify(null, "销售一组");
        modify.findViewById(R.id.rl_select01).performClick();
        PersonnelSelectActivityTwo members = open(PersonnelSelectActivityTwo.class, modify);
        await(() -> texts(members).contains("钱导购"));
        ((TextView) members.findViewById(R.id.et_goods_weiyima)).setText("李");
        await(() -> !texts(members).contains("钱导购"));
        // The picker is closed without confirming, so no choice is handed back.
        members.finish();
        returnResult(modify, members);

        modify.findViewById(R.id.rl_select).performClick();
        PersonnelSelectActivityTwo leaders = open(PersonnelSelectActivityTwo.class, modify);
        await(() -> texts(leaders).contains("赵组长"));
        // The leader picker opened next shows 赵组长 but not 钱导购.
        assertFalse(texts(leaders).contains("钱导购"));
    }

    @Test
    public void theModifyScreenSurvivesARotation() {
        PersonnelActivity staff = openStaff();
        click(staff.findViewById(R.id.rv_list), "销售一组");
        PersonnelZuActivity group = open(PersonnelZuActivity.class, staff);
        click(group.findViewById(android.R.id.content), "修改");
        // Built directly rather than through open(), because the test needs the controller in
        // order to recreate the activity.
        ActivityController<PersonnelZumodifyctivity> c = Robolectric.buildActivity(PersonnelZumodifyctivity.class,
                org.robolectric.Shadows.shadowOf(group).getNextStartedActivity()).setup();
        await(() -> texts(c.get()).contains("销售一组"));
        c.recreate();
        // the name field comes back from the saved state at once, the member count only with the answer
        await(() -> texts(c.get()).contains("销售一组") && texts(c.get()).contains("等1人"));
    }
}
