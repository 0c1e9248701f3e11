package com.meldazo.mendian.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * The watcher of the app's search and edit fields, as the staff screens' one: caps the field at
 * 11 characters (over the limit it deletes the character before the cursor) and otherwise passes
 * the whole text to the CompleteListener.
 */
public class NewEditChangedListener implements TextWatcher {
    private final int charMaxNum = 11;
    private final EditText editText;
    private final CompleteListener completeListener;
    private CharSequence temp;

    public interface CompleteListener {
        void complete(String content);
    }

    public NewEditChangedListener(String tag, EditText editText, CompleteListener completeListener) {
        this.editText = editText;
        this.completeListener = completeListener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        temp = s;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        int editStart = editText.getSelectionStart();
        int editEnd = editText.getSelectionEnd();
        if (temp.length() > charMaxNum) {
            s.delete(editStart - 1, editEnd);
            editText.setText(s);
            editText.setSelection(editStart - 1);
        } else {
            completeListener.complete(s.toString());
        }
    }
}
