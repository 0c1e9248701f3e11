/*
 * Static helpers that fill text views, showing a placeholder when a value is null, empty or the
 * literal text "null", and filling string resources with String.format. Most of them pick a
 * primary and a fallback string and pass both to the three-argument setText, which shows the
 * fallback only when the primary is empty.
 */
package com.meldazo.personnel.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

public class WidgetTools {


    public static void setEditText(EditText editText, String string1, String string2) {
        // The field is cleared only when both parts are blank; in every other case the two are
        // joined as given.
        if (("null".equals(string1) || "".equals(string1) || string1 == null)&&("null".equals(string2) || "".equals(string2) || string2 == null)) {
            setText(editText, "", "");
        }  else {
            setText(editText, string1 + string2, "");
        }
    }

    public static void setText(TextView textView, String string) {
        if ("null".equals(string) || "".equals(string) || string == null) {
            setText(textView, "— —", "— —");
        } else {
            setText(textView, string, "— —");
        }
    }
    /**
     * string1 is a prefix kept in every case: ("Age: ", "") shows "Age: — —".
     */
    public static void setTextfive(TextView textView,String string1, String string2) {
        if ("null".equals(string2) || "".equals(string2) || string2 == null) {
            setText(textView, string1+"— —", string1+"— —");
        } else {
            setText(textView, string1+string2, string1+"— —");
        }
    }

    /**
     * Same as setTextfive with the roles swapped: string2 is the prefix and string1 the value.
     */
    public static void setTexttwo(TextView textView, String string1,String string2) {
        if ("null".equals(string1) || "".equals(string1) || string1 == null) {
            setText(textView, string2+"— —", string2+"— —");
        } else {
            setText(textView,  string2+string1, string2+"— —");
        }
    }

    /**
     * TextUtils.isEmpty counts null and "" as empty, but not the text "null".
     */
    public static  void setText(TextView textView, String string,String string1){
        if (TextUtils.isEmpty(string)) {
            textView.setText(string1);
        } else {
            textView.setText(string);
        }
    }

    public static void setText(TextView textView, Context context, String string, int id) {
        String format = String.format(context.getResources().getString(id), string);
        textView.setText(format);
    }

    public static void setText(TextView textView, Context context, int string, int id) {
        String format = String.format(context.getResources().getString(id), string);
        textView.setText(format);
    }

    public static void setText(TextView textView,Context context,String string1,String string2, int id) {
        String format = String.format(context.getResources().getString(id), string1,string2);
        textView.setText(format);
    }

}
