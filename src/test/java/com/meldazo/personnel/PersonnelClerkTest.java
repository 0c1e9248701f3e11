/*
 * Drives the staff form, in add and edit mode, through the PersonnelTestBase helpers and checks
 * both the shown rows and the server's records afterwards. Each step must follow the screen order,
 * because open() asserts that the expected activity is the one started last. Pickers hand back
 * their choice only through returnResult. resume() makes an earlier screen reload, as it would
 * when the screen above it closes.
 */
package com.meldazo.personnel;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.meldazo.personnel.activity.PersonnelActivity;
import com.meldazo.personnel.activity.PersonnelSelectActivity;
import com.meldazo.personnel.activity.PersonnelZuActivity;
import com.meldazo.personnel.activity.PersonneltwoActivity;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Add or edit a staff member. */
public class PersonnelClerkTest extends PersonnelTestBase {

    @Test
    public void addsAGroupLeaderToAGroup() {
        // openStaff returns only after the list is shown and both of its opening requests have
        // finished.
        PersonnelActivity staff = openStaff();
        click(staff.findViewById(android.R.id.content), "新增");
        clickInDialog("新增人员");
        PersonneltwoActivity add = open(PersonneltwoActivity.class, staff);
        ((android.widget.TextView) add.findViewById(R.id.et_name)).setText("吴组长");
        ((android.widget.TextView) add.findViewById(R.id.et_phone)).setText("13900000009");
        // The 职位 row opens a dialog; 组长 is a position that may pick a group, unlike 店长 in the next
        // test.
        click(add.findViewById(R.id.rl_select), "职位");
        clickInDialog("组长");
        click(add.findViewById(R.id.rl_select_zu), "所属组");
        PersonnelSelectActivity pick = open(PersonnelSelectActivity.class, add);
        // The picker loads its groups from the server, so the row is awaited before it is clicked.
        await(() -> texts(pick).contains("销售一组"));
        click(pick.findViewById(R.id.rv_list), "销售一组");
        // The confirm label carries the count of ticked rows, so after one tick it reads 确认(1).
        click(pick.findViewById(android.R.id.content), "确认(1)");
        // Destroys the picker, delivers its result to the form and idles the main looper, so the
        // chosen group is already shown on the next line.
        returnResult(add, pick);
        // The comparison is exact, so the two trailing spaces after the group name matter.
        assertEquals(Arrays.asList("新增人员", "确认", "姓名", "吴组长", "电话", "13900000009", "职位", "组长", "所属组", "销售一组  "), texts(add));

        click(add.findViewById(android.R.id.content), "确认");
        // the success dialog comes once the answer is handled
        await(() -> ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("确定"));
        clickInDialog("确定");
        assertTrue(add.isFinishing());
        // The new clerk is looked up by phone, since the server assigns the uuid.
        JsonObject clerk = SERVER.data().find("staff", "phone_number", "13900000009");
        // The same stored position code the transfer test expects after picking 组长.
        assertEquals("19", clerk.get("position").getAsString());
        // Group 1 is 销售一组; the new uuid must sit in its zz array, which holds a group's leaders.
        assertTrue(SERVER.data().find("staff_groups", "group_id", "1").getAsJsonArray("zz").contains(clerk.get("uuid")));
        resume(staff);
        // The list reloads on resume; the group's head count rises from 2人 to 3人.
        await(() -> texts(staff).contains("吴组长(组长)"));
        assertTrue(texts(staff).contains("3人"));
    }

    @Test
    public void theFormChecksNameAndPhoneAndTheServerRefusesAKnownPhone() {
        PersonnelActivity staff = openStaff();
        click(staff.findViewById(android.R.id.content), "新增");
        clickInDialog("新增人员");
        PersonneltwoActivity add = open(PersonneltwoActivity.class, staff);
        assertToastOnConfirm(add, "确认", "请输入姓名");
        ((TextView) add.findViewById(R.id.et_name)).setText("吴导购");
        assertToastOnConfirm(add, "确认", "请输入电话");
        ((TextView) add.findViewById(R.id.et_phone)).setText("1390000");
        // A seven-digit number is refused on the form, before any request.
        assertToastOnConfirm(add, "确认", "请输入正确的电话号码");
        click(add.findViewById(R.id.rl_select), "职位");
        clickInDialog("店长");
        click(add.findViewById(R.id.rl_select_zu), "所属组");
        // With 店长 chosen, the group row answers with a toast instead of a picker.
        assertEquals("店长不能选组", ShadowToast.getTextOfLatestToast());

        ((TextView) add.findViewById(R.id.et_phone)).setText("13800000002");
        click(add.findViewById(android.R.id.content), "确认");
        // 13800000002 already belongs to 李导购, so the refusal comes from the server's answer and
        // must be awaited.
        await(() -> "该手机号已是本店员工".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
        // The staff table keeps its 7 rows: nothing was added.
        assertEquals(7, SERVER.data().list("staff").size());
    }

    @Test
    public void editsAMemberFromTheGroupScreenKeepingTheirGroup() {
        PersonnelActivity staff = openStaff();
        click(staff.findViewById(R.id.rv_list), "销售一组");
        PersonnelZuActivity group = open(PersonnelZuActivity.class, staff);
        await(() -> texts(group).contains("李导购(店员)"));
        click(group.findViewById(R.id.rv_list), "李导购(店员)");
        clickInDialog("编辑");
        PersonneltwoActivity edit = open(PersonneltwoActivity.class, group);
        // In edit mode the title and button change, and every field, the group included, comes
        // filled from the member.
        assertEquals(Arrays.asList("修改信息", "保存", "姓名", "李导购", "电话", "13800000002", "职位", "店员", "所属组", "销售一组  "), texts(edit));
        ((TextView) edit.findViewById(R.id.et_name)).setText("李金牌");
        click(edit.findViewById(android.R.id.content), "保存");
        clickInDialog("修改");
        // The form closes only after the save's answer, so this is awaited.
        await(edit::isFinishing);
        assertEquals("李金牌", SERVER.data().find("staff", "uuid", "u2001").get("user_name").getAsString());
        resume(group);
        await(() -> texts(group).contains("李金牌(店员)"));
    }

    private static void assertToastOnConfirm(PersonneltwoActivity form, String button, String toast) {
        // The toast is read straight after the click with no wait, so these checks rely on the
        // form validating before it sends anything.
        click(form.findViewById(android.R.id.content), button);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }
}
