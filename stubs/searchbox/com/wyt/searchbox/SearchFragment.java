// Stand-in for SearchBox 1.0 (not served by any registry): a framework DialogFragment with a search
// field and a "搜索" button; the button (or the keyboard's search key) hands the typed keyword to the
// listener and closes the dialog.
package com.wyt.searchbox;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.wyt.searchbox.custom.IOnSearchClickListener;

public class SearchFragment extends DialogFragment {
    private IOnSearchClickListener listener;
    private EditText keyword;

    public static SearchFragment newInstance() {
        return new SearchFragment();
    }

    public void setOnSearchClickListener(IOnSearchClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        keyword = new EditText(getActivity());
        keyword.setHint("搜索");
        keyword.setSingleLine(true);
        keyword.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        keyword.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
            search();
            return true;
        });
        Button button = new Button(getActivity());
        button.setText("搜索");
        button.setOnClickListener(v -> search());
        root.addView(keyword, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(button);
        return root;
    }

    private void search() {
        String text = keyword.getText().toString().trim();
        if (listener != null) listener.OnSearchClick(text);
        dismiss();
    }
}
