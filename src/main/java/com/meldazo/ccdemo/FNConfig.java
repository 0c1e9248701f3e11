package com.meldazo.ccdemo;

/**
 * Keys of the compass module's "fangnice_share" preferences and its local database.
 */
public class FNConfig {
    public static final String KEY_FANGNICE_LOGIN_TOKEN = "fangnice_login_token";
    public static final String KEY_PERSONAL_HUANXIN_ID = "personal_huanxin_id";
    public static final String KEY_PERSONAL_HUANXIN_PASSWORD = "personal_huanxin_password";
    public static final String DB_NAME_FANFNICE = "fangnice.db";
    public static final int dbVersion = 1;
}
