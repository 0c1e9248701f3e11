package com.meldazo.personnel;

import com.meldazo.personnel.activity.PersonnelActivity;
import com.meldazo.personnel.activity.PersonnelZuActivity;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J66: the store's staff and groups. */
public class PersonnelStaffTest extends PersonnelTestBase {

    @Test
    public void showsTheStoresGroupsAndStaffAndOpensAGroup() {
        PersonnelActivity staff = openStaff();
        assertEquals(Arrays.asList("星河家居旗舰店", "新增", "销售一组", "组长:赵组长", "2人", "删除",
                "王店长(店长)", "13800000001", "李导购(店员)", "13800000002", "赵组长(组长)", "13800000003",
                "钱导购(店员)", "13800000004", "孙店长(店长)", "13800000005"), texts(staff));

        click(staff.findViewById(R.id.rv_list), "销售一组");
        PersonnelZuActivity group = open(PersonnelZuActivity.class, staff);
        await(() -> texts(group).contains("李导购(店员)"));
        assertEquals(Arrays.asList("销售一组", "修改", "赵组长(组长)", "13800000003", "李导购(店员)", "13800000002"), texts(group));
    }
}
