/*
 * Bundles helpers that screens share: logging under one tag, building OkHttp request bodies and
 * requests from plain objects, reading and writing values in one private SharedPreferences file,
 * and showing dialogs, toasts and animated discount pop-ups. The constructor opens the preferences
 * file, the network manager and the database helper that later calls rely on, so a Context is
 * needed up front. Most UI helpers wrap their work in a Handler bound to the context's main looper
 * and send it an empty message, so the caller may be on a worker thread while the views are built
 * on the main thread. A typical request path flattens an object with AbMathUtil.objToHash, turns
 * the map into a form or JSON body, then passes it to changeRequest, which adds the bearer token
 * read from the preferences.
 */
package com.meldazo.ccdemo;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.meldazo.ccdemo.net.AbMathUtil;
import com.meldazo.ccdemo.net.NetworkManager;
import com.meldazo.ccdemo.net.OkHttpUtil;
import com.meldazo.ccdemo.util.AbStrUtil;
import com.meldazo.ccdemo.util.ScrollNumber;
import com.meldazo.ccdemo.view.RandomTextView;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.util.Map;

@SuppressLint("DefaultLocale")
public class AbActivity {

    /**
     * One tag for all the LogD/V/E/I/W wrappers, so filtering logcat by it shows every message
     * this helper writes.
     */
    private String TAG = "cb";


    public AbFangNiceDBOperation mAbMeiJiaDBOperation;

    /**
     * Opened in the constructor; changeRequest reads the login token from it and the HuanXin
     * accessors read and write the id and password in it.
     */
    public SharedPreferences abSharedPreferences;
    public NetworkManager mNetwork;
    private Context mContext;
    public ProgressDialog mProgressDialog;

    private View mCenterDialogView = null;
    private Dialog mCenterDialog;
    private View mBottomDialogView = null;
    private Dialog mBottomDialog;
    public LayoutInflater mInflater;
    public String mProgressMessage = "请稍候...";



    public void LogD(String msg) {
        Log.d(TAG, msg);
    }

    public void LogV(String msg) {
        Log.v(TAG, msg);
    }

    public void LogE(String msg) {
        Log.e(TAG, msg);
    }

    public void LogI(String msg) {
        Log.i(TAG, msg);
    }

    public void LogW(String msg) {
        Log.w(TAG, msg);
    }

    /**
     * Opens "fangnice_share" in private mode. changeRequest and the HuanXin accessors all use this
     * one instance, so they only work after construction.
     */
    public AbActivity(Context context) {
        mNetwork = new NetworkManager(context);
        abSharedPreferences = context.getSharedPreferences("fangnice_share",
                context.MODE_PRIVATE);
        mAbMeiJiaDBOperation = new AbFangNiceDBOperation();

    }

    /**
     * Builds a platform AlertDialog on the main looper. A button is added only when its label is
     * non-null and non-empty, so a null negString gives a one-button dialog; cancle decides
     * whether back or an outside tap closes it. Each button dismisses the dialog first, then calls
     * selYesDeal or selNoDeal, which do nothing here, so a subclass overrides them to react to the
     * choice.
     */
    public void showAlertDialog(final Context context, final String title, final String msg,
                                final String posString, final String negString, final boolean cancle) {
        new Handler(context.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(title);
                builder.setCancelable(cancle);
                builder.setMessage(msg);
                if (posString != null && !"".equals(posString)) {
                    builder.setPositiveButton(posString, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            selYesDeal();
                        }
                    });
                }
                if (negString != null && !"".equals(negString)) {
                    builder.setNegativeButton(negString, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            selNoDeal();
                        }
                    });
                }
                builder.create().show();
            }
        }.sendEmptyMessage(0);

    }

    public void selYesDeal(){};

    public void selNoDeal(){};
    /**
     * Starts the LoadingDialog activity with title and message as the "title" and "message"
     * extras.
     */
    public void startLoadAlertDialog(final Context context, final String title, final String msg) {
        new Handler(context.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                context.startActivity(
                        new Intent(context, LoadingDialog.class).putExtra(
                                "title", title).putExtra("message", msg));
            }
        }.sendEmptyMessage(0);

    }
    /**
     * Same as the three-argument form, but also puts the "cancle" flag as an extra.
     */
    public void startLoadAlertDialog(final Context context, final String title, final String msg,final boolean cancle) {
        new Handler(context.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                context.startActivity(
                        new Intent(context, LoadingDialog.class).putExtra(
                                "title", title).putExtra("message", msg).putExtra("cancle", cancle));
            }
        }.sendEmptyMessage(0);

    }

    /**
     * Asks ActivityManager to pop the activity that LoadingDialog.getActivity() returns. The
     * message is sent with a one-second delay on the same main looper, so a stop issued right
     * after a start is still handled after that start's message.
     */
    public void stopLoadAlertDialog(final Context context) {
        new Handler(context.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                ActivityManager.getInstance().popOneActivity(
                        LoadingDialog.getActivity());
            }
        }.sendEmptyMessageDelayed(0, 1 * 1000);
    }

    /**
     * Shows a CustomDialog whose positive button runs the caller's listener; the cancel button
     * only dismisses.
     */
    public void dialogRechargeOpen(final Context context, final String title, final String message, final DialogInterface.OnClickListener listener) {
        new Handler(context.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                CustomDialog.Builder builder = new CustomDialog.Builder(context);
                builder.setMessage(message);
                builder.setTitle(title);
                builder.setPositiveButton("充值", listener);
                builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        }.sendEmptyMessage(0);
    }

    /**
     * Same two-button pattern as dialogRechargeOpen, but with the platform AlertDialog and a
     * confirm button wired to listener.
     */
    public void dialogOpen(final Context context, String title, String message,
                           final DialogInterface.OnClickListener listener) {
        new Handler(context.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage(message);
                builder.setTitle(title);
                builder.setPositiveButton("确认", listener);
                builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        }.sendEmptyMessage(0);
    }

    /**
     * CustomDialog version of dialogOpen: the confirm button runs listener and cancel only
     * dismisses.
     */
    public void dialogCustomOpen(final Context context, String title, String message,
                                 final DialogInterface.OnClickListener listener) {
        new Handler(context.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                CustomDialog.Builder builder = new CustomDialog.Builder(context);
                builder.setMessage(message);
                builder.setTitle(title);
                builder.setPositiveButton("确定", listener);
                builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        }.sendEmptyMessage(0);
    }

    /**
     * DiDiDialog with a title and one acknowledgement button wired to listener; the negative
     * button is given a null label and only dismisses.
     */
    public void dialogCustomDiDi(final Context context, String title, String message,
                                 final DialogInterface.OnClickListener listener) {
        new Handler(context.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                DiDiDialog.Builder builder = new DiDiDialog.Builder(context);
                builder.setTitle(title);
                builder.setPositiveButton("我知道了", listener);
                builder.setNegativeButton(null, new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        }.sendEmptyMessage(0);
    }

    /**
     * Writes a flat JSON object in which every value is a JSON string, whatever its type. For
     * example {a=1, b=x"y} becomes {"a":"1","b":"x\"y"}. A null value becomes the string "null",
     * keys are not escaped, and the output order follows the map's iteration order. A null or
     * empty map returns the bare text null.
     */
    public static String simpleMapToJsonStr(Map<String, Object> data){
        if(data==null||data.isEmpty()){return "null";}
        String json = "{";
        for(Object key:data.keySet()){
            json+="\""+key+"\":\""+escapeJsonValue(String.valueOf(data.get(key)))+"\",";
        }
        // The map is non-empty at this point, so the loop has left exactly one trailing comma for
        // this substring to remove.
        json = json.substring(0, json.length()-1);
        json += "}";
        return json;
    }

    /**
     * Backslashes are doubled before quotes are escaped; in the other order the backslash added in
     * front of each quote would be doubled again. For example a"b\ becomes a\"b\\.
     */
    private static String escapeJsonValue(String value) {
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }


    /**
     * Flattens the object's fields with AbMathUtil.objToHash and sends them as a JSON body through
     * simpleMapToJsonStr, so all values arrive as strings. An object with no fields gives the body
     * null. The JSON text is logged at error level.
     */
    public RequestBody changeRequestAllBodyToJsonZJ(Object object)
            throws IllegalAccessException {
        Map<String, Object> hash = AbMathUtil.objToHash(object);
        String json = simpleMapToJsonStr(hash);
        LogE("json = " + json);
        return RequestBody.create(OkHttpUtil.JSON, json);
    }

    /**
     * Builds the same JSON body as changeRequestAllBodyToJsonZJ, by the same steps.
     */
    public RequestBody changeRequestAllBodyToJson(Object object)
            throws IllegalAccessException {
        Map<String, Object> hash = AbMathUtil.objToHash(object);
        String json = simpleMapToJsonStr(hash);
        LogE("json = " + json);

        return RequestBody.create(OkHttpUtil.JSON, json);
    }

    /**
     * Form-encodes every field except backListIndex. Values go through String.valueOf, so a null
     * field is sent as the text "null" rather than left out.
     */
    public RequestBody changeRequestAllBody(Object object)
            throws IllegalAccessException {
        Map<String, Object> hash = AbMathUtil.objToHash(object);
        FormEncodingBuilder builder = new FormEncodingBuilder();
        for (Object o : hash.keySet()) {
            String key = o.toString();
            if (key.equals("backListIndex")) {
                continue;
            }
            String value = String.valueOf(hash.get(key));
            LogI("key  =  " + key + "    value   = " + value);
            builder.add(key, value);
        }
        return builder.build();
    }

    /**
     * Builds a POST with the stored login token as a bearer Authorization header. When no token
     * has been saved, the preference default of "" gives the header "Bearer " with nothing after
     * it.
     */
    public Request changeRequest(String url, RequestBody body)
            throws IllegalAccessException {
        String token = abSharedPreferences.getString(FNConfig.KEY_FANGNICE_LOGIN_TOKEN, "");

        return new Request.Builder()
                .header("Authorization", "Bearer " + token)
                .url(url)
                .post(body)
                .build();
    }

    /**
     * Same header rule as the POST form, but with no body, so OkHttp's builder keeps its default
     * GET method.
     */
    public Request changeRequest(String url)
            throws IllegalAccessException {
        String token = abSharedPreferences.getString(FNConfig.KEY_FANGNICE_LOGIN_TOKEN, "");
        Request request = new Request.Builder()
                .header("Authorization", "Bearer " + token)
                .url(url)
                .build();
        return request;
    }

    /**
     * Like changeRequestAllBody, but it also drops values that are empty or the text "null". For
     * example, a map with name=a, age=null and backListIndex=2 yields the form body name=a only.
     */
    public RequestBody changeRequestBody(Object object)
            throws IllegalAccessException {
        Map<String, Object> hash = AbMathUtil.objToHash(object);
        FormEncodingBuilder builder = new FormEncodingBuilder();
        for (Object o : hash.keySet()) {
            String key = o.toString();
            if (key.equals("backListIndex")) {
                continue;
            }
            String value = String.valueOf(hash.get(key));
            LogI("key  =  " + key + "    value   = " + value);
            if (!AbStrUtil.isEmpty(value) && !value.equals("null")) {
                builder.add(key, value);
            }
        }
        return builder.build();
    }

    /**
     * Same behavior as showToast(Context, String). The "" + name concatenation turns a null name
     * into the text "null" instead of passing null to Toast.
     */
    public void showToastFailure(final Context context, final String name) {
        new Handler(context.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                Toast.makeText(context, "" + name, Toast.LENGTH_SHORT).show();
            }
        }.sendEmptyMessage(0);
    }

    public void showToast(final Context context, final String name) {
        new Handler(context.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                Toast.makeText(context, "" + name, Toast.LENGTH_SHORT).show();
            }
        }.sendEmptyMessage(0);
    }

    /**
     * Resolves the resource text inside the main-looper handler, then shows it as a short toast.
     */
    public void showToast(final Context context, final int resource) {
        new Handler(context.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                Toast.makeText(context, "" + context.getResources().getText(resource), Toast.LENGTH_SHORT).show();
            }
        }.sendEmptyMessage(0);
    }

    /**
     * A dialog with no buttons, so only back or an outside tap can close it.
     */
    public void dialogOpen(final Context context, String title, String message) {
        new Handler(context.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage(message);
                builder.setTitle(title);
                builder.create().show();
            }
        }.sendEmptyMessage(0);
    }

    /**
     * Maps the codes "0" to "10" and "999" to their Chinese labels; any other code returns "".
     * houseType must not be null, because equals is called on it.
     */
    public String getStringHouseType(String houseType) {
        String result = "";
        if (houseType.equals("0")) {
            result = "住宅";
        } else if (houseType.equals("1")) {
            result = "商住";
        } else if (houseType.equals("2")) {
            result = "商铺";
        } else if (houseType.equals("3")) {
            result = "公寓";
        } else if (houseType.equals("4")) {
            result = "写字楼";
        } else if (houseType.equals("5")) {
            result = "厂房";
        } else if (houseType.equals("6")) {
            result = "别墅";
        } else if (houseType.equals("7")) {
            result = "仓库";
        } else if (houseType.equals("8")) {
            result = "地皮";
        } else if (houseType.equals("9")) {
            result = "车位";
        } else if (houseType.equals("10")) {
            result = "酒店";
        } else if (houseType.equals("999")) {
            result = "其他";
        }
        return result;
    }
    /**
     * Returns the saved HuanXin id, or "" when none was saved; neither argument changes the
     * lookup.
     */
    public String getHuanXinUserName(Context context, String userName){
        String result = abSharedPreferences.getString(FNConfig.KEY_PERSONAL_HUANXIN_ID,"");
        return result;
    }

    /**
     * commit() writes to disk synchronously and blocks the caller until the write finishes.
     */
    public void setHuanXinUserName(Context context, String userName){
        abSharedPreferences.edit().putString(FNConfig.KEY_PERSONAL_HUANXIN_ID,userName).commit();
    }
    /**
     * Returns the saved HuanXin password, or "" when none was saved.
     */
    public String getHuanXinPassword(Context context, String userName){
        String result = abSharedPreferences.getString(FNConfig.KEY_PERSONAL_HUANXIN_PASSWORD,"");
        return result;
    }

    public void setHuanXinPassword(Context context, String password){
        abSharedPreferences.edit().putString(FNConfig.KEY_PERSONAL_HUANXIN_PASSWORD,password).commit();
    }
    /**
     * An empty phone number shows a toast and returns without starting anything. Otherwise it
     * opens the SMS composer through ACTION_SENDTO with an smsto: URI. The toast and startActivity
     * run directly on the calling thread, unlike the handler-based helpers.
     */
    public void sendSMS(Context context, String phone){
        if(AbStrUtil.isEmpty(phone)){
            Toast.makeText(context,"该经纪人暂无电话",Toast.LENGTH_SHORT).show();
            return;
        }
        String smsToUri = "smsto:" + phone;
        Uri smsUri = Uri.parse(smsToUri);
        Intent shortMsgIntent = new Intent(
                android.content.Intent.ACTION_SENDTO, smsUri);
        context.startActivity(shortMsgIntent);
    }

    /**
     * Shows a discount as rolling digits in ScrollNumber views. The text is first padded to two
     * decimals, then split into single digits, and each digit view is set to its value on its own
     * delay. Whether the value has one or two digits before the dot decides which views are used.
     */
    public void dialogDiscount(final Context context, String tv) {
        new Handler(context.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                View view = LayoutInflater.from(context).inflate(R.layout.dialog_view, null);
                final ScrollNumber mSNtv = (ScrollNumber) view.findViewById(R.id.scroll_number);
                final ScrollNumber mSNtv1 = (ScrollNumber) view.findViewById(R.id.scroll_number1);
                final ScrollNumber mSNtv2 = (ScrollNumber) view.findViewById(R.id.scroll_number2);
                final ScrollNumber mSNtv0 = (ScrollNumber) view.findViewById(R.id.scroll_number0);

                builder.setView(view);
                String tvNumber = tv;
                Log.i("后台数据错,拿到的实际折扣3，应该为3.00", tvNumber);
                String str;
                // Pad the value to two decimals before splitting it into digits: "3" becomes
                // "3.00", "85" becomes "85.00", "8.5" becomes "8.50", "85.5" becomes "85.50", and
                // "8.55" is kept as it is.
                if (tvNumber.length() == 1) {
                    str = tvNumber + ".00";
                } else if (tvNumber.length() == 2) {
                    str = tvNumber + ".00";
                } else if (tvNumber.length() == 3 || (tvNumber.length() == 4 && tvNumber.charAt(2) == '.')) {
                    str = tvNumber + "0";
                } else {
                    str = tvNumber;
                }
                // A five-character value with '.' at index 2, such as "85.00", has a two-digit
                // whole part, so the extra tens view mSNtv0 is shown. Each of the four digits is
                // then parsed from its own index: 0, 1, 3 and 4.
                if (str.length() == 5 && String.valueOf(str.charAt(2)).equals(".")) {
                    mSNtv0.setVisibility(View.VISIBLE);
                    final int i0 = Integer.parseInt(str.substring(0, 1));//十位
                    final int i = Integer.parseInt(str.substring(1, 2));//个位
                    final int i1 = Integer.parseInt(str.substring(3, 4));//小数点后第一位
                    final int i2 = Integer.parseInt(str.substring(4, 5));//小数点后第二位

                    builder.create().show();
                    mSNtv0.setNumber(0, 110, 100);
                    // Created inside handleMessage, which runs on the main looper, so this
                    // no-argument Handler binds to that looper.
                    android.os.Handler handler = new android.os.Handler() {
                    };
                    // The digits settle at staggered times: ones at 200 ms, first decimal at 400
                    // ms, second decimal at 600 ms. The tens view, first set with 110, gets its
                    // real digit last, at 1400 ms.
                    handler.postDelayed(new java.lang.Runnable() {
                        @Override
                        public void run() {
                            mSNtv0.setNumber(0, i0, 100);
                        }
                    }, 1400);
                    handler.postDelayed(new java.lang.Runnable() {
                        @Override
                        public void run() {
                            mSNtv.setNumber(0, i, 100);
                        }
                    }, 100 * 2);
                    handler.postDelayed(new java.lang.Runnable() {
                        @Override
                        public void run() {
                            mSNtv1.setNumber(0, i1, 100);
                        }
                    }, 100 * 4);
                    handler.postDelayed(new java.lang.Runnable() {
                        @Override
                        public void run() {
                            mSNtv2.setNumber(0, i2, 100);
                        }
                    }, 100 * 6);
                } else {
                    // Otherwise str is read as one whole digit, a dot and two decimals. For
                    // example, "8.50" gives 8, 5 and 0 from indices 0, 2 and 3, and mSNtv0 keeps
                    // the visibility set in the layout.
                    final int i = Integer.parseInt(str.substring(0, 1));
                    final int i1 = Integer.parseInt(str.substring(2, 3));
                    final int i2 = Integer.parseInt(str.substring(3, 4));
                    builder.create().show();
                    mSNtv.setNumber(0, 110, 100);
                    android.os.Handler handler = new android.os.Handler() {
                    };
                    // The whole digit, first set with 110, lands last at 1400 ms, after the
                    // decimals at 200 ms and 400 ms.
                    handler.postDelayed(new java.lang.Runnable() {
                        @Override
                        public void run() {
                            mSNtv.setNumber(0, i, 100);
                        }
                    }, 1400);
                    handler.postDelayed(new java.lang.Runnable() {
                        @Override
                        public void run() {
                            mSNtv1.setNumber(0, i1, 100);
                        }
                    }, 100 * 2);
                    handler.postDelayed(new java.lang.Runnable() {
                        @Override
                        public void run() {
                            mSNtv2.setNumber(0, i2, 100);
                        }
                    }, 100 * 4);
                }

            }
        }.sendEmptyMessage(0);

    }

    /**
     * Shows the discount with two RandomTextView animations, one for the part before the dot and
     * one for the part after. The dialog is shown before the text is set and the animations start.
     */
    public void dialogDiscountScroll(final Context context, String tv) {
        new Handler(context.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                View view = LayoutInflater.from(context).inflate(R.layout.dialog_discount_view, null);
                final RandomTextView mSNtv = (RandomTextView) view.findViewById(R.id.scroll_number);
                final RandomTextView mSNtv1 = (RandomTextView) view.findViewById(R.id.scroll_number1);
                TextView tvDian = (TextView) view.findViewById(R.id.tv_dian);
                builder.setView(view);
                builder.create().show();
                // Splits at the first dot, so "8.5" puts "8" in mSNtv and "5" in mSNtv1.
                if (tv.contains(".")) {
                    int startIndex = tv.indexOf(".");
                    String tv1 = tv.substring(0, startIndex);
                    String tv2 = tv.substring(startIndex + 1, tv.length());
                    mSNtv.setText(tv1);
                    mSNtv1.setText(tv2);

                    mSNtv.setPianyilian(2);
                    mSNtv1.setPianyilian(2);
                    mSNtv.start();
                    mSNtv1.start();
                } else {
                    // With no dot, as in "9", the dot and the first view are hidden and the whole
                    // value is animated in mSNtv1 alone.
                    tvDian.setVisibility(View.GONE);
                    mSNtv.setVisibility(View.GONE);
                    mSNtv1.setText(tv);
                    mSNtv1.setPianyilian(2);
                    mSNtv1.start();
                }
            }
        }.sendEmptyMessage(0);

    }

}
