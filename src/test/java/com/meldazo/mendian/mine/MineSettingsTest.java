package com.meldazo.mendian.mine;

import android.widget.Switch;

import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.wode.FragmentSettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J82: the settings page of the Mine tab shows the store's tool switches and saves a change. */
public class MineSettingsTest extends MineTestBase {

    @Test
    public void showsToolSwitchesAndSavesOne() {
        enter("13800000001");
        FragmentSettingActivity a = Robolectric.buildActivity(FragmentSettingActivity.class).setup().get();
        assertEquals("应用设置", text(a, R.id.centerTv));
        Switch fans = a.findViewById(R.id.switch1);
        Switch assemble = a.findViewById(R.id.switch3);
        await(fans::isChecked);
        assertTrue(((Switch) a.findViewById(R.id.switch2)).isChecked());
        assertFalse(assemble.isChecked());
        assertFalse(((Switch) a.findViewById(R.id.switch4)).isChecked());

        assemble.performClick();
        await(() -> "0".equals(SERVER.data().find("mine_tool_settings", "store_id", "1001").get("assemble").getAsString()));
        assertEquals("0", SERVER.data().find("mine_tool_settings", "store_id", "1001").get("fans").getAsString());
        assertEquals("1", SERVER.data().find("mine_tool_settings", "store_id", "1001").get("bargain").getAsString());
    }
}
