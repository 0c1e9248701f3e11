package com.meldazo.mendian;

/**
 * View ids that the dialogs and list rows look up under this name: the same values as R.id, as
 * constants that switch cases can use.
 */
public final class IdRes2 {
    public static final int btn_cancel = R.id.btn_cancel;
    public static final int btn_detemin = R.id.btn_detemin;
    public static final int btn_open = R.id.btn_open;
    public static final int btn_quxiao = R.id.btn_quxiao;
    public static final int et_account = R.id.et_account;
    public static final int et_name = R.id.et_name;
    public static final int iv_close = R.id.iv_close;
    public static final int iv_dea_avatar = R.id.iv_dea_avatar;
    public static final int iv_guanbi = R.id.iv_guanbi;
    public static final int rl_cus_03 = R.id.rl_cus_03;
    public static final int rl_cus_04 = R.id.rl_cus_04;
    public static final int rl_cus_05 = R.id.rl_cus_05;
    public static final int tv = R.id.tv;
    public static final int tv_cus_02 = R.id.tv_cus_02;
    public static final int tv_cus_03 = R.id.tv_cus_03;
    public static final int tv_cus_05 = R.id.tv_cus_05;
    public static final int tv_cus_06 = R.id.tv_cus_06;
}
