/*
 * Static Android helpers: an application Context stored once by init and read back by getContext,
 * plus queries on app version, form factor, Wi-Fi state, display metrics, view geometry and
 * visibility, dp/px conversion and substring checks. init must run before getContext, which
 * otherwise throws; every other method takes its Context as a parameter.
 */
package com.meldazo.mendian.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import java.io.ByteArrayInputStream;

public final class Utils {
    public final static String VIEW_INFO_EXTRA = "view_into_extra";
    /**
     * Keys under which getViewProperty stores a view's size and screen position; readers of that
     * Bundle must use these same constants.
     */
    public final static String PROPNAME_HEIGHT = "propname_height";
    public final static String PROPNAME_WIDTH = "propname_width";
    public final static String PROPNAME_SCREENLOCATION_LEFT = "propname_sreenlocation_left";
    public final static String PROPNAME_SCREENLOCATION_TOP = "propname_sreenlocation_top";

    @SuppressLint("StaticFieldLeak")
    private static Context context;

    private Utils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Keeps getApplicationContext() of the argument, so passing an Activity does not keep that
     * Activity referenced; a later call replaces the stored value.
     */
    public static void init(@NonNull Context context) {
        Utils.context =context.getApplicationContext();
    }

    public static Context getContext() {
        if (context != null) return context;
        throw new NullPointerException("u should init first");
    }

    /**
     * isPad treats a PHONE_TYPE_NONE result here as enough to call the device a tablet.
     */
    private static boolean canTelephone(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE;
    }


    /**
     * @Title: decodeImage
     * @Description: Base64图像解码
     */
    public static BitmapDrawable decodeImage(String image_str) {
        // Base64.DEFAULT accepts standard Base64 with line breaks; malformed input makes decode
        // throw IllegalArgumentException.
        byte[] bit = Base64.decode(image_str, Base64.DEFAULT);
        ByteArrayInputStream bais = new ByteArrayInputStream(bit);
        BitmapDrawable bd = new BitmapDrawable(null, bais);
        return bd;
    }



    /**
     * @Title: getAppVersion
     * @Description: 获取当前程序的版本号
     */
    public static String getAppVersion(Context context) {
        PackageManager pm = context.getPackageManager();
        PackageInfo pi;
        // Fallback returned when the lookup throws; the catch swallows every exception, so callers
        // only ever see this value instead of an error.
        String version = "1.0.0";
        try {
            pi = pm.getPackageInfo(context.getPackageName(), 0);
            version = pi.versionName;
        } catch (Exception e) {
        }
        return version;
    }

    /**
     * is Pad
     *
     * @param context context
     * @return true: yes，false: no
     */
    public static boolean isPad(Context context) {
        // True when there is no phone radio or the screen size bucket is large or xlarge; the mask
        // isolates the size bits so >= compares the size value alone.
        return !canTelephone(context) ||
                (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                        >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static Bundle getViewProperty(View view) {
        Bundle viewProperty = new Bundle();

        //获取控件在屏幕中的位置，返回的数组分别为控件左顶点的 x、y 的值
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        //将view的四个属性写入viewProperty
        viewProperty.putInt(PROPNAME_SCREENLOCATION_LEFT, location[0]); //view的左边缘在屏幕中的横坐标大小
        viewProperty.putInt(PROPNAME_SCREENLOCATION_TOP, location[1]);  //view的上边缘在屏幕中的纵坐标大小

        viewProperty.putInt(PROPNAME_WIDTH, view.getWidth());
        viewProperty.putInt(PROPNAME_HEIGHT, view.getHeight());
        // Logs the four values at error level on every call.
        Log.e("Utils",  "Left: " + location[0] + " Top: " +location[1] + " Width: " + view.getWidth() + " Height: " + view.getHeight()) ;

        return viewProperty;
    }

    /**
     * is Wi-Fi connected
     *
     * @param context context
     * @return true: yes，false: no
     */
    public static boolean isWifiConnected(Context context) {
        // Without ACCESS_WIFI_STATE this reports false rather than querying the network.
        if (context.checkCallingOrSelfPermission(android.Manifest.permission.ACCESS_WIFI_STATE) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activateNetInfo = cm.getActiveNetworkInfo();
        return activateNetInfo != null && activateNetInfo.isConnected() && activateNetInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // With no WindowManager the caller gets a DisplayMetrics holding default field values, not
        // null.
        if (null == wm) {
            return displayMetrics;
        }
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics;
    }

    /**
     * 获取 View 的可见百分比
     *
     * @param view
     * @return view 可见百分比 , -1 表示不可见
     */
    public static int getVisiblePercent(View view) {
        // Visible area as a truncated percentage of the full area, e.g. a 200x100 view whose
        // visible rect is 200x50 gives 10000 / 20000 * 100 = 50.
        if (view != null && view.isShown()) {
            int width = view.getContext().getResources().getDisplayMetrics().widthPixels;
            Rect r = new Rect();
            view.getGlobalVisibleRect(r);
            int top = r.top;
            int left = r.left;
            // A visible rect whose top is 0 or less, or whose left is at or past the screen width,
            // falls through to -1 like a hidden view.
            if (top > 0 && left < width) {
                //可见区域面积
                int s = r.width() * r.height();
                //view的总面积
                int sum = view.getWidth() * view.getHeight();

                return (int) ((double) s / (double) sum * 100.0d);
            }
        }
        return -1;
    }

    /**
     * int px 转 int dp
     *
     * @param context
     * @param f
     * @return
     */
    public static int px2dip(Context context, float f) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Divides by density and truncates, e.g. 100 px at density 3.0 gives 33.
        return (int) (f / scale);
    }

    /**
     * int dp 转 int px
     *
     * @param context
     * @param f
     * @return
     */
    public static int dip2px(Context context, float f) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Multiplies by density and truncates, e.g. 10 dp at density 2.75 gives 27, not 28.
        return (int) (f * scale);
    }


    /**
     * 判断字符串 html 包含一段字符串
     *
     * @param equalT
     * @param subStr
     * @return
     */
    public static boolean containString(String equalT, String subStr) {
        // An empty argument yields false even though "".contains("") is true; a null argument
        // throws NullPointerException.
        if (equalT.equals("") || subStr.equals("")) {
            return false;
        } else if (equalT.contains(subStr)) {
            return true;
        }
        return false;
    }




}
