/*
 * Looks up stock for one goods item. On start it loads the user's brand list, the user picks a
 * brand from a popup, and that brand's goods are fetched into the specification auto-complete
 * field. Picking an entry there fills the code, name, stock, unsold and booked-count views and
 * saves goodsId, which the booking button then sends to load booking details into the
 * RecyclerView. mBrandList, mBookingDetailList and goodsId carry state between these steps. Every
 * request shows loadingDialog and dismisses it on success or failure, and each is skipped with a
 * toast when NetUtils reports no connection.
 */
package com.meldazo.mendian.activity.order;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meldazo.base.activity.BaseActivity;
import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.adpter.Order.BookingDetailAdapter;
import com.meldazo.mendian.adpter.Order.SpecificationAdapter;
import com.meldazo.mendian.module.order.AddGoodsResponse;
import com.meldazo.mendian.module.order.BookingDetailResponseBean;
import com.meldazo.mendian.module.order.BrandInfoResponseBean;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.util.NetUtils;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 库存查询 -- 商品
 */
public class InventoryQueryGoodsActivity extends BaseActivity implements View.OnClickListener {

    private Button mBackBt;
    private TextView mBookingBtn;
    private String uid;
    /**
     * This is the same list object that BookingDetailAdapter holds, so it is cleared and refilled
     * in place and the adapter notified, never reassigned.
     */
    private List<BookingDetailResponseBean.ResultBean.DataBean> mBookingDetailList;
    private BookingDetailAdapter mBookingDetailAdapter;
    private RecyclerView mBookingRecyleview;
    /**
     * Goods id from the last specification pick, sent by bookingDetailRequest; set to "" when a
     * new brand is chosen.
     */
    private String goodsId;
    private TextView mGoodsNumberTv, mGoodsNameTv, mInventeryTv, mGoodsNoTv, mBookingNumTv;
    /**
     * Replaced wholesale by a successful brand response; until then it is the empty list from
     * initView, so the popup shows no rows if the request fails or has not returned.
     */
    private List<BrandInfoResponseBean.ResultBean.DataBean> mBrandList;
    private TextView mBrandTv;
    private RelativeLayout mBrandInfoRl, mSpecficationRl;
    private ListView mBrandInfoLv;
    private PopupWindow mBrandInfoPw;
    private AutoCompleteTextView mSpecificationAct;
    private LoadingDialog loadingDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_inventory_query);
        // initView must run first because it creates loadingDialog and mBookingDetailList, which
        // the request and the adapter setup in initData use.
        initView();
        initData();
    }

    private void initData() {
        // Stored user id, defaulting to "" when none is saved; it is sent with the brand and goods
        // requests.
        uid = (String) SPUtils.getSp(this, FHConfig.KEY_USER_UID, "");
        requestBrandInfo();
        initBookingDetailRecyleview();
    }

    private void initView() {
        mBrandList = new ArrayList<>();
        mBookingDetailList = new ArrayList<>();
        //加载圈
        loadingDialog = LoadingDialog.showDialog(this, "加载中...");
        mBackBt = (Button) findViewById(R.id.inventery_query_back);
        mBackBt.setOnClickListener(this);
        mBookingRecyleview = (RecyclerView) findViewById(R.id.goods_booking_recyleview);
        mGoodsNumberTv = (TextView) findViewById(R.id.goods_number_tv);
        mGoodsNameTv = (TextView) findViewById(R.id.goods_name_tv);
        mInventeryTv = (TextView) findViewById(R.id.goods_inventery_tv);
        mGoodsNoTv = (TextView) findViewById(R.id.goods_no_tv);
        mBookingBtn = (TextView) findViewById(R.id.booking_btn);
        mBookingBtn.setOnClickListener(this);
        mBrandInfoRl = (RelativeLayout) findViewById(R.id.rl_add_goods_pinpai);
        mBrandInfoRl.setOnClickListener(this);
        mBookingNumTv = (TextView) findViewById(R.id.goods_booking_tv);
        mBrandTv = (TextView) findViewById(R.id.tv_brand);

        mSpecificationAct = (AutoCompleteTextView) findViewById(R.id.specification_act);
        // Places the suggestion drop-down 5 pixels below the field.
        mSpecificationAct.setDropDownVerticalOffset(5);
        mSpecficationRl = (RelativeLayout) findViewById(R.id.specification_rl);


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.inventery_query_back:
                finish();
                break;
            case R.id.booking_btn://查看包含库存的预定
                bookingDetailRequest();
                break;
            case R.id.rl_add_goods_pinpai:
                // The ListView, adapter and popup are rebuilt on every click so the adapter wraps
                // the current mBrandList, which the brand response may have replaced since
                // start-up; the popup is then anchored under the brand row.
                initGoodsOrderPinpaiPopup();
                if (mBrandInfoPw != null && !mBrandInfoPw.isShowing()) {
                    mBrandInfoPw.showAsDropDown(mBrandInfoRl, 0, 0);
                }
                break;
        }
    }


    /**
     * 查询已预定商品的详细数据接口
     */
    private void bookingDetailRequest() {
        if (!NetUtils.isConnected(this)) {
            ToastUtils.showToast(this, "请连接网络");
            return;
        }
        loadingDialog.show();
        // goodsId is whatever the last specification pick stored, or "" after a brand change.
        RequestCenter.bookingDetailRequest(goodsId, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                loadingDialog.dismiss();
                BookingDetailResponseBean responseBean = (BookingDetailResponseBean) responseObj;
                Log.e("请求成功", JsonUtils.toJson(responseBean));
                // success is compared by its string form, so a numeric 0 and the string "0" both
                // pass; any other value shows the server message, and a missing result shows a
                // generic error.
                if (responseBean.getResult() != null && String.valueOf(responseBean.getResult().getSuccess()).equals("0")) {
                    mBookingDetailList.clear();
                    // The list's contents are replaced in place and the adapter is notified, so
                    // the adapter already attached to the RecyclerView redraws without being
                    // recreated.
                    mBookingDetailList.addAll(responseBean.getResult().getData());
                    mBookingDetailAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showToast(InventoryQueryGoodsActivity.this, responseBean.getResult() != null ? responseBean.getResult().getMsg() : "数据异常");
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                loadingDialog.dismiss();
                ToastUtils.showToast(InventoryQueryGoodsActivity.this, "数据异常");
            }
        });
    }

    private void initBookingDetailRecyleview() {
        // The adapter keeps mBookingDetailList itself, which is why later updates mutate that list
        // instead of assigning a new one.
        mBookingDetailAdapter = new BookingDetailAdapter(this, mBookingDetailList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mBookingRecyleview.setLayoutManager(linearLayoutManager);
        mBookingRecyleview.setAdapter(mBookingDetailAdapter);
        mBookingDetailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ToastUtils.showToast(InventoryQueryGoodsActivity.this, "点击" + position);

            }
        });
    }

    /**
     * 品牌信息列表
     */
    private void requestBrandInfo() {
        if (!NetUtils.isConnected(this)) {
            ToastUtils.showToast(this, "请连接网络");
            return;
        }
        loadingDialog.show();
        RequestCenter.brandInfoRequest(uid, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                loadingDialog.dismiss();
                BrandInfoResponseBean responseBean = (BrandInfoResponseBean) responseObj;
                Log.e("请求成功", JsonUtils.toJson(responseBean));
                if (responseBean.getResult() != null && String.valueOf(responseBean.getResult().getSuccess()).equals("0")) {
                    // The popup picks up this list the next time onClick rebuilds it.
                    mBrandList = responseBean.getResult().getData();
                } else {
                    ToastUtils.showToast(InventoryQueryGoodsActivity.this, responseBean.getResult() != null ? responseBean.getResult().getMsg() : "数据异常");
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                loadingDialog.dismiss();
                ToastUtils.showToast(InventoryQueryGoodsActivity.this, "数据异常");
            }
        });

    }

    /**
     * 品牌listview
     */
    private void initGoodsOrderPinpaiPopup() {
        mBrandInfoLv = new ListView(this);
        BrandInfoAdapter adapter = new BrandInfoAdapter(this, mBrandList);
        mBrandInfoLv.setAdapter(adapter);
        mBrandInfoLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String brandName = mBrandList.get(position).getBrand_name();
                String brandId = mBrandList.get(position).getBrand_id();
                // Every goods field, the booking list and goodsId are cleared because they
                // described a goods item of the previously chosen brand; then the new brand's
                // goods are requested with an empty second argument.
                mBrandTv.setText(brandName);
                mBrandInfoPw.dismiss();
                mSpecificationAct.setText("");
                mGoodsNumberTv.setText("");
                mGoodsNameTv.setText("");
                mInventeryTv.setText("");
                mGoodsNoTv.setText("");
                mBookingNumTv.setText("");
                mBookingDetailList.clear();
                mBookingDetailAdapter.notifyDataSetChanged();
                goodsId = "";
                //查询规格
                searchRequest(brandId,"");


            }
        });
        // The width is taken from the brand row at click time, after layout. Because the popup is
        // focusable and outside-touchable with a background set, a tap outside closes it.
        mBrandInfoPw = new PopupWindow(mBrandInfoLv, mBrandInfoRl.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mBrandInfoPw.setBackgroundDrawable(getResources().getDrawable(R.drawable.window_po_bg));
        mBrandInfoPw.setFocusable(true);
        mBrandInfoPw.setOutsideTouchable(true);

        mBrandInfoPw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mBrandInfoPw.dismiss();
            }
        });

    }

    /**
     * 品牌列表adapter
     */
    class BrandInfoAdapter extends BaseAdapter {

        /**
         * Holds the list passed in, so it shows mBrandList as it was when the popup was built.
         */
        private List<BrandInfoResponseBean.ResultBean.DataBean> mBrandInfoList;
        private Context mContext;
        LayoutInflater inflater;

        public BrandInfoAdapter(Context context, List<BrandInfoResponseBean.ResultBean.DataBean> brandInfoList) {
            this.mContext = context;
            this.mBrandInfoList = brandInfoList;
            inflater = LayoutInflater.from(context);

        }

        @Override
        public int getCount() {
            if (mBrandInfoList.size() == 0) {
                return 0;
            } else {
                return mBrandInfoList.size();
            }
        }

        @Override
        public Object getItem(int position) {
            return mBrandInfoList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder;
            // Recycled rows reuse the Holder stored in their tag, so only new rows are inflated
            // and have their TextView looked up.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.order_type_dialog_view, null);
                holder = new Holder();
                holder.brandNameTv = (TextView) convertView.findViewById(R.id.tv_text);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            holder.brandNameTv.setText(mBrandInfoList.get(position).getBrand_name());
            return convertView;
        }

        private class Holder {
            TextView brandNameTv;
            LinearLayout container;
        }
    }

    /**
     * Requests a brand's goods, sending s as the second argument and uid as the third; brand picks
     * pass "" for s.
     */
    private void searchRequest(String brandId, String s) {
        if (!NetUtils.isConnected(this)) {
            ToastUtils.showToast(this, "请连接网络");
            return;
        }
        loadingDialog.show();
        RequestCenter.addGoodsRequest(brandId, s, uid, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                loadingDialog.dismiss();
                AddGoodsResponse addGoodsResponse = (AddGoodsResponse) responseObj;
                Log.e("请求成功", JsonUtils.toJson(addGoodsResponse));
                // The success rule is the same as in the other requests: the string form of
                // success must equal "0".
                if (addGoodsResponse.getResult() != null && String.valueOf(addGoodsResponse.getResult().getSuccess()).equals("0")) {
                    List<AddGoodsResponse.ResultBean.DataBean> data = addGoodsResponse.getResult().getData();
                    setAddGoodsSearch(data);
                } else {
                    ToastUtils.showToast(InventoryQueryGoodsActivity.this, addGoodsResponse.getResult() != null ? addGoodsResponse.getResult().getMsg() : "数据异常");
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                loadingDialog.dismiss();
                ToastUtils.showToast(InventoryQueryGoodsActivity.this, "数据异常");
            }
        });
    }

    /**
     * 自动搜索适配器
     */
    private void setAddGoodsSearch(List<AddGoodsResponse.ResultBean.DataBean> list) {

        // The adapter is built with the field's current text, which a brand pick has just cleared
        // to "".
        final SpecificationAdapter specificationAdapter = new SpecificationAdapter(InventoryQueryGoodsActivity.this,
                list, mSpecificationAct.getText().toString());
        mSpecificationAct.setAdapter(specificationAdapter);
        mSpecificationAct.setDropDownBackgroundDrawable(getResources().getDrawable(R.drawable.window_po_bg));

        mSpecificationAct.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position indexes the adapter's list as returned by setData(), not the
                // list passed to setAddGoodsSearch, so the chosen entry is read from there.
                List<AddGoodsResponse.ResultBean.DataBean> list = specificationAdapter.setData();
                setSearchData(list.get(position));

            }
        });
    }

    /**
     * 设置查询数据
     */
    private void setSearchData(AddGoodsResponse.ResultBean.DataBean dataBean) {
        //规格
        mSpecificationAct.setText(dataBean.getGoods_style());
        //id
        goodsId = dataBean.getGoods_id();

        // Moves the cursor to the end of the style text just set, e.g. after 4 characters.
        mSpecificationAct.setSelection(dataBean.getGoods_style().length());

        // The booking details on screen belong to the previous goods, so they are cleared until
        // the booking button is pressed again.
        mBookingDetailList.clear();
        mBookingDetailAdapter.notifyDataSetChanged();
        //商品编号
        mGoodsNumberTv.setText(dataBean.getGoods_code());
        //商品名称
        mGoodsNameTv.setText(dataBean.getGoods_name());
        //库存量
        mInventeryTv.setText(dataBean.getStock());
        //未售量
        mGoodsNoTv.setText(dataBean.getUnsold());
        //预定数量
        mBookingNumTv.setText(dataBean.getGoods_order_num());
    }
}
