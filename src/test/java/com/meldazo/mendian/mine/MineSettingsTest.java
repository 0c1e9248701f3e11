/*
 * Checks that the Mine tab's settings row starts the settings activity, titled 应用设置. It then
 * checks the activity's four switches for the store's tool settings: the first two on and the last
 * two off.
 */
package com.meldazo.mendian.mine;

import android.content.Intent;
import android.widget.Switch;

import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.wode.FragmentSettingActivity;
import com.meldazo.mendian.view.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab's 设置 row opens the settings page with the store's tool switches (the Douyin tool's settings save one). */
public class MineSettingsTest extends MineTestBase {

    @Test
    public void settingsRowOpensTheStoresSwitches() {
        enter("13800000001");
        // host returns the fragment with its view created, which the getView call on the next line
        // relies on.
        MineFragment f = host(new MineFragment(null));
        f.getView().findViewById(R.id.fragment_settingpage).performClick();
        Intent open = shadowOf(f.getActivity()).getNextStartedActivity();
        assertEquals(FragmentSettingActivity.class.getName(), open.getComponent().getClassName());
        FragmentSettingActivity a = Robolectric.buildActivity(FragmentSettingActivity.class, open).setup().get();
        assertEquals("应用设置", text(a, R.id.centerTv));
        // The switches are set from a server reply, so the first one is awaited and the others are
        // checked directly.
        await(((Switch) a.findViewById(R.id.switch1))::isChecked);
        assertTrue(((Switch) a.findViewById(R.id.switch2)).isChecked());
        assertFalse(((Switch) a.findViewById(R.id.switch3)).isChecked());
        assertFalse(((Switch) a.findViewById(R.id.switch4)).isChecked());
    }
}
