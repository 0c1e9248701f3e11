/*
 * Store picker dialog that slides in from the bottom at full width. It lists popdata entries and
 * pairs each row with the id at the same index in storeuidlistdata. On a row tap it reads the
 * store name and id, logs the id, reports both to the optional listener and closes. The cancel row
 * only closes. onCreate has to inflate personnelstore_dialog before initView and initData, and
 * initView has to come first so the ListView reference exists.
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

/**
 * 门店的Dialog
 */
public class PersonnelstoreDialog extends Dialog {
    private OnCloseListener listener;
    private Context mContext;
    /**
     * Display strings for the rows. ArrayAdapter holds this same list, so changes to it show up
     * after notifyDataSetChanged.
     */
    private ArrayList<String> popdata;
    /**
     * Index-aligned with popdata. Each row's id is read by position, so the two lists must match
     * in order and be at least as long.
     */
    private ArrayList<String> storeuidlistdata;
    private ListView ShopSelectLv;
    private ArrayAdapter<String> mQudaoArrayAdapter;
    private TextView tv_cancel;

    public PersonnelstoreDialog(Context context) {
        super(context);
        mContext = context;
    }

    public PersonnelstoreDialog(ArrayList<String> popdata, ArrayList<String> storeuidlistdata, Context context, int themeResId, OnCloseListener listener){
        super(context, themeResId);
        mContext = context;
        this.listener=  listener;
        this.popdata=popdata;
        this.storeuidlistdata=storeuidlistdata;
    }

    /**
     * 初始化View
     */
    private void initView() {
        // Looks up list_personnel_store, which exists only after setContentView in onCreate has
        // run.
        ShopSelectLv = (ListView) findViewById(R.id.list_personnel_store);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    /**
     * 初始化数据
     */
    private void initData() {
        // Uses the same item_personnel_dialog row layout as the name picker. Each popdata string
        // fills one row.
        mQudaoArrayAdapter = new ArrayAdapter<String>(mContext, R.layout.item_personnel_dialog, popdata);
        ShopSelectLv.setAdapter(mQudaoArrayAdapter);
        ShopSelectLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String storename=popdata.get(position);
                // For example, if row 0 is tapped, storename is popdata.get(0) and storeid is
                // storeuidlistdata.get(0).
                String storeid=storeuidlistdata.get(position);
                Log.d("选中的store_id","选中的store_id=="+storeid);
                if(listener != null){
                    listener.ListViewItemClick(storename,storeid);
                }
                // Closes after reporting, even when no listener was supplied.
                dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personnelstore_dialog);
        // Outside taps do not close the picker, so a choice or cancel is the way out.
        setCanceledOnTouchOutside(false);

        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.horizontalMargin = 0f;
        window.setAttributes(lp);
        // Zero padding, full width and bottom gravity make the window span the screen's lower
        // edge.
        window.setGravity(Gravity.BOTTOM);

        initView();
        initData();
    }

    /**
     * 关闭Diaolg的接口
     */
    public interface OnCloseListener{
        /**
         * Gets the selected store's display string and the id paired with it by index.
         */
        void ListViewItemClick(String data,String storeuid);
    }
}
