/*
 * Keeps the signed-in user's profile and login flag in the private "user_profile" preferences file
 * through one shared instance. init stores the preferences handle in a static field that every
 * instance method reads, so init must run first or those methods throw NullPointerException.
 * saveProfile writes the user as JSON that getUserProfie reads back, and saveLoginSatus(false)
 * wipes the whole file.
 */
package com.meldazo.base.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.meldazo.base.moudle.MenUserEntity;
import com.google.gson.Gson;

public class ProfileSpUtils {

    private static final String SP_NAME = "user_profile";
    private static final String KEY_USER = "User";
    private static final String KEY_LOGIN = "login";
    private static final String KEY_MOBILE = "MOBILE";
    private static final String KEY_PASSWORD = "PASSWORD";
    private static final String KEY_HEAD = "head_img";
    private static final String KEY_MI_PUSH = "regId";
    private static final String SP_NAME_SHOW_ADD_FRIEND_RED = "show_red_dot";
    private static final String KEY_HW_PUSH = "tmId";
    private static final String SP_PUSH_NAME = "user_push";
    private static final String SETTING_SP_NAME = "user_setting";
    private static ProfileSpUtils ourInstance;
    private static SharedPreferences sharedPreferences;
    private boolean isFirst =true;

    private ProfileSpUtils() {
    }

    /**
     * Lazily creates the single instance; the inner null check stops two threads that both saw
     * null from building two objects.
     */
    public static ProfileSpUtils getInstance() {
        if (ourInstance == null) {
            synchronized (ProfileSpUtils.class) {
                if (ourInstance == null) {
                    ourInstance = new ProfileSpUtils();
                }
            }
        }
        return ourInstance;
    }

    public static void init(Context context) {
        sharedPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns a fresh empty DataBean rather than null when no profile is stored, such as after
     * logout, so callers get an object either way.
     */
    public MenUserEntity.ResultBean.DataBean getUserProfie(){
        String content = sharedPreferences.getString(KEY_USER, "");
        if (TextUtils.isEmpty(content)){
            return new MenUserEntity.ResultBean.DataBean();
        }else{
            Gson gson = new Gson();
            return gson.fromJson(content, MenUserEntity.ResultBean.DataBean.class);
        }

    }

    public boolean isLogin() {
      return   sharedPreferences.getBoolean(KEY_LOGIN, false);
    }

    public void saveLoginSatus(boolean status) {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        // Logging out clears every key in the file, the stored profile included; Android applies
        // clear before the puts of the same editor, so the login flag written below still survives
        // as false.
        if(false == status){
            edit.clear();
        }
        edit.putBoolean(KEY_LOGIN, status).apply();
    }

    public void saveProfile(MenUserEntity.ResultBean.DataBean entity){
        Gson gson = new Gson();
        String json = gson.toJson(entity);
        sharedPreferences.edit().putString(KEY_USER,json).apply();
    }

}
