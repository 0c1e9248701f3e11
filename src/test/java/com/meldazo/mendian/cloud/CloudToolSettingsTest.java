/*
 * Reaches the tool settings from the Douyin screen's settings icon and turns one activity type
 * off. The saved flags are read from the server's mine_tool_settings row for store 1001. The
 * settings screen is then rebuilt from the same intent to check that the switches show the saved
 * state.
 */
package com.meldazo.mendian.cloud;

import android.content.Intent;
import android.widget.Switch;

import com.google.gson.JsonObject;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.wode.CloundDouyinActivity;
import com.meldazo.mendian.activity.wode.SetActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** From the Douyin tool's settings icon, an activity type is switched off, saved, and shown off on reopening. */
public class CloudToolSettingsTest extends CloudTestBase {

    @Test
    public void switchesAnActivityTypeOffAndSeesItOnReopening() {
        enter("13800000001");
        CloundDouyinActivity dy = Robolectric.buildActivity(CloundDouyinActivity.class).setup().get();
        dy.findViewById(R.id.rl_huodong).performClick();
        Intent open = shadowOf(dy).getNextStartedActivity();
        assertEquals(SetActivity.class.getName(), open.getComponent().getClassName());
        SetActivity set = Robolectric.buildActivity(SetActivity.class, open).setup().get();
        Switch fission = set.findViewById(R.id.switch2);
        // The switch is checked once the server's settings have arrived, so the test waits on it
        // before clicking.
        await(fission::isChecked);

        // Switching fission off stores "1", while fans stays "0" and its switch1 shows checked on
        // reopening. In this row, "1" therefore means off and "0" means on.
        fission.performClick();
        JsonObject saved = SERVER.data().find("mine_tool_settings", "store_id", "1001");
        await(() -> "1".equals(saved.get("fission").getAsString()));
        assertEquals("0", saved.get("fans").getAsString());

        // Reusing the same intent gives a second screen that loads the saved settings from the
        // server.
        SetActivity again = Robolectric.buildActivity(SetActivity.class, open).setup().get();
        await(((Switch) again.findViewById(R.id.switch1))::isChecked);
        assertFalse(((Switch) again.findViewById(R.id.switch2)).isChecked());
    }
}
