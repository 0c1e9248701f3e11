/*
 * A drop-in EditText whose constructors forward to the matching EditText ones and whose
 * context-menu override delegates straight to EditText, so it behaves like a plain EditText.
 */
package com.meldazo.mendian.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class PastEditText extends EditText {
    private static final String TAG = "PastEditText";



    public PastEditText(Context context) {
        super(context);
    }

    public PastEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PastEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Every menu item id, such as cut, copy or paste, goes to EditText's own handling, and its
     * result, true when the item was consumed, is returned unchanged.
     */
    @Override
    public boolean onTextContextMenuItem(int id) {
        return super.onTextContextMenuItem(id);//super，事件依然向下传递

    }



}
