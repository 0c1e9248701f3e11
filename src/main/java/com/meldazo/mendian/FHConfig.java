/*
 * String constants used as lookup keys for values the app keeps, such as the user, store, login,
 * push token and access token. Code elsewhere must use the exact string value, not the field name.
 */
package com.meldazo.mendian;

/**
 * The fields are public static but not final, so any code can reassign a key at runtime, and every
 * later read sees the new string.
 */
public class FHConfig {

    /*********************************key配置***************************************/

    public static String KEY_USER_UID = "user_uid";

    /**
     * These three keys differ only in their final digit, so a typo in the digit silently reads or
     * writes a different entry.
     */
    public static String KEY_OPTIONS1 = "options1";
    public static String KEY_OPTIONS2 = "options2";
    public static String KEY_OPTIONS3 = "options3";
    public static String KEY_LDX_CODE = "ldx_code";
    public static String KEY_HAVE_LOGIN = "have_login";
    public static String KEY_IS_STORE = "is_store";
    /**
     * The stored string differs from the field name, and lookups use the string.
     */
    public static String IDENFINE = "inenfine";
    /**
     * 引用码
     */
    public static String KEY_REFER_CODE = "refer_code";
    /**
     * The value lacks the "refer_" prefix that the field name suggests.
     */
    public static String KEY_REFER_PCID = "pcid";
    /**
     * The value ends in "1". Anything stored under "task_id" would not be found by this key.
     */
    public static String KEY_REFER_TASKID = "task_id1";
    public static String KEY_USER_XI_KE = "user_xike";
    public static String KEY_USER_TYPE = "user_type";

    public static String KEY_VERSION = "version";

    public static String KEY_USER_HEAD_IMG = "user_head_img";
    public static String KEY_USER_NICK_NAME = "user_nick_name";
    /**
     * 抖店链接
     */
    public static String KEY_DOUYIN_LINK = "douyin_link";
    public static String KEY_USER_PHONE = "user_phone";

    /**
     * 店铺id
     */
    public static String KEY_STORE_ID = "store_id";
    public static String KEY_USER_STORE_NAME = "user_store_name";
    /**
     * 是否同意用户协议
     */
    public static String KEY_AGREE = "is_agreen";
    /**
     * 省市区
     */
    public static String KEY_CHENGSHI = "chengshi";
    /**
     * Changing any value here stops matching data saved under the old string, while renaming the
     * field is harmless.
     */
    public static String KEY_CLOUND_CODE = "clound_code";
    public static String KEY_U_PUSH_TOKEN_VALUE = "u_push_token_value";

    public static String KEY_MESSAGE_NUMBER = "message_num";

    public static String KEY_TIME_SORT = "time_sort";
    /**
     * 定位选择
     **/
    public static String KEY_LOCATION = "is_location";
    /**
     * This key is "is_time", which is distinct from KEY_TIME_SORT's "time_sort".
     */
    public static String KEY_TIME = "is_time";
    /**
     * access_token *
     */
    public static String KEY_ACCESS_TOKEN = "access_token";

    /**
     * Part of this string is uppercase, and string keys compare case-sensitively, so
     * "user_birthday" would be a different key.
     */
    public static String KEY_USER_BIRTHDAY = "user_BIRTHDAY";
    public static String KEY_RECOMMEND = "recommend";
    //工作总结
    public static String KEY_WORK_IMPLOVE = "work_implove";
    public static String KEY_WORK_SUMMARY = "work_summary";
    /**
     * This string has a capital R, and the same case rule applies to it.
     */
    public static String KEY_IS_REFRESH = "is_Refresh";
    /**
     * This is a separate entry from KEY_USER_TYPE ("user_type"), so the two can hold different
     * values.
     */
    public static String KEY_USER_TYPE_TWO = "user_type_two";
}
