/*
 * Checks what the staff screen shows for the manager's store, switching store, the local search
 * and what happens on an expired login. Assertions compare texts(), the visible non-empty
 * TextViews in layout order, so they pin the exact layout: the store header, the groups with
 * leader and head count, then each person with their phone. The group screen's search is checked
 * across a reload on resume.
 */
package com.meldazo.personnel;

import android.os.Looper;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.meldazo.personnel.activity.PersonnelActivity;
import com.meldazo.personnel.activity.PersonnelZuActivity;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The store's staff and groups. */
public class PersonnelStaffTest extends PersonnelTestBase {

    @Test
    public void showsTheStoresGroupsAndStaffAndOpensAGroup() {
        PersonnelActivity staff = openStaff();
        // Group 销售一组 comes first with its leader and count, then every person in order as
        // name(role) and phone.
        assertEquals(Arrays.asList("星河家居旗舰店", "新增", "销售一组", "组长:赵组长", "2人", "删除",
                "王店长(店长)", "13800000001", "李导购(店员)", "13800000002", "赵组长(组长)", "13800000003",
                "钱导购(店员)", "13800000004", "孙店长(店长)", "13800000005"), texts(staff));

        click(staff.findViewById(R.id.rv_list), "销售一组");
        PersonnelZuActivity group = open(PersonnelZuActivity.class, staff);
        await(() -> texts(group).contains("李导购(店员)"));
        // The group screen lists its leader, then its member.
        assertEquals(Arrays.asList("销售一组", "修改", "赵组长(组长)", "13800000003", "李导购(店员)", "13800000002"), texts(group));
    }

    @Test
    public void switchesStoreAndSearchesItsListLocally() {
        PersonnelActivity staff = openStaff();
        // The store dialog's list comes from the server; pickFromList retries until it holds this
        // store.
        pickFromList(staff.findViewById(R.id.centerTv), "星河家居城南店");
        await(() -> texts(staff).contains("周导购(店员)"));
        // 城南组 has no leader, shown as — —; 王店长 is listed in this store too.
        assertEquals(Arrays.asList("星河家居城南店", "新增", "城南组", "组长:— —", "1人", "删除",
                "王店长(店长)", "13800000001", "周导购(店员)", "13800000006"), texts(staff));
        ((TextView) staff.findViewById(R.id.et_goods_weiyima)).setText("周");
        // The search filters the loaded rows without a request, so idling the main looper is
        // enough.
        shadowOf(Looper.getMainLooper()).idle();
        // While searching, the groups are hidden and the typed 周 shows among the texts.
        assertEquals(Arrays.asList("星河家居城南店", "新增", "周", "周导购(店员)", "13800000006"), texts(staff));
    }

    @Test
    public void theGroupScreenKeepsItsSearchWhenShownAgain() {
        PersonnelActivity staff = openStaff();
        click(staff.findViewById(R.id.rv_list), "销售一组");
        PersonnelZuActivity group = open(PersonnelZuActivity.class, staff);
        await(() -> texts(group).contains("赵组长(组长)"));
        // This screen too asks for the list on create and on resume; both answers are let in before the search.
        await(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        ((TextView) group.findViewById(R.id.et_goods_weiyima)).setText("李");
        await(() -> !texts(group).contains("赵组长(组长)"));
        // as when the member was renamed on the screen opened from here, which then closes
        SERVER.data().find("staff", "uuid", "u2001").addProperty("user_name", "李金牌");
        // Resuming reloads the group's members from the server, where the name has been changed.
        resume(group);
        await(() -> texts(group).contains("李金牌(店员)"));
        // The reloaded list still obeys the search 李, so only the renamed member is shown.
        assertEquals(Arrays.asList("销售一组", "修改", "李", "李金牌(店员)", "13800000002"), texts(group));
    }

    @Test
    public void anExpiredLoginGetsTheServersMessageAndNoList() {
        // The token the app sends no longer matches the user's stored one.
        SERVER.data().find("users", "uuid", "u1001").addProperty("access_token", "tk-replaced");
        // callFromMine, because openStaff would wait for a list that never comes.
        PersonnelActivity staff = callFromMine();
        await(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(texts(staff).contains("李导购(店员)"));
    }
}
