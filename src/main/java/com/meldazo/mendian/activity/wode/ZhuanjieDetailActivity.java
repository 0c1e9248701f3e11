/*
 * Shows the referral details for one customer, using intent extras to choose which of three detail
 * sections is visible. initData reads the extras, shows the section picked by type, sets up the
 * record list and asks ZhuanInfoPresenterImpl to fetch the data. The presenter reports back
 * through the ZhuanInfoView callbacks: progress show and hide, then success or failure. success
 * fills the header shared by every type, then the fields of the section that type selected. The
 * type field and the adapter's list tie initData to the later success callback, and the copy
 * button reads back text that success wrote.
 */
package com.meldazo.mendian.activity.wode;

import android.content.ClipboardManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.meldazo.base.activity.BaseActivity;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.wode.bean.ZhuanInfoBean;
import com.meldazo.mendian.activity.wode.interactor.ZhuanInfoInteractorImpl;
import com.meldazo.mendian.activity.wode.presenter.ZhuanInfoPresenterImpl;
import com.meldazo.mendian.activity.wode.view.ZhuanInfoView;
import com.meldazo.mendian.adpter.mine.ZhuanInfoAdapter;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 转介信息
 */
public class ZhuanjieDetailActivity extends BaseActivity implements View.OnClickListener, ZhuanInfoView {
    private ImageView mLeftIv;
    private RelativeLayout mRlBack;
    private TextView mCenterTv;
    private Button mRightBtn;
    private TextView mTv;
    private CircleImageView mCivHead;
    private TextView mTvName;
    private TextView mTvPhone;
    private TextView mTvWechat;
    private TextView mTvCopy;
    private TextView mTvAddress;
    private TextView mTvCustorRemark;
    private LinearLayout mRlCustorRemark;
    private TextView mTvPinpai;
    private LinearLayout mRlPinpai;
    private TextView mTvStore;
    private TextView mTvZhuanjieDianyuan;
    private TextView mTvZhuanjieTime;
    private LinearLayout mRlDetail;
    private TextView mTvChengjiaoStore;
    private TextView mTvChengjiaoDianyuan;
    private TextView mTvChengjiaoTime;
    private TextView mTvChengjiaoJine;
    private LinearLayout mRlChengjiaoDetail;
    /**
     * Glide options for the head image; both the placeholder and the error image are the default
     * head icon.
     */
    private RequestOptions options;
    /**
     * Intent "type" extra: "1" selects the referral block, "2" the deal block and "3" the record
     * list; initData and success both branch on it.
     */
    private String type;
    private RecyclerView mInfoRecyleview;

    /**
     * The same list instance is handed to the adapter, so success refills it in place and then
     * notifies the adapter, instead of assigning a new list.
     */
    private List<ZhuanInfoBean.ResultBean.DataBean.RecordListBean> list = new ArrayList<>();
    private ZhuanInfoAdapter mZhuanInfoAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuanjie_detail);
        // Views are looked up first, because initData and the click handlers use them.
        initView();
        // 初始化图片加载配置
        options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.icon_default_head_view)
                .error(R.mipmap.icon_default_head_view)
                .priority(Priority.HIGH);
        // Runs after options is built, because the request started here can reach success, which
        // loads the head image with options.
        initData();
    }

    private void initData() {
        // All five extras are read as strings; referuid, visitorid, storeid and order_id are only
        // passed on to the presenter.
        type = getIntent().getStringExtra("type");
        String referuid = getIntent().getStringExtra("referuid");
        String visitorid = getIntent().getStringExtra("visitorid");
        String storeid = getIntent().getStringExtra("storeid");
        String order_id = getIntent().getStringExtra("order_id");

        // Exactly one of the three blocks becomes visible; a type other than "1" to "3" leaves all
        // three at their layout defaults.
        if (type.equals("1")) {
            mRlDetail.setVisibility(View.VISIBLE);
            mRlChengjiaoDetail.setVisibility(View.GONE);
            mInfoRecyleview.setVisibility(View.GONE);
        } else if (type.equals("2")) {
            mRlDetail.setVisibility(View.GONE);
            mRlChengjiaoDetail.setVisibility(View.VISIBLE);
            mInfoRecyleview.setVisibility(View.GONE);
        } else if (type.equals("3")) {
            mRlDetail.setVisibility(View.GONE);
            mRlChengjiaoDetail.setVisibility(View.GONE);
            mInfoRecyleview.setVisibility(View.VISIBLE);
        }
        // The adapter must exist before the request, because success for type "3" calls
        // notifyDataSetChanged on it.
        initRecyleview();
        //刷新数据
        ZhuanInfoPresenterImpl zhuanInfoPresenter = new ZhuanInfoPresenterImpl(this, new ZhuanInfoInteractorImpl(this));
        // The four ids are passed exactly as read from the intent; the results arrive later in
        // showProgress, hideProgress, success or failure.
        zhuanInfoPresenter.ZhuanInfo(referuid, visitorid, storeid, order_id);
    }

    private void initRecyleview() {
        // A vertical linear list of the records, backed by the shared list field.
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        //设置RecyclerView 布局
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        //设置适配器
        mZhuanInfoAdapter = new ZhuanInfoAdapter(this, list);
        mInfoRecyleview.setLayoutManager(layoutManager2);
        mInfoRecyleview.setAdapter(mZhuanInfoAdapter);
    }

    private void initView() {
        mLeftIv = (ImageView) findViewById(R.id.leftIv);
        mRlBack = (RelativeLayout) findViewById(R.id.rl_back);
        mCenterTv = (TextView) findViewById(R.id.centerTv);
        mRightBtn = (Button) findViewById(R.id.RightBtn);
        // Click listeners are registered on the views that onClick switches on by view id.
        mRightBtn.setOnClickListener(this);
        mTv = (TextView) findViewById(R.id.tv);
        mCivHead = (CircleImageView) findViewById(R.id.civ_head);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvPhone = (TextView) findViewById(R.id.tv_phone);
        mTvWechat = (TextView) findViewById(R.id.tv_wechat);
        mTvCopy = (TextView) findViewById(R.id.tv_copy);
        mTvCopy.setOnClickListener(this);
        mTvAddress = (TextView) findViewById(R.id.tv_address);
        mTvCustorRemark = (TextView) findViewById(R.id.tv_custor_remark);
        mRlCustorRemark = (LinearLayout) findViewById(R.id.rl_custor_remark);
        mTvPinpai = (TextView) findViewById(R.id.tv_pinpai);
        mRlPinpai = (LinearLayout) findViewById(R.id.rl_pinpai);
        mTvStore = (TextView) findViewById(R.id.tv_store);
        mTvZhuanjieDianyuan = (TextView) findViewById(R.id.tv_zhuanjie_dianyuan);
        mTvZhuanjieTime = (TextView) findViewById(R.id.tv_zhuanjie_time);
        mRlDetail = (LinearLayout) findViewById(R.id.rl_detail);
        mRlBack.setOnClickListener(this);
        // The title is fixed text and does not depend on type.
        mCenterTv.setText("转介信息");

        mTvChengjiaoStore = (TextView) findViewById(R.id.tv_chengjiao_store);
        mTvChengjiaoDianyuan = (TextView) findViewById(R.id.tv_chengjiao_dianyuan);
        mTvChengjiaoTime = (TextView) findViewById(R.id.tv_chengjiao_time);
        mTvChengjiaoJine = (TextView) findViewById(R.id.tv_chengjiao_jine);
        mRlChengjiaoDetail = (LinearLayout) findViewById(R.id.rl_chengjiao_detail);

        mInfoRecyleview = (RecyclerView) findViewById(R.id.info_recyleview);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; rl_back closes the screen and tv_copy copies the
        // WeChat id.
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_copy:
                // Drops the three-character "微信：" prefix that success writes, e.g. "微信：abc123"
                // gives "abc123"; an empty remainder copies nothing and shows no toast.
                String substring = mTvWechat.getText().toString().substring(3);
                if (!TextUtils.isEmpty(substring)) {
                    //实例化剪贴板
                    ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    //将内容存入剪贴板
                    cm.setText(substring);
                    ToastUtils.showToast(this, "复制成功");
                }
                break;
        }

    }

    @Override
    public void failure() {
        // Shows only a toast; the views keep whatever they showed before.
        Toast.makeText(this, "数据异常，请求失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideProgress() {
        // The progress dialog helpers are inherited from BaseActivity.
        dismissProgressDialog();
    }

    @Override
    public void showProgress() {
        showProgressDialog("加载中...", this);
    }

    @Override
    public void success(ZhuanInfoBean.ResultBean.DataBean dataBean) {
        // Header fields are filled the same way for all three types.
        Glide.with(this).load(dataBean.getRefer_img()).apply(options).into(mCivHead);
        mTvName.setText("姓名：" + dataBean.getRefer_name());
        mTvPhone.setText("电话：" + dataBean.getRefer_phone());
        mTvWechat.setText("微信：" + dataBean.getRefer_wx());
        mTvAddress.setText("楼盘信息：" + dataBean.getRefer_build());
        mTvCustorRemark.setText(dataBean.getRefer_desc());
        mTvPinpai.setText(dataBean.getBrands());
        // mTv is a shared heading: it shows the store visit time for type "1" and the referral
        // time for types "2" and "3".
        if (type.equals("1")) {
            mTv.setText("进店时间：" + dataBean.getRecord_time());
            mTvStore.setText("来源店铺：" + dataBean.getRefer_store_name());
            mTvZhuanjieDianyuan.setText("转介店员：" + dataBean.getRefer_user_name());
            mTvZhuanjieTime.setText("转介时间：" + dataBean.getRefer_time());
        } else if (type.equals("2")) {
            mTv.setText("转介时间：" + dataBean.getRefer_time());
            // The order object is read only in the type "2" branch.
            mTvChengjiaoStore.setText("成交店铺：" + dataBean.getOrder().getStore_name());
            mTvChengjiaoDianyuan.setText("成交店员：" + dataBean.getOrder().getUser_name());
            mTvChengjiaoTime.setText("成交时间：" + dataBean.getOrder().getSatrt_time());
            mTvChengjiaoJine.setText("成交金额：¥" + dataBean.getOrder().getRecudesum());
        } else if (type.equals("3")) {
            mTv.setText("转介时间：" + dataBean.getRefer_time());
            // Clearing the list first makes each success replace the shown records instead of
            // adding to them.
            list.clear();
            list.addAll(dataBean.getRecord_list());
            mZhuanInfoAdapter.notifyDataSetChanged();
        }
    }
}
