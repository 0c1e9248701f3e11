/*
 * Filter dialog for the visitor list. The user toggles four grade buttons, A to D, and picks tags
 * from a three-column staggered grid filled from the kehubiaoqian.json asset, then confirms.
 * Confirming turns the choices into a single choose object marked with "1" values and serializes
 * it as a one-element JSON array. It sends that through RequestCenter.querymyselfVisitor together
 * with the search uid held by the Savaselect. On success the returned rows replace the
 * TrackFragment list, the refresh spinner stops, and both the popup window and this dialog close.
 * The toggle flags and grade letters are fields, so they persist across clicks until reset.
 */
package com.meldazo.mendian.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.zhouwei.library.CustomPopWindow;
import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.mendian.R;
import com.meldazo.mendian.adpter.marking.StylistInfoAdapter;
import com.meldazo.mendian.module.marking.Savaselect;
import com.meldazo.mendian.module.marking.choose;
import com.meldazo.mendian.module.marking.kehubiaoqianbean;
import com.meldazo.mendian.module.marking.markingGenzongzhong;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.util.GetJsonDataUtil;
import com.meldazo.mendian.util.NetUtils;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.view.fragment.TrackFragment;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class MyClosebiaoqianshaixuanDialog extends Dialog implements  View.OnClickListener{

    private ImageView img_back;
    private Context mContext;
    LoadingDialog loadingDialog;
    private TextView biaoqianshaixuan_tv_12,biaoqianshaixuan_tv_10,biaoqianshaixuan_bt01,biaoqianshaixuan_bt02,biaoqianshaixuan_bt03,biaoqianshaixuan_bt04;
    /**
     * Each of kehudengjia to kehudengjid holds its letter, "A" to "D", exactly while the matching
     * flag is true, and "" otherwise. The confirm branch reads only these strings, so a flag and
     * its letter must always be changed together.
     */
    private String kehudengji="",kehudengjia = "",kehudengjib = "", kehudengjic = "",kehudengjid = "";
    private StylistInfoAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Tag rows parsed from the asset file; kept so that reset can hand the same list back to the
     * adapter.
     */
    private List<kehubiaoqianbean.ResultBean.DataBean> fruitList;
    private com.meldazo.mendian.activity.making.dialog.LoadingDialog mProgressDialog;
    private boolean flaga = false, flagb = false, flagc = false, flagd = false;
    CustomPopWindow popWindow;
    private String uid;
    private EmptyRecyclerView mMarkingFragmentRecyclerView;
    private SwipeRefreshLayout mSwl;
    TrackFragment trackFragment;
    Savaselect savedSelect;
    /**
     * JSON sent as customerTags by the most recent confirm; it is rebuilt on every confirm.
     */
    private String objectStr;
    private choose choose;
    private String mtype;
    /**
     * Only stores references; the views are looked up in onCreate, so onClick and initFruits must
     * not run before the dialog is created. savedSelect is read at request time, so a search uid
     * changed after construction is still the one sent.
     */
    public MyClosebiaoqianshaixuanDialog(@NonNull Context context, CustomPopWindow popWindow,String uid,String mtype,SwipeRefreshLayout mSwl,EmptyRecyclerView mMarkingFragmentRecyclerView,TrackFragment trackFragment,Savaselect savedSelect) {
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
    private void initFruits() {
        // Runs from onCreate after recyclerView is found. The asset text is parsed by Gson into
        // kehubiaoqianbean, and its result data becomes both fruitList and the adapter's list.
        String markkehubiaoqian = new GetJsonDataUtil().getJson(mContext,"kehubiaoqian.json");//获取assets目录下的json文件数据

        Gson gson = new Gson();
        kehubiaoqianbean caskUser = gson.fromJson(markkehubiaoqian,kehubiaoqianbean.class);
        fruitList = caskUser.getResult().getData();
        //创建瀑布流的布置管理器
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new StylistInfoAdapter(fruitList,mContext);
        recyclerView.setAdapter(adapter);
    }
    public void getmyselfVisitorData(String id,String visitType,String startDate,String endDate,String customerTags) {
        // Without a connection this only shows a toast and returns, so no progress dialog appears
        // and the filter dialog stays open.
        if (!NetUtils.isConnected(mContext)) {
            ToastUtils.showToast(mContext, "请连接网络");
            return;
        }
        // A new progress dialog is created for each request and cannot be dismissed by tapping
        // outside it; both callbacks close it before doing anything else.
        mProgressDialog = new com.meldazo.mendian.activity.making.dialog.LoadingDialog(mContext);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();
        // The empty string goes in the slot where the sort dialog passes its order type, so this
        // query carries no sort choice.
        RequestCenter.querymyselfVisitor(id, visitType, startDate, endDate, customerTags, savedSelect.getSerchuid(),"", new DisposeDataListener() {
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
                // The response is logged as JSON before the cast below, which treats it as a
                // markingGenzongzhong.
                String result = JsonUtils.toJson(responseObj);
                Logger.json(result);
                Log.i("我的筛选",result);
                markingGenzongzhong markingGenzongzhong = (markingGenzongzhong) responseObj;
                // A success value of 0 counts as success: the list is replaced, refreshing stops,
                // the server message is shown, and the popup and this dialog close in that order.
                // Any other value only shows the server message and leaves the dialog open for
                // another attempt.
                if (markingGenzongzhong != null && markingGenzongzhong.getResult().getSuccess() == 0) {
                    List<markingGenzongzhong.ResultBean.DataBean> mData = markingGenzongzhong.getResult().getData();
                    trackFragment.replaceRecyclerViewData(mData);
                    mSwl.setRefreshing(false);
                    ToastUtils.showToast(mContext, markingGenzongzhong.getResult().getMsg().toString());
                    popWindow.dissmiss();
                    dismiss();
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
            // Each grade button flips its own flag. The first press sets the _four background and
            // stores the letter; the next press sets _five and clears it. Any number of grades can
            // be on at once.
            case R.id.biaoqianshaixuan_bt01:
                if (!flaga) {
                    biaoqianshaixuan_bt01.setBackgroundResource(R.drawable.bg_marking_state_shaixuan_four);
                    kehudengjia = "A";
                    flaga = true;

                } else {
                    biaoqianshaixuan_bt01.setBackgroundResource(R.drawable.bg_marking_state_shaixuan_five);
                    kehudengjia = "";
                    flaga = false;
                }
                break;
            case R.id.biaoqianshaixuan_bt02:
                if (!flagb) {
                    biaoqianshaixuan_bt02.setBackgroundResource(R.drawable.bg_marking_state_shaixuan_four);
                    kehudengjib = "B";
                    flagb = true;
                } else {
                    biaoqianshaixuan_bt02.setBackgroundResource(R.drawable.bg_marking_state_shaixuan_five);
                    kehudengjib = "";
                    flagb = false;
                }

                break;
            case R.id.biaoqianshaixuan_bt03:
                if (!flagc) {
                    biaoqianshaixuan_bt03.setBackgroundResource(R.drawable.bg_marking_state_shaixuan_four);
                    kehudengjic = "C";
                    flagc = true;
                } else {
                    biaoqianshaixuan_bt03.setBackgroundResource(R.drawable.bg_marking_state_shaixuan_five);
                    kehudengjic = "";
                    flagc = false;
                }

                break;
            case R.id.biaoqianshaixuan_bt04:
                if (!flagd) {
                    biaoqianshaixuan_bt04.setBackgroundResource(R.drawable.bg_marking_state_shaixuan_four);
                    kehudengjid = "D";
                    flagd = true;
                } else {
                    biaoqianshaixuan_bt04.setBackgroundResource(R.drawable.bg_marking_state_shaixuan_five);
                    kehudengjid = "";
                    flagd = false;
                }

                break;
            case R.id.biaoqianshaixuan_tv_10:
                // A fresh choose is built on every confirm, so grades or tags dropped since the
                // previous confirm are not carried over; only the selected items are set to "1".
                choose = new choose();

                if (kehudengjia.equals("A"))
                {
                    choose.setA("1");
                }
                if (kehudengjib.equals("B"))
                {
                    choose.setB("1");
                }
                if (kehudengjic.equals("C"))
                {
                    choose.setC("1");
                }
                if (kehudengjid.equals("D"))
                {
                    choose.setD("1");
                }
                StringBuilder responseData = new StringBuilder();
                // Each selected label is matched against nine fixed labels, and each match sets
                // its own choose field to "1"; a label outside that set changes nothing. Example:
                // with grades A and C on and one selected tag matching the 量房 case, the choose has
                // A, C and room_user set to "1".
                if (!adapter.getSelectedItem().isEmpty()) {
                    for (int i = 0; i < adapter.getSelectedItem().size(); i++) {
                        responseData.append(adapter.getSelectedItem().get(i)+",");
                        switch (adapter.getSelectedItem().get(i)) {
                            case "已成交":
                                choose.setOrder_user("1");
                                break;
                            case "交叉":
                                choose.setRepeat_user("1");
                                break;
                            case "重复":
                                choose.setSec_user("1");
                                break;
                            case "量房":
                                choose.setRoom_user("1");
                                break;
                            case "设计":
                                choose.setDesign_user("1");
                                break;
                            case "报价":
                                choose.setOffer_user("1");
                                break;
                            case "异业":
                                choose.setClerk_recommend("1");
                                break;
                            case "设计师":
                                choose.setDesign_recommend("1");
                                break;
                            case "物业":
                                choose.setProperty_user("1");
                                break;
                        }
                    }
                    responseData.deleteCharAt(responseData.length() - 1);
                }
                responseData.toString();
                // The single choose is wrapped in a list so Gson emits a JSON array with one
                // object, which is passed as customerTags with empty start and end dates.
                List<choose> list = new ArrayList<>();
                list.add(choose);
                Gson gson = new Gson();
                //1.将list转换成objectStr
                objectStr = gson.toJson(list);
                getmyselfVisitorData(uid,mtype,"","", objectStr);
                break;
            case R.id.biaoqianshaixuan_tv_12:

                // Reset returns all four buttons to the _five background and clears both the
                // letters and the flags, keeping the pairing the confirm branch relies on; it
                // sends no request.
                biaoqianshaixuan_bt01.setBackgroundResource(R.drawable.bg_marking_state_shaixuan_five);
                biaoqianshaixuan_bt02.setBackgroundResource(R.drawable.bg_marking_state_shaixuan_five);
                biaoqianshaixuan_bt03.setBackgroundResource(R.drawable.bg_marking_state_shaixuan_five);
                biaoqianshaixuan_bt04.setBackgroundResource(R.drawable.bg_marking_state_shaixuan_five);
                kehudengji = "";
                kehudengjia = "";
                kehudengjib = "";
                kehudengjic = "";
                kehudengjid = "";
                flaga = flagb = flagc = flagd = false;
                //重置
                adapter.updateDataSet(fruitList);
                recyclerView.setAdapter(adapter);
                break;
            default:
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_biaoqianshaixuan_layout);
        // Every clickable view in this layout routes to this dialog's onClick, which dispatches on
        // the view id.
        img_back = (ImageView) findViewById(R.id.close);
        img_back.setOnClickListener(this);
        loadingDialog =  LoadingDialog.showDialog(mContext,"加载中...");
        biaoqianshaixuan_tv_10 = (TextView)findViewById(R.id.biaoqianshaixuan_tv_10);
        biaoqianshaixuan_tv_10.setOnClickListener(this);
        biaoqianshaixuan_tv_12 = (TextView)findViewById(R.id.biaoqianshaixuan_tv_12);
        biaoqianshaixuan_tv_12.setOnClickListener(this);
        biaoqianshaixuan_bt01 = (TextView) findViewById(R.id.biaoqianshaixuan_bt01);
        biaoqianshaixuan_bt01.setOnClickListener(this);
        biaoqianshaixuan_bt02 = (TextView) findViewById(R.id.biaoqianshaixuan_bt02);
        biaoqianshaixuan_bt02.setOnClickListener(this);
        biaoqianshaixuan_bt03 = (TextView) findViewById(R.id.biaoqianshaixuan_bt03);
        biaoqianshaixuan_bt03.setOnClickListener(this);
        biaoqianshaixuan_bt04 = (TextView) findViewById(R.id.biaoqianshaixuan_bt04);
        biaoqianshaixuan_bt04.setOnClickListener(this);
        recyclerView = findViewById(R.id.stylist_recycler_view);
        // Must come after recyclerView is found, because it needs recyclerView and it creates the
        // adapter that the confirm and reset branches use.
        initFruits();

    }
}
