/*
 * Truncates the text after each edit and moves the cursor of the EditText given to the
 * constructor, so that field must be the one this watcher is added to.
 */
package com.meldazo.mendian.util;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Keeps an input to maxLen characters: longer text is cut back and a toast says the limit.
 */
public class MaxLengthWatcher implements TextWatcher {
    private final Context context;
    private final int maxLen;
    private final EditText editText;

    public MaxLengthWatcher(Context context, int maxLen, EditText editText) {
        this.context = context;
        this.maxLen = maxLen;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > maxLen) {
            // Keeps the first maxLen characters, so pasting 15 into a limit of 10 leaves 10; the
            // deletion re-enters afterTextChanged, where the length now equals maxLen and nothing
            // more happens.
            s.delete(maxLen, s.length());
            // The cursor may have stood inside the removed text, so it is put at the end.
            editText.setSelection(s.length());
            Toast.makeText(context, "最多输入" + maxLen + "个字", Toast.LENGTH_SHORT).show();
        }
    }
}
