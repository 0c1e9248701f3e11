/*
 * Fills TextViews and EditTexts from possibly missing strings, treating null, empty and the
 * literal "null" alike as absent. Each helper builds a primary and a fallback string and hands
 * both to setText(tv, text1, text2), which shows the fallback only when the primary is empty; the
 * placeholder is "— —", "00:00" or an empty string depending on the helper. The resource-based
 * overloads instead fill a format string with String.format.
 */
package com.meldazo.base.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

public class WidgetTools {
    public static void setEditText(EditText tv, String text1, String text2) {
        // If either part is absent it is swapped for an empty string before joining, so ("null",
        // "abc") shows "abc" and two absent parts leave the field empty.
        if (("null".equals(text1) || "".equals(text1) || text1 == null) || ("null".equals(text2) || "".equals(text2) || text2 == null))
            setText(tv, ("null".equals(text1) || text1 == null ? "" : text1) + ("null".equals(text2) || text2 == null ? "" : text2), "");
        else
            setText(tv, text1 + text2, "");
    }

    public static void setText(TextView tv, String text) {
        if ("null".equals(text) || "".equals(text) || text == null) {
            setText(tv, "— —", "— —");
        } else {
            setText(tv, text, "— —");
        }
    }

    public static void setTextfive(TextView tv, String zhaiyao, String text) {
        if ("null".equals(text) || "".equals(text) || text == null) {
            // The prefix is kept even when the value is missing, so a prefix "Name: " with null
            // text shows "Name: — —".
            setText(tv, zhaiyao + "— —", zhaiyao + "— —");
        } else {
            setText(tv, zhaiyao + text, zhaiyao + "— —");
        }
    }

    public static void setTextsix(TextView tv, String zhaiyao, String text) {
        if ("null".equals(text) || "".equals(text) || text == null) {
            setText(tv, zhaiyao + "00:00", zhaiyao + "00:00");
        } else {
            setText(tv, zhaiyao + text, zhaiyao + "00:00");
        }
    }

    public static void setTexttwo(TextView tv, String text, String range) {
        if ("null".equals(text) || "".equals(text) || text == null)
            setText(tv, range + "— —", range + "— —");
        else
            setText(tv, range + text, range + "— —");
    }

    public static void setText(TextView tv, String text1, String text2) {
        // TextUtils.isEmpty treats null as empty, so a null primary falls back to text2; the
        // literal "null" is not caught at this step.
        if (TextUtils.isEmpty(text1)) {
            tv.setText(text2);
        } else {
            tv.setText(text1);
        }
    }

    /**
     * @param tv
     * @param context
     * @param text
     * @param id      格式字符串资源，含%s
     */
    public static void setText(TextView tv, Context context, String text, int id) {
        String format = String.format(context.getResources().getString(id), text);
        tv.setText(format);
    }

    /**
     * @param tv
     * @param context
     * @param text
     * @param id      格式字符串资源，含%d
     */
    public static void setText(TextView tv, Context context, int text, int id) {
        // The resource must use a conversion that accepts an int, such as %d; a mismatched one
        // like %f makes String.format throw IllegalFormatConversionException.
        String format = String.format(context.getResources().getString(id), text);
        tv.setText(format);
    }

    /**
     * @param tv
     * @param context
     * @param text0
     * @param text1
     * @param id      格式字符串资源，含两个%s
     */
    public static void setText(TextView tv, Context context, String text0, String text1, int id) {
        String format = String.format(context.getResources().getString(id), text0, text1);
        tv.setText(format);
    }
}
