/*
 * Formats money to two decimals, reads the app version code, and reads or writes text and paint
 * flags on text widgets, falling back to nothing for other views. The format-resource setText
 * overloads build a string and pass it down to setText(view, text), which supplies an empty
 * fallback to the three-argument setText. get caches child lookups inside a view's tag.
 */
package com.meldazo.mendian.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

/**
 * It's  Basic tool set
 */

public class XTools {

   /**
    * Double.valueOf throws on null or non-numeric input; "%.2f" rounds to two decimals, e.g.
    * "3.456" gives "3.46" and "12" gives "12.00", using the default locale's separator.
    */
   public static String formatMoney(String money){
       //保留两位小数点
       String finalMoney = String.format("%.2f", Double.valueOf(money));
       return finalMoney;
   }

    /**
     * Returns 0 when the package manager cannot find this app's package.
     */
    public static int getAppCode(Context context) {
        // 获取packagemanager的实例
        PackageManager packageManager = context.getPackageManager();
        // getPackageName()是当前应用的包名，0表示不获取额外信息
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            int currentVersionCode = packInfo.versionCode;
            return currentVersionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * Button, CheckBox, RadioButton and EditText are TextView subclasses; any other view, or null,
     * yields the empty string.
     */
    public static String getText(View view) {
        String text = "";
        if (view instanceof TextView) {
            text = ((TextView) view).getText().toString();
        } else if (view instanceof Button) {
            text = ((Button) view).getText().toString();
        }else if (view instanceof CheckBox) {
            text = ((CheckBox) view).getText().toString();
        }else if (view instanceof RadioButton) {
            text = ((RadioButton) view).getText().toString();
        }else if (view instanceof EditText) {
            text = ((EditText) view).getText().toString();
        }
        return text;
    }

        /**
         * 标记文本文字删除线
         * @param view
         */
        public static void setDeleteline(View view){
            // setFlags replaces every paint flag with strike-through alone, clearing anti-aliasing
            // and any underline, so setAntiAlias runs afterward to restore smoothing.
            if (view instanceof TextView) {
                ((TextView) view).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                ((TextView) view).getPaint().setAntiAlias(true);//设置抗锯齿
            } else if (view instanceof Button) {
                ((Button) view).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                ((Button) view).getPaint().setAntiAlias(true);//设置抗锯齿
            }else if (view instanceof CheckBox) {
                ((CheckBox) view).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                ((CheckBox) view).getPaint().setAntiAlias(true);//设置抗锯齿
            }else if (view instanceof RadioButton) {
                ((RadioButton) view).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                ((RadioButton) view).getPaint().setAntiAlias(true);//设置抗锯齿
            }else if (view instanceof EditText) {
                ((EditText) view).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                ((EditText) view).getPaint().setAntiAlias(true);//设置抗锯齿
            }
        }

    /**
     * 给控件设置文字 (不做非空判断)
     *
     * @param view
     * @param text
     */
    public static void setText(View view, String text) {
        // Null or empty text clears the view, since the fallback is empty.
        setText(view,text,"");
    }

        /**
         * 为TextView添加样式样式 <br/>
         * Paint.LINEAR_TEXT_FLAG </br>
         * Paint.UNDERLINE_TEXT_FLAG    下划线 </br>
         * Paint.ANTI_ALIAS_FLAG    抗锯齿 </br>
         * Paint.FAKE_BOLD_TEXT_FLAG    粗体 </br>
         * Paint.STRIKE_THRU_TEXT_FLAG  中打线 </br>
         */
        public static void setTextViewStyle(TextView tv){
            // Replaces all paint flags with strike-through only and, unlike setDeleteline, leaves
            // anti-aliasing off.
            tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }

    /**
     * 设置下划线
     *
     * @param view
     */
    public static void setUnderline(View view){
        // Same flag replacement as setDeleteline, so applying it removes an earlier
        // strike-through.
        if (view instanceof TextView) {
            ((TextView) view).getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            ((TextView) view).getPaint().setAntiAlias(true);//设置抗锯齿
        } else if (view instanceof Button) {
            ((Button) view).getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            ((Button) view).getPaint().setAntiAlias(true);//设置抗锯齿
        }else if (view instanceof CheckBox) {
            ((CheckBox) view).getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            ((CheckBox) view).getPaint().setAntiAlias(true);//设置抗锯齿
        }else if (view instanceof RadioButton) {
            ((RadioButton) view).getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            ((RadioButton) view).getPaint().setAntiAlias(true);//设置抗锯齿
        }else if (view instanceof EditText) {
            ((EditText) view).getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            ((EditText) view).getPaint().setAntiAlias(true);//设置抗锯齿
        }
    }

    /**
     * 给控件设置文字 (不做非空判断)
     *
     * @param view
     * @param text
     */
    public static  void spanText(Context mContext, View view, int iconResId, String text){
        // The ImageSpan covers both characters of the two-letter placeholder so the icon shows in
        // their place; the span end of 2 must match the placeholder's length.
        Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), iconResId);
        ImageSpan imgSpan = new ImageSpan(mContext, bitmap);
        String mindesc_left = "ic";  //图标
        SpannableString spanString = new SpannableString(mindesc_left);
        spanString.setSpan(imgSpan, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // setText puts the icon first, then append adds the text after it.
        if (view instanceof TextView) {
            ((TextView) view).setText(spanString);
            ((TextView) view).append(text);
        } else if (view instanceof Button) {
            ((Button) view).setText(spanString);
            ((Button) view).append(text);
        }else if (view instanceof CheckBox) {
            ((CheckBox) view).setText(spanString);
            ((CheckBox) view).append(text);
        }else if (view instanceof RadioButton) {
            ((RadioButton) view).setText(spanString);
            ((RadioButton) view).append(text);
        }else if (view instanceof EditText) {
            ((EditText) view).setText(spanString);
            ((EditText) view).append(text);
        }
    }

    /**
     * Caches lookups in a SparseArray kept as the parent's tag, so each id runs findViewById once;
     * any other tag object fails the cast. A null result is stored but searched again next call.
     * Needs an XTools instance.
     */
    public  <T extends View> T get(View view, int id) {
        SparseArray<View> viewIds = (SparseArray<View>) view.getTag();
        if (viewIds == null) {
            viewIds = new SparseArray<View>();
            view.setTag(viewIds);
        }
        View childView = viewIds.get(id);
        if (childView == null) {
            childView = view.findViewById(id);
            viewIds.put(id, childView);
        }
        return (T) childView;
    }

    /**
     * Same rounding without parsing, e.g. 0.5 gives "0.50".
     */
    public static String formatMoney(double money){
        //保留两位小数点
        String finalMoney = String.format("%.2f", money);
        return finalMoney;
    }

    /**
     * 给控件设置文字，文字为空时显示 nullText
     *
     * @param view
     * @param text
     * @param nullText
     */
    public static void setText(View view, String text, String nullText) {
        // TextUtils.isEmpty treats null and "" alike, so either shows nullText.
        if (TextUtils.isEmpty(text)) {
            text = nullText;
        }
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        } else if (view instanceof Button) {
            ((Button) view).setText(text);
        }else if (view instanceof CheckBox) {
            ((CheckBox) view).setText(text);
        }else if (view instanceof RadioButton) {
            ((RadioButton) view).setText(text);
        }else if (view instanceof EditText) {
            ((EditText) view).setText(text);
        }
    }

    /**
     * Fills a format resource with one argument, e.g. "%s items" with "3" gives "3 items"; an
     * empty result clears the view.
     */
    public static void setText(View view, Context context,String text, int format_str_id) {
        String str_format= context.getResources().getString(format_str_id);
        setText(view,String.format(str_format,text));
    }
    /**
     * The resource needs an int-compatible specifier such as %d; %f makes String.format throw
     * IllegalFormatConversionException.
     */
    public static void setText(View view, Context context,int text, int format_str_id) {
        String str_format= context.getResources().getString(format_str_id);
        setText(view,String.format(str_format,text));
    }

    /**
     * Arguments fill specifiers in order; a resource needing a third argument throws
     * MissingFormatArgumentException.
     */
    public static void setText(View view, Context context, String text1, String text2, int format_str_id) {
        String str_format= context.getResources().getString(format_str_id);
        setText(view,String.format(str_format,text1,text2));
    }
    /**
     * E.g. "%1$d of %2$d" with 2 and 5 gives "2 of 5".
     */
    public static void setText(View view, Context context, int text1,int text2, int format_str_id) {
        String str_format= context.getResources().getString(format_str_id);
        setText(view,String.format(str_format,text1,text2));
    }

}
