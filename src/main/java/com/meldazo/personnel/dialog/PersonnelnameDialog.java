/*
 * Bottom-anchored, full-width list picker. popdata supplies the visible rows and storeuidlistdata
 * the matching ids, paired by index. Tapping a row reads both values at that position, logs the
 * id, passes the name and id to the optional listener, then dismisses. The cancel row only
 * dismisses. onCreate sets the layout, sizes the window, then calls initView before initData,
 * because initData uses the ListView that initView finds.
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

public class PersonnelnameDialog extends Dialog {
    private OnCloseListener listener;
    private Context mContext;
    /**
     * Labels shown in the list. The adapter is built on this same list object.
     */
    private ArrayList<String> popdata;
    /**
     * Must be aligned with popdata by index and at least as long. A shorter list makes
     * get(position) throw when a row past its end is tapped.
     */
    private ArrayList<String> storeuidlistdata;
    private ListView ShopSelectLv;
    private ArrayAdapter<String> mQudaoArrayAdapter;
    private TextView tv_cancel;

    public PersonnelnameDialog(Context context) {
        super(context);
        mContext = context;
    }

    public PersonnelnameDialog(ArrayList<String> popdata, ArrayList<String> storeuidlistdata, Context context, int themeResId, OnCloseListener listener){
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
        ShopSelectLv = (ListView) findViewById(R.id.list_personnel_name);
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
        // Each string is shown in the item_personnel_dialog row layout. ArrayAdapter's
        // single-resource constructor expects that layout's root to be a TextView.
        mQudaoArrayAdapter = new ArrayAdapter<String>(mContext, R.layout.item_personnel_dialog, popdata);
        ShopSelectLv.setAdapter(mQudaoArrayAdapter);
        ShopSelectLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes both lists. For example, tapping the third row reads
                // popdata.get(2) and storeuidlistdata.get(2).
                String name=popdata.get(position);
                String storeid=storeuidlistdata.get(position);
                Log.d("选中的store_id","选中的store_id=="+storeid);
                if(listener != null){
                    listener.ListViewItemClick(name,storeid);
                }
                // Dismissal follows the callback whether or not a listener was supplied.
                dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personnelname_dialog);
        setCanceledOnTouchOutside(false);

        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.horizontalMargin = 0f;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);

        initView();
        // Order matters: initData calls setAdapter on ShopSelectLv, which stays null until
        // initView runs.
        initData();
    }

    /**
     * 关闭Diaolg的接口
     */
    public interface OnCloseListener{
        /**
         * Receives the tapped row's label and the id at the same index.
         */
        void ListViewItemClick(String name,String storeuid);
    }
}
