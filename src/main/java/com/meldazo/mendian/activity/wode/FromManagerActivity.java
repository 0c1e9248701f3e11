/*
 * Shows a store's name list in one of two tabs and lets the signed-in user remove entries.
 * onCreate reads the store id and user uid from shared preferences, builds the views, and then
 * loads the tab held in userType: "2" at start and for the employee button, "3" after the
 * blacklist button. getData replaces mShowList with the server's list and refreshes the adapter.
 * Tapping an item's remove control opens a confirm dialog only when the item's uuid matches the
 * stored uid, and confirming calls getRemoveData, which reloads the same tab on success.
 */
package com.meldazo.mendian.activity.wode;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Player.Core.PlayerClient;
import com.meldazo.base.activity.BaseActivity;
import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.adpter.mine.FromManagerAdapter;
import com.meldazo.mendian.module.mine.FromManagerBean;
import com.meldazo.mendian.module.mine.FromManagerRemoveBean;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.util.NetUtils;
import com.meldazo.mendian.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * function 名单管理页面
 */
public class FromManagerActivity extends BaseActivity implements View.OnClickListener {

    public static final int REQUEST_BLACK_USER = 1;
    public static final int REQUEST_WHITE_USER = 2;
    private RelativeLayout mRlLeft;
    private ImageView mIvLeft;
    private TextView mTvCenter;
    private Button mBtnEmployee;
    private Button mBtnBlacklist;
    private RecyclerView mRvList;
    /**
     * The adapter holds this same list object, so getData clears and refills it in place rather
     * than assigning a new list.
     */
    private List<FromManagerBean.ResultBean.DataBean> mShowList = new ArrayList<>();
    private FromManagerAdapter mAdapter;
    private PlayerClient pc;
    private String strUserStore;
    private String mUid;
    /**
     * This is the tab code of the list on screen. onClick sets it, and getRemoveData reuses it so
     * the reload after a removal stays on the current tab.
     */
    private String userType="2";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_from_manager);
        // Both values default to "" when nothing is stored. The store id goes with every list
        // request, and the uid is compared with each item's uuid before a removal is allowed.
        strUserStore = (String) SPUtils.getSp(this, FHConfig.KEY_STORE_ID, "");
        mUid = (String) SPUtils.getSp(this, FHConfig.KEY_USER_UID, "");
        initView();
        initData();
        setEvent();
    }

    private void initView() {
        mRlLeft = (RelativeLayout) findViewById(R.id.rl_left);
        mIvLeft = (ImageView) findViewById(R.id.leftIv);
        mTvCenter = (TextView) findViewById(R.id.centerTv);
        mBtnEmployee = (Button) findViewById(R.id.btn_employee);
        mBtnBlacklist = (Button) findViewById(R.id.btn_blacklist);
        mRvList = (RecyclerView) findViewById(R.id.rv_list);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRvList.setLayoutManager(linearLayoutManager);
    }

    private void initData() {
        mIvLeft.setVisibility(View.VISIBLE);
        mTvCenter.setVisibility(View.VISIBLE);
        mTvCenter.setText("名单管理");

        mAdapter = new FromManagerAdapter(mShowList, FromManagerActivity.this);
        mRvList.setAdapter(mAdapter);
        // The adapter reports the tapped position i, which is looked up in mShowList as it stands
        // at tap time.
        mAdapter.setItemviewOnClickListener(new FromManagerAdapter.MyItemviewOnClickListener() {
            @Override
            public void onItemviewOnClick(RelativeLayout mrl_manage_remove, int i) {
                String uuid = mShowList.get(i).getUuid();
                // Removal is offered only for an entry whose uuid equals the signed-in uid; every
                // other entry gets the no-permission dialog instead.
                if (mUid.equals(uuid)) {
                    removeClick(i);
                } else {
                    removeNo();
                }
            }
        });
        // The first load uses the initial tab, "2", matching the employee button.
        getData(userType);
    }

    public void getData(String type) {
        // When offline, the method returns after the toast, so the list already shown stays
        // unchanged.
        if (!NetUtils.isConnected(FromManagerActivity.this)) {
            ToastUtils.showToast(FromManagerActivity.this, "请连接网络");
            return;
        }

        RequestCenter.getFromManagerData(strUserStore, type, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                Log.i("名单管理", JsonUtils.toJson(responseObj));
                FromManagerBean mBeen = (FromManagerBean) responseObj;
                // A success code of 0 means the data can be used; any other code shows the
                // server's message instead.
                if (mBeen != null && mBeen.getResult().getSuccess() == 0) {
                    List<FromManagerBean.ResultBean.DataBean> data = mBeen.getResult().getData();

                    if (mShowList != null) {
                        // The list is cleared first so the new tab's rows replace the old ones
                        // instead of being appended.
                        mShowList.clear();
                    }
                    mShowList.addAll(data);
                    mAdapter.notifyDataSetChanged();

                } else {
                    ToastUtils.showToast(FromManagerActivity.this, mBeen.getResult().getMsg().toString());
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                ToastUtils.showToast(FromManagerActivity.this, "数据异常！");
            }
        });
    }

    private void setEvent() {
        mRlLeft.setOnClickListener(this);
        mBtnEmployee.setOnClickListener(this);
        mBtnBlacklist.setOnClickListener(this);
    }

    /**
     * 名单管理删除dialog
     */
    private void removeClick(int i) {
        // Each call builds a new dialog, and every button in it dismisses it.
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.from_manager_dialog, null);

        Button nevigate_btn = (Button) view.findViewById(R.id.nevigate_btn);
        Button detemin_btn = (Button) view.findViewById(R.id.detemin_btn);
        ImageView close_iv = (ImageView) view.findViewById(R.id.close_iv);


        dialog.setContentView(view);
        Window window = dialog.getWindow();
        Display d = this.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        // On a display 1080 px wide, the dialog is (int)(1080 * 0.8) = 864 px wide.
        lp.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
        window.setAttributes(lp);
        dialog.show();

        nevigate_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        /**
         * 确定
         */
        detemin_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position i was captured when the dialog opened, so the entry removed is
                // whichever row holds that position in mShowList when the button is pressed.
                getRemoveData(i);
                dialog.dismiss();

            }
        });
        close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void getRemoveData(int i) {
        if (!NetUtils.isConnected(FromManagerActivity.this)) {
            ToastUtils.showToast(FromManagerActivity.this, "请连接网络");
            return;
        }

        // The request carries the entry's record id and uuid, plus the signed-in uid.
        RequestCenter.getFromManagerRemove(mShowList.get(i).getRecord_id().toString(), mShowList.get(i).getUuid().toString(),mUid, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                Log.i("名单管理ClickRemove", JsonUtils.toJson(responseObj));
                FromManagerRemoveBean mBeenRemove = (FromManagerRemoveBean) responseObj;
                if (mBeenRemove != null && mBeenRemove.getResult().getSuccess() == 0) {
                    ToastUtils.showToast(FromManagerActivity.this,mBeenRemove.getResult().getMsg().toString());
                    Log.i("12123456",userType);
                    // After a successful removal, the tab is fetched again so the removed entry
                    // disappears from the list.
                    getData(userType);

                } else {
                    ToastUtils.showToast(FromManagerActivity.this, mBeenRemove.getResult().getMsg().toString());
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                ToastUtils.showToast(FromManagerActivity.this, "数据异常！");
            }
        });
    }


    /**
     * 名单管理无权删除提示dialog
     */
    private void removeNo() {
        // This is an information-only dialog; both of its controls just dismiss it and nothing is
        // sent.
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.manage_remove_no_dialog, null);
        Button detemine_btn = (Button) view.findViewById(R.id.detemine_btn);
        ImageView close = (ImageView) view.findViewById(R.id.close);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        Display d = this.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        lp.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
        window.setAttributes(lp);
        dialog.show();
        detemine_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The back area closes the screen. The two list buttons swap their highlight colours, set
        // userType and reload.
        switch (v.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.btn_employee:
                /**
                 * 员工名单
                 */
                mBtnEmployee.setBackgroundColor(getResources().getColor(R.color.color_fed952));
                // The selected tab's button gets color_fed952 and the other turns white, so only
                // one tab looks active at a time.
                mBtnBlacklist.setBackgroundColor(getResources().getColor(R.color.white));
                userType ="2";
                getData(userType);

                break;
            case R.id.btn_blacklist:
                /**
                 * 黑名单
                 */
                mBtnEmployee.setBackgroundColor(getResources().getColor(R.color.white));
                mBtnBlacklist.setBackgroundColor(getResources().getColor(R.color.color_fed952));
                // Choosing the blacklist sends type "3" with later requests, including the reload
                // after a removal.
                userType ="3";
                getData(userType);
                break;
        }
    }
}
