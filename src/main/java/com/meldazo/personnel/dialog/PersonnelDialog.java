/*
 * Shows a list of shop names pinned to the bottom of the screen at full width, and reports the
 * tapped shop's name and id. popdata and storeuidlistdata are parallel lists, so the id for a name
 * sits at the same index. onCreate sets the content and window, then initView finds the list and
 * cancel views, and initData attaches the adapter and click handler. Tapping a row or cancel
 * dismisses the dialog.
 */
package com.meldazo.personnel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.meldazo.personnel.R;

import java.util.ArrayList;

public class PersonnelDialog extends Dialog {

    private ArrayAdapter<String> mQudaoArrayAdapter;
    private ListView ShopSelectLv;
    private Context mContext;
    private OnCloseListener listener;

    private ArrayList<String> popdata;
    private ArrayList<String> storeuidlistdata;
    private TextView tv_cancel;

    /**
     * storeuidlistdata must hold at least as many entries as popdata, since a tap reads both lists
     * at the tapped index.
     */
    public PersonnelDialog(ArrayList<String> popdata, ArrayList<String> storeuidlistdata, Context context, int theme, OnCloseListener listener) {
        super(context, theme);
        this.mContext = context;
        this.listener = listener;
        this.popdata = popdata;
        this.storeuidlistdata = storeuidlistdata;
    }

    /**
     * Sets only the context; the lists and listener stay null.
     */
    public PersonnelDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    private void initData() {
        mQudaoArrayAdapter = new ArrayAdapter<String>(mContext, R.layout.item_personnel_dialog, popdata);
        ShopSelectLv.setAdapter(mQudaoArrayAdapter);
        ShopSelectLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Example: tapping position 2 reports popdata[2] with storeuidlistdata[2], and the
                // dialog is dismissed whether or not a listener is set.
                String shopname = popdata.get(position);
                String store_id = storeuidlistdata.get(position);
                Log.d("选中的store_id", "选中的store_id==" + store_id);
                if (listener != null) {
                    listener.ListViewItemClick(shopname, store_id);
                }
                dismiss();
            }

        });

    }

    private void initView() {
        ShopSelectLv = (ListView) findViewById(R.id.list_personnel);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personnel_dialog);
        setCanceledOnTouchOutside(false);
        Window window = this.getWindow();

        // Zero decor padding together with MATCH_PARENT width lets the dialog span the whole
        // screen width.
        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.horizontalMargin = 0.0f; //设置dialog横向边框的位置，这里设置为宽的百分比
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);//设置底部

        // initView must run first, because initData attaches the adapter to the list view that
        // initView finds.
        initView();
        initData();

    }

    public interface OnCloseListener {
        void ListViewItemClick(String shopname, String store_id);
    }
}
