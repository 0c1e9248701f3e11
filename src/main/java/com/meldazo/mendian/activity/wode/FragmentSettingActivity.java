package com.meldazo.mendian.activity.wode;

/**
 * The settings page that the Mine tab's 设置 row opens: the app settings page SetActivity (应用设置),
 * under the name the Mine tab uses.
 */
public class FragmentSettingActivity extends SetActivity {
}
