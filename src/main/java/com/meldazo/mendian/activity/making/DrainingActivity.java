/*
 * Shows a paged list of referred customers fetched from the server, and lets the user filter it by
 * a date range and a tag picked in a dialog. All fetches go through getBooksBorrowedList.
 * onResume, swipe-to-refresh and a new filter reload page 1, and the scroll listener appends the
 * next page while the adapter's isLoadAll flag is false. Each successful response also replaces
 * tool, the filter option labels, and rebuilds checkmark with one empty string per option; the
 * filter button does nothing until tool holds at least one entry. The dialog reports its choices
 * through the Select callback, which stores them in the activity fields and starts a fresh page-1
 * fetch.
 */
package com.meldazo.mendian.activity.making;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meldazo.base.activity.BaseActivity;
import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.making.genzonglishi.RecycleViewScrollListener;
import com.meldazo.mendian.adpter.Order.BaseRecycleAdapter;
import com.meldazo.mendian.adpter.marking.DrainingAdapter;
import com.meldazo.mendian.adpter.marking.DrainingDialogAdapter;
import com.meldazo.mendian.module.marking.choose;
import com.meldazo.mendian.module.marking.draniningbaen;
import com.meldazo.mendian.module.marking.kehubiaoqianbean;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.util.DateUtils;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.view.fragment.SelectSuccess;
import com.meldazo.mendian.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class DrainingActivity extends BaseActivity implements View.OnClickListener{

    private RecyclerView mBookScollecRl;
    private Button mBtRetrieveBack,mBtnRight;
    /**
     * Current page number: reset to 1 on refresh, raised before a load-more request and lowered
     * again if that request fails.
     */
    private int page;
    private DrainingAdapter markingOneAdapter;
    private boolean isRefresh;
    private SwipeRefreshLayout mSrl;
    private String uid;
    /**
     * Current filter, sent with every fetch; starts empty and changes only through the dialog's
     * Select callback.
     */
    private  String starttime="";
    private  String endtime="";
    private  String search_type="";
    /**
     * Filter option labels from the last successful response; stays null until the first success,
     * which keeps the filter button inert.
     */
    private List<String> tool;
    /**
     * Parallel to tool with one entry per option; the same list object is handed to the dialog and
     * its adapter.
     */
    private List<String> checkmark;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draining);
        // Logged-in user id from shared preferences, defaulting to "", sent with every list
        // request.
        uid = (String) SPUtils.getSp(this, FHConfig.KEY_USER_UID, "");
        initView();
        initNormalBack();
    }
    private void initView() {
        mBookScollecRl =  findViewById(R.id.book_scollec_rl);
        mSrl =  findViewById(R.id.srl);
        initoneRecyclerView();
        // Pull-to-refresh reloads page 1 without the progress dialog, since the SwipeRefreshLayout
        // already shows its own spinner.
        mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {//刷新
            @Override
            public void onRefresh() {
                getBooksBorrowedList(true, search_type,starttime,endtime, false);
            }
        });
        // Load-more is skipped once the adapter reports that everything is loaded, so scrolling at
        // the end stops issuing requests.
        mBookScollecRl.addOnScrollListener(new RecycleViewScrollListener(new RecycleViewScrollListener.OnLoadMoreListener() {//加载更多
            @Override
            public void loadMore() {
                if (markingOneAdapter.isLoadAll == false) {
                    getBooksBorrowedList(false, search_type,starttime,endtime, true);
                }
            }
        }));
        mBtRetrieveBack =  findViewById(R.id.bt_retrieve_back);
        mBtRetrieveBack.setOnClickListener(this);
        mBtnRight =  findViewById(R.id.btn_right);
        mBtnRight.setOnClickListener(this);
    }
    /**
     * Builds and shows the filter dialog. The title feature must be requested before show(),
     * because show() runs the dialog's onCreate and setContentView. The colour 0 is a fully
     * transparent background.
     */
    public void TimeSelect(List<String> tool,List<String> checkmark,Select select) {
        //展示dialog对话框
        Dialog dialog = new DrainingDialog(this,uid,select,tool,checkmark);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
        // Not cancelable, so back and outside touches do not dismiss it; only the close button or
        // confirming the filter does.
        dialog.setCancelable(false);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen returns to the foreground, for example after a detail screen,
        // and reloads page 1 with the current filter.
        getBooksBorrowedList(true, search_type,starttime,endtime, true);
    }

    /**
     * The filter parameters shadow the fields of the same name. Page example: with page 3 shown, a
     * load-more sets page to 4; if that request fails, onFailure sets it back to 3, so the next
     * scroll asks for page 4 again.
     */
    public void getBooksBorrowedList(final boolean refresh, String search_type, String starttime, String endtime, boolean loadProgressBar) {
        isRefresh = refresh;
        if (!refresh) {
            page++;
        } else {
            page = 1;
        }
        if (loadProgressBar) {
            showProgressDialog("加载中...", DrainingActivity.this);
        }
        RequestCenter.fissionClient(uid, page+"",search_type,starttime,endtime, new DisposeDataListener() {

            @Override
            public void onFailure(Object reasonObj) {
                ToastUtils.showToast(DrainingActivity.this, "数据异常");
                // Only load-more rolls the page back, because a refresh always restarts at 1.
                if (!refresh) {
                    page--;
                }
                dismissProgressDialog();
                mSrl.setRefreshing(false);
            }

            @Override
            public void onSuccess(Object responseObj) {
                draniningbaen result = (draniningbaen) responseObj;
                if (result != null) {
                    // A success code of 0 means the server returned list data; any other value
                    // carries a message to show.
                    if (result.getResult().getSuccess() == 0) {
                        List<draniningbaen.ResultBean.DataBean> rowBeans = result.getResult().getData();
                        tool=result.getResult().getTool();
                        // Rebuilt on every successful page, including load-more, so earlier
                        // selections are replaced by empty strings.
                        checkmark=new ArrayList<>();
                        for (int i=0;i<tool.size();i++){
                            String dataBean=new String();
                            checkmark.add(dataBean);
                        }

                        if (refresh == true) {//刷新 直接更新
                            // A first page with fewer than 10 rows is treated as complete. For
                            // example, 7 rows disables load-more, while exactly 10 leaves it on.
                            markingOneAdapter.isLoadAll = rowBeans.size() < 10;//数据不足一页 已全部加载
                            markingOneAdapter.upDate(rowBeans);
                            mSrl.setRefreshing(false);
                        } else {
                            markingOneAdapter.upDateAdd(rowBeans);//加载更多
                            // An appended page ends loading only when it is empty. A short but
                            // non-empty page keeps load-more on, so one further empty request is
                            // what stops it.
                            if (page > 1 && rowBeans.size() == 0) {//页码大于1 并且 获取的数据为0条
                                markingOneAdapter.isLoadAll = true;
                            } else {
                                markingOneAdapter.isLoadAll = false;
                            }
                        }
                        dismissProgressDialog();
                    } else {
                        ToastUtils.showToast(DrainingActivity.this, result.getResult().getMsg());
                        dismissProgressDialog();
                        // On a server-side error, the swipe spinner is stopped only for refreshes,
                        // matching where it was started.
                        if (refresh) {
                            mSrl.setRefreshing(false);
                        }
                    }
                } else {
                    ToastUtils.showToast(DrainingActivity.this, R.string.data_exception);
                    dismissProgressDialog();
                }
            }
        });
    }

    public void initoneRecyclerView() {
        // The adapter starts with no data; the first successful refresh fills it through upDate.
        markingOneAdapter = new DrainingAdapter(this, null);
        LinearLayoutManager booksBorrowedManager = new LinearLayoutManager(this);
        mBookScollecRl.setLayoutManager(booksBorrowedManager);
        mBookScollecRl.setAdapter(markingOneAdapter);
        markingOneAdapter.setDrainingClickListener(new DrainingAdapter.OnItemViewClickListener() {
            @Override
            public void ContactClients(draniningbaen.ResultBean.DataBean dataBean) {
                // The contact button on a row dials that row's phone number through call.
                String phone=dataBean.getPhone();
                call(phone);
            }
        });
        markingOneAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener<draniningbaen.ResultBean.DataBean>() {
            @Override
            public void onItemClick(draniningbaen.ResultBean.DataBean data, int position) {
                // Rows of type "2" open DrainingInfoActivity and rows of type "3" open
                // ReferInfoActivity, both with the row's customer_id extra; other types do
                // nothing.
                String type=data.getType();
                if (type.equals("2")) {
                    Intent intent = new Intent(DrainingActivity.this, DrainingInfoActivity.class);
                    intent.putExtra("customer_id", data.getCustomer_id());
                    startActivity(intent);
                } else  if(type.equals("3")) {
                    Intent intent = new Intent(DrainingActivity.this, ReferInfoActivity.class);
                    intent.putExtra("customer_id", data.getCustomer_id());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.bt_retrieve_back:
                finish();
                break;
            case R.id.btn_right:
                // The dialog opens only after a fetch has returned at least one filter option.
                if(tool!=null&&tool.size()>0){
                    TimeSelect(tool,checkmark, new Select() {
                        @Override
                        public void SelectContent(String start_time, String end_time,String search_type) {
                            // A null type, meaning no tag was selected in the dialog, is stored as
                            // "".
                            if(search_type==null){
                                DrainingActivity.this.search_type="";
                            }else{
                                DrainingActivity.this.search_type=search_type;
                            }
                            // Dates are stored exactly as typed or picked, so empty fields clear
                            // the date filter values.
                            DrainingActivity.this.starttime=start_time;
                            DrainingActivity.this.endtime=end_time;
                            getBooksBorrowedList(true, DrainingActivity.this.search_type,starttime,endtime, true);
                        }
                    });
                }
                break;
        }
    }
    /**
     * Callback from the filter dialog carrying the chosen start date, end date and tag.
     */
    interface Select{
        void SelectContent(String start_time, String end_time,String search_type);
    }

    //筛选dialog
    public class DrainingDialog extends Dialog implements View.OnClickListener{
        private RecyclerView  recyclerView;
        private List<kehubiaoqianbean.ResultBean.DataBean> fruitList;
        Context mContext;
        private DrainingDialogAdapter adapter;
        private ImageView img_back;
        LoadingDialog loadingDialog;
        private Select select;
        private EditText et_start_time,et_end_time;
        private TextView biaoqianshaixuan_tv_10,biaoqianshaixuan_tv_12;
        private String timeData;
        private choose choose;
        /**
         * These are the activity's own list objects, so clearing checkmark here also changes the
         * list the activity holds.
         */
        private List<String> tool;
        private List<String> checkmark;
        /**
         * Only stores the callback and the option lists; views are bound later in onCreate.
         */
        public DrainingDialog(@NonNull Context context,String uid,Select select,List<String> tool,List<String> checkmark) {
            super(context);
            mContext = context;
            this.select=select;
            this.tool=tool;
            this.checkmark=checkmark;
        }
        private void GetFissionClient(){
                // Shows the options in a three-column vertical staggered grid, backed by tool and
                // checkmark.
                StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(manager);
                adapter = new DrainingDialogAdapter(tool,checkmark,mContext,"1");
                recyclerView.setAdapter(adapter);
        }
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.close:
                    dismiss();
                    break;
                case R.id.biaoqianshaixuan_tv_10:
                    // Only the last selected tag is kept. For example, selections ["A","B"] give
                    // "B", and no selection leaves null.
                    String search_type=null;
                    if(!adapter.getSelectedItem().isEmpty()){
                        for (int i=0;i<adapter.getSelectedItem().size();i++){
                            search_type= adapter.getSelectedItem().get(i);
                        }
                    }
                    String starttime=et_start_time.getText().toString();
                    String endtime=et_end_time.getText().toString();
                    // The chosen values go back to the activity, which refetches page 1 before
                    // this dialog closes.
                    select.SelectContent(starttime,endtime,search_type);
                    this.dismiss();
                    break;
                case R.id.et_start_time:
                    DateUtils.getselecttimetntershop(DrainingActivity.this, new SelectSuccess() {
                        @Override
                        public void onsuccess(String s) {
                            // The picked value is cut at the first space and its first part is
                            // kept, so a date followed by a time keeps only the date.
                            et_start_time.setText(s.split(" ")[0]);
                        }
                    });
                    break;
                case R.id.biaoqianshaixuan_tv_12:
                    // Reset clears both dates and refills checkmark in place with empty strings,
                    // one per option. It then rebinds the adapter so the grid redraws with nothing
                    // selected. The list is not refetched until the filter is confirmed.
                    et_start_time.setText("");
                    et_end_time.setText("");
                    checkmark.clear();
                    for (int i=0;i<tool.size();i++){
                        String dataBean=new String();
                        checkmark.add(dataBean);
                    }
                    adapter.updateDataSet(tool);
                    recyclerView.setAdapter(adapter);
                    break;
                case R.id.et_end_time:
                    DateUtils.getselecttimetntershop(DrainingActivity.this, new SelectSuccess() {
                        @Override
                        public void onsuccess(String s) {
                            et_end_time.setText(s.split(" ")[0]);
                        }
                    });
                    break;
            }
        }
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_draining_layout);
            img_back=findViewById(R.id.close);
            img_back.setOnClickListener(this);
            et_start_time=findViewById(R.id.et_start_time);
            et_start_time.setOnClickListener(this);
            et_end_time=findViewById(R.id.et_end_time);
            et_end_time.setOnClickListener(this);
            loadingDialog = LoadingDialog.showDialog(mContext,"加载中...");
            biaoqianshaixuan_tv_10=findViewById(R.id.biaoqianshaixuan_tv_10);
            biaoqianshaixuan_tv_10.setOnClickListener(this);
            biaoqianshaixuan_tv_12=findViewById(R.id.biaoqianshaixuan_tv_12);
            biaoqianshaixuan_tv_12.setOnClickListener(this);
            recyclerView=findViewById(R.id.stylist_recycler_view);
           // Must run after recyclerView is bound just above, since it sets that view's layout
           // manager and adapter.
           GetFissionClient();
        }
    }

}
