/*
 * Caps an AutoCompleteTextView at 11 characters and forwards each accepted text to a
 * CompleteListener. beforeTextChanged stores the sequence it is given in temp, and
 * afterTextChanged tests temp's length: over the limit it deletes the character before the cursor
 * and puts the cursor back, otherwise it calls complete with the whole text.
 */
package com.meldazo.personnel.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.AutoCompleteTextView;

import com.meldazo.personnel.moudle.AddBean;

public class NewEditChangedListener implements TextWatcher {

    /**
     * 最大输入文字数限制为11个字
     */
    private final int charMaxNum = 11;
    private AutoCompleteTextView et_name;
    private String TAG;

    /**
     * 记录光标的位置
     */
    private int editStart;
    private int editEnd;
    private CharSequence temp;

    private AddBean addBean;

    public interface CompleteListener{
        public void complete(String content);
    }
    CompleteListener completeListener;

    public NewEditChangedListener(String TAG, AutoCompleteTextView et_name, CompleteListener completeListener) {
        this.et_name = et_name;
        this.TAG = TAG;
        this.completeListener = completeListener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
        Log.i(TAG, "输入文本之前的状态");
        temp = s;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Log.i(TAG, "输入文字中的状态，count是一次性输入字符数");
    }


    @Override
    public void afterTextChanged(Editable s) {
        Log.i(TAG, "输入文字后的状态");

        editStart = et_name.getSelectionStart();
        editEnd = et_name.getSelectionEnd();
             // The limit is tested on temp, the sequence handed to beforeTextChanged, rather than
             // on s.
             if (temp.length() > charMaxNum ) {
                // With the cursor at 12 (start equal to end), delete(11, 12) removes the character
                // just typed; setText then moves the cursor, so setSelection puts it back at 11.
                s.delete(editStart - 1, editEnd);
                int tempSelection = editStart - 1;
                et_name.setText(s);
                et_name.setSelection(tempSelection);
            }else{
                completeListener.complete(s.toString());
            }

    }

}
