/*
 * Sort dialog for the visitor list offering two radio choices, time order and the other order. On
 * open it restores the last choice from SharedPreferences under FHConfig.KEY_TIME_SORT, where "1"
 * means time and any other value, including the unset default "", selects the other option.
 * Picking an option sends a visitor query through RequestCenter.querymyselfVisitor with order type
 * "1" or "2", closes the dialog at once and stores the choice for the next opening. The response,
 * when it arrives, replaces the TrackFragment list and stops the refresh spinner.
 */
package com.meldazo.mendian.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.zhouwei.library.CustomPopWindow;
import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.module.marking.Savaselect;
import com.meldazo.mendian.module.marking.markingGenzongzhong;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.util.NetUtils;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.view.fragment.TrackFragment;

import java.util.List;

public class MyClosedengjipaixuDialog extends Dialog implements  View.OnClickListener{

    private ImageView img_back;
    private Context mContext;
    LoadingDialog loadingDialog;
    /**
     * Holds "1" or "2" after a radio pick and is written to preferences after every check change.
     */
    String  sortType ;
    CustomPopWindow popWindow;
    private String uid,mtype;
    private EmptyRecyclerView mMarkingFragmentRecyclerView;
    private SwipeRefreshLayout mSwl;
    TrackFragment trackFragment;
    Savaselect savedSelect;
    private com.meldazo.mendian.activity.making.dialog.LoadingDialog mProgressDialog;
    String searchText = "";
    RadioButton defaultSortButton;
    RadioButton timeSortButton;

    public MyClosedengjipaixuDialog(@NonNull Context context, CustomPopWindow popWindow,String uid,String mtype,SwipeRefreshLayout mSwl,EmptyRecyclerView mMarkingFragmentRecyclerView,TrackFragment trackFragment,Savaselect savedSelect) {
        super(context);
        this.mContext = context;
        this.popWindow = popWindow;
        this.uid = uid;
        this.mtype = mtype;
        this.mMarkingFragmentRecyclerView = mMarkingFragmentRecyclerView;
        this.mSwl = mSwl;
        this.trackFragment = trackFragment;
        this.savedSelect = savedSelect;
    }
    private void init(){

        // The cast relies on the preference being stored as a String, which is how the listener in
        // onCreate writes it.
        String paixu = (String) SPUtils.getSp(mContext, FHConfig.KEY_TIME_SORT, "");
        //1：时间排序，其他：大标排序
        if (paixu.equals("1")) {
            defaultSortButton.setChecked(false);
            timeSortButton.setChecked(true);    //时间排序
        } else {
            timeSortButton.setChecked(false);
            defaultSortButton.setChecked(true);    //大标排序
        }
    }
    /**
     * Same request as the filter dialog's, but it forwards orderType and, from the shown callers,
     * sends empty customerTags. Unlike that dialog, success neither shows the server message nor
     * closes the popup window.
     */
    public void getmyselfVisitorData(String id,String visitType,String startDate,String endDate,String customerTags,String orderType) {
        if (!NetUtils.isConnected(mContext)) {
            ToastUtils.showToast(mContext, "请连接网络");
            return;
        }
        mProgressDialog = new com.meldazo.mendian.activity.making.dialog.LoadingDialog(mContext);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();
        RequestCenter.querymyselfVisitor(id, visitType, startDate, endDate, customerTags, savedSelect.getSerchuid(),orderType, new DisposeDataListener() {
            @Override
            public void onFailure(Object reasonObj) {
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                ToastUtils.showToast(mContext, "数据异常！");
            }
            @Override
            public void onSuccess(Object responseObj) {
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }

                markingGenzongzhong markingGenzongzhong = (markingGenzongzhong) responseObj;
                // Only a success value of 0 updates the list; anything else shows the server
                // message. The dialog is dismissed right after the request starts, so these
                // updates reach the fragment after the dialog is gone.
                if (markingGenzongzhong != null && markingGenzongzhong.getResult().getSuccess() == 0) {
                    List<markingGenzongzhong.ResultBean.DataBean> mData = markingGenzongzhong.getResult().getData();
                    trackFragment.replaceRecyclerViewData(mData);
                    mSwl.setRefreshing(false);
                } else {
                    ToastUtils.showToast(mContext, markingGenzongzhong.getResult().getMsg().toString());
                }

            }
        });


    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                dismiss();
                break;
            default:
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_dengjipaixu_layout);
        loadingDialog =  LoadingDialog.showDialog(mContext,"加载中...");
        RadioGroup rg = findViewById(R.id.radiogroup);
        timeSortButton = (RadioButton) findViewById(R.id.time_rb);    //时间排序
        defaultSortButton = (RadioButton) findViewById(R.id.dabiao_rb);  //大标排序
        Button btn = (Button) findViewById(R.id.nevegive_btn);   //取消
        // init runs before the change listener is attached, so restoring the saved check does not
        // fire a query when the dialog opens.
        init();
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() { //选项被点击触发
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Example: tapping the time button gives i equal to R.id.time_rb and sets sortType
                // to "1". It then sends a query with order type "1" and empty tags and dismisses
                // the dialog; the preference write below runs after dismiss returns. An id
                // matching neither case leaves sortType at its previous value, which is still
                // written.
                switch (i) {
                    case R.id.dabiao_rb:
                        sortType = "2";
                        getmyselfVisitorData(uid,mtype,"",searchText,"", sortType);
                        dismiss();
                        break;
                    case R.id.time_rb:
                        sortType = "1";
                        getmyselfVisitorData(uid,mtype,"",searchText,"", sortType);
                        dismiss();
                        break;
                }
                //保存排序方式，供初始化使用
                SPUtils.setSP(mContext, FHConfig.KEY_TIME_SORT,sortType);
            }
        });
        // Cancel only closes the dialog; the saved sort choice is left as it was.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
