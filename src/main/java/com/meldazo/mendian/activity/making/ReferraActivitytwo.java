/*
 * Lets the user pick referral brands for a visitor who was passed in through the intent, then
 * posts the visitor's details with the chosen brand ids. A brand query fills `data`, and `mList`
 * gets one category row per entry in `data`. `mFragmentList` gets one `MultiplexingFragment` per
 * row, in the same order, so index i refers to the same category in all three lists. Tapping a row
 * shows only that row's fragment. A `zhuanjienum` event from EventBus recomputes each row's
 * selected flag and the "已选品牌" counter. The confirm button gathers the ids from all fragments and
 * submits them.
 */
package com.meldazo.mendian.activity.making;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.meldazo.base.activity.BaseActivity;
import com.meldazo.base.network.http.HttpConstants;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.adpter.marking.MyListViewApader;
import com.meldazo.mendian.module.jindian.ZhuanJieinfo;
import com.meldazo.mendian.module.marking.SelectedItemBeantwo;
import com.meldazo.mendian.module.marking.User;
import com.meldazo.mendian.module.marking.yonghujibenxinxi;
import com.meldazo.mendian.module.zhuanjie.zhuanjiebean;
import com.meldazo.mendian.module.zhuanjie.zhuanjienum;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.widget.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okrx2.adapter.ObservableResponse;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ReferraActivitytwo extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private Button mBtnDetemine;
    private TitleBar titleBar;
    private TextView tv_zhuanjie_pinpai;
    /**
     * Holds the most recent result of getTotNumOfCategory, and getTotNumOfBrands adds onto
     * whatever it already holds.
     */
    private int totalnum=0;
    private ListView mListView;
    private FrameLayout mFrame;
    /**
     * Stays null until a successful brand response arrives; onComplete tests for null or empty
     * before building any rows.
     */
    private List<zhuanjiebean.DataBean> data;
    /**
     * One row per category, with hiddenState 0 marking a category that has at least one selected
     * brand; only those rows are counted as chosen.
     */
    private List<User> mList=new ArrayList<>();
    private MyListViewApader apader;
    private FragmentManager supportFragmentManager = getSupportFragmentManager();
    private String uid;
    private List<Fragment> mFragmentList=new ArrayList<>();
    /**
     * Visitor record read from the "dataBean" extra; both requests take the visitor id and details
     * from it, so it must be present before getbrands runs.
     */
    private yonghujibenxinxi.ResultBean.DataBean dataBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referratwo);
        initView();
        initNormalBack();
        dataBean = (yonghujibenxinxi.ResultBean.DataBean) getIntent().getSerializableExtra("dataBean");
        uid = (String) SPUtils.getSp(ReferraActivitytwo.this, FHConfig.KEY_USER_UID, "");
        // Registered here and unregistered in onDestroy; without registration onEvent would never
        // receive the selection-change events.
        EventBus.getDefault().register(this);
        getbrands();
    }

    //查询品牌
    private void getbrands() {
        // Both `uid` and `dataBean` must already be set, which onCreate guarantees by assigning
        // them before this call.
        String visitor_id = dataBean.getVisitor_id();
        Observable<Response<String>> observable = OkGo.<String>post(HttpConstants.URi_device_DevClient_getBrands)
                .params("uid", uid)
                .params("vid", visitor_id)
                .converter(new StringConvert())
                .cacheMode(CacheMode.NO_CACHE)
                .adapt(new ObservableResponse<String>());
        observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showToast(ReferraActivitytwo.this, "请求失败");
                    }
                    @Override
                    public void onComplete() {
                        // onComplete also runs after onNext has returned early on "[]" or
                        // swallowed a parse error, so an empty `data` ends here with a toast.
                        if (data == null || data.size()==0){
                            ToastUtils.showToast(ReferraActivitytwo.this, "数据为空");
                            return;
                        }
                                // Rows are built strictly in `data` order, which keeps index i
                                // aligned with `data.get(i)` for addFragment and onEvent.
                                for (int i = 0; i < data.size(); i++) {
                                    mList.add(new User(data.get(i).getType_name()));
                                }
                                // When the first category is the history list, every brand in any
                                // category whose id also appears in history is pre-selected, and
                                // its category row is marked as chosen.
                                if (data.get(0).getType_name().equals("我的历史")){
                                    List<zhuanjiebean.DataBean.BrandsBean> brands = data.get(0).getBrands();
                                    for (int i = 0; i < data.size(); i++) {
                                        User liu = mList.get(i);
                                        List<zhuanjiebean.DataBean.BrandsBean> brand = data.get(i).getBrands();
                                        for (int j = 0; j < brand.size(); j++) {
                                            String brand_id = brand.get(j).getBrand_id();
                                            for (int k = 0; k < brands.size(); k++) {
                                                if (brands.get(k).getBrand_id().equals(brand_id)){
                                                    brand.get(j).setIsselect(true);
                                                    // Category 0 matches its own ids, so the history row
                                                    // is flagged as well; gethongdiannum skips index 0
                                                    // so that it is not counted.
                                                    liu.setHiddenState(0);
                                                }
                                            }
                                        }
                                    }
                                }
                                        // Rows and fragments are built only once data has been
                                        // parsed, and then the counter shows its first value.
                                        initData();
                        yixuan(gethongdiannum(),getTotNumOfCategory());




                    }
                    @Override
                    public void onNext(@NonNull Response<String> response) {
                        String body = response.body();
                        int code = response.code();
                        // A 401 shows the re-login alert, but parsing still goes on with the same
                        // body.
                        if(code ==401){
                            alertmessage(ReferraActivitytwo.this,"联网超时,请重新登录");
                        }
                        Log.d("okgo的返回结果",body);
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            String result = jsonObject.optString("result");
                            Log.d("okgo的返回结果result",result);
                            // "[]" means no brands, so `data` is left untouched and onComplete
                            // shows "数据为空".
                            if (result.equals("[]")){
                                        return;
                            }

                            zhuanjiebean zhuanjiebean = JsonUtils.fromJson(result, com.meldazo.mendian.module.zhuanjie.zhuanjiebean.class);
                            // Only success 0 replaces `data`; any other value shows the server
                            // message and leaves `data` as it was.
                            if (zhuanjiebean.getSuccess() == 0) {
                                data = zhuanjiebean.getData();
                            } else {
                                ToastUtils.showToast(ReferraActivitytwo.this, zhuanjiebean.getMsg());
                            }
                        } catch (Exception e) {

                        }
                    }
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }
                });


    }

    //已选的精点数量和品牌数量
    private void yixuan(int jingdiannum, int pinpainum) {
        // Renders chosen-over-total, for example 2 and 3 become "已选品牌:2/3".
        String yixuan = "已选品牌:" + jingdiannum + "/" + pinpainum;
        tv_zhuanjie_pinpai.setText(yixuan);
    }


    //已选中的精点数量
    private int gethongdiannum() {
        int num=0;
        // Counts rows with hiddenState 0, starting at index 1 when row 0 is the history list. For
        // example, with rows [history, A, B, C] where A and C are chosen, the count is 2.
        if (mList.get(0).getName().equals("我的历史")){
            for (int i = 1; i < mList.size(); i++) {
                User liuo = mList.get(i);
                int hiddenState = liuo.getHiddenState();
                if (hiddenState==0){
                    num++;
                }
            }
        }else {
            for (int i = 0; i < mList.size(); i++) {
                User liuo = mList.get(i);
                int hiddenState = liuo.getHiddenState();
                if (hiddenState==0){
                    num++;
                }
            }
        }
        return num;
    }

    //查询精点总数
    private int  getTotNumOfCategory(){
        if (mList.get(0).getName().equals("我的历史")){
            // The history entry is not a real category, so 4 entries with history first give a
            // total of 3.
            totalnum=data.size()-1;
        }else {
            totalnum=data.size();
        }
        return totalnum;
    }


    //查询所有品牌的时候用
    private int getTotNumOfBrands(){
        // Adds each category's brand count onto the current value of the `totalnum` field and
        // returns the field.
        for (int i = 0; i < data.size(); i++) {
            int size = data.get(i).getBrands().size();
            totalnum+=size;
        }
        return totalnum;
    }
    //查询精点所有品牌的时候用
    private int getselTotNumOfBrands(){
        int totalnum=0;
        // Sums the server-provided amount of each category into a local total, leaving the field
        // alone.
        for (int i = 0; i < data.size(); i++) {
            int size = data.get(i).getAmount();
            totalnum+=size;
        }
        return totalnum;
    }

    private void addFragment() {
        FragmentTransaction ft = supportFragmentManager.beginTransaction();
        Fragment fragment = new MultiplexingFragment(null,null);

        // Each fragment gets its row's name, its own category's data and the full list, so `mList`
        // and `data` must be the same length here.
        for (int i = 0; i < mList.size(); i++) {
           Fragment  mFragment =MultiplexingFragment.getMultiplexing(mList.get(i).getName(),"",data.get(i),data);
            mFragmentList.add(mFragment);
        }


        // All fragments are added to the same container in one transaction; replese then hides
        // every fragment except one.
        for (int i = 0; i < mFragmentList.size(); i++) {
            ft.add(R.id.mFrame,mFragmentList.get(i));
        }
        ft.commit();
    }

    private void initData() {
        // Order matters: replese(0) indexes `mFragmentList`, so addFragment has to run first.
        listViewData();
        addFragment();
        replese(0);
        // Highlights the first row so that the list matches the fragment shown by replese(0).
        mList.get(0).setSelect(true);
        mListView.setOnItemClickListener(this);

    }

    private void initView() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setTitle("选择转介品牌");
        tv_zhuanjie_pinpai = (TextView) findViewById(R.id.tv_zhuanjie_pinpai);
        mBtnDetemine= (Button) findViewById(R.id.btn_detemine);
        mBtnDetemine.setOnClickListener(this);
        mListView= (ListView) findViewById(R.id.mListView);
        mFrame= (FrameLayout) findViewById(R.id.mFrame);
    }

    private void listViewData() {
        apader=new MyListViewApader(mList,this);
        mListView.setAdapter(apader);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_detemine:
                // The ids are logged here, and submitReferralInfo builds them again on its own.
                String ids = getselids();
                Log.e("选中的品牌",ids);
                submitReferralInfo();
                break;
        }
    }

    //获取选中的Id
    private String getselids() {
        String ids="";
        // With history first, fragment 0 is skipped, so brands picked through the history list are
        // not sent a second time from their own category.
        if (!mList.isEmpty() && mList.get(0).getName().equals("我的历史")){
            for (int i = 1; i < mFragmentList.size(); i++) {
               MultiplexingFragment fragment= (MultiplexingFragment) mFragmentList.get(i);
                ArrayList<SelectedItemBeantwo> selectjieguo = fragment.getSelectjieguo();
                for (int j = 0; j < selectjieguo.size(); j++) {
                    String brand_id = selectjieguo.get(j).getBrand_id();
                     // Each id is followed by a comma, for example "12,15,"; submitReferralInfo
                     // removes the last one.
                     ids += brand_id+",";
                }
            }
        }else {
            for (int i = 0; i < mFragmentList.size(); i++) {
               MultiplexingFragment fragment= (MultiplexingFragment) mFragmentList.get(i);
                ArrayList<SelectedItemBeantwo> selectjieguo = fragment.getSelectjieguo();
                for (int j = 0; j < selectjieguo.size(); j++) {
                    String brand_id = selectjieguo.get(j).getBrand_id();
                    ids += brand_id+",";
                }
            }

        }
        return ids;
    }


    //提交推荐的用户信息
    private void submitReferralInfo() {
        String name = dataBean.getName();//用户名称
        String phone = dataBean.getPhone(); //用户电话
        String wechat = dataBean.getWechat();//用户微信
        String icon = dataBean.getVisitor_head_img();//用户头像
        String build_info = dataBean.getBuild_info();//房屋信息
        String beizhu = dataBean.getBeizhu();//用户备注
        String selids = getselids();
        // With nothing selected the method returns without a request and without any message.
        if (selids.equals("")){
            return;
        }
        // Removes the trailing comma, so "12,15," becomes "12,15".
        String brandids = selids.substring(0, selids.length() - 1);
        String visitor_id = dataBean.getVisitor_id();
        //提交后台

        Observable<Response<String>> observable = OkGo.<String>post(HttpConstants.URi_device_DevRefer_setReferMsg)
                .params("uid", uid)
                .params("vid", visitor_id)
                .params("brandids",brandids)
                .params("vname", name)
                .params("vphone",phone)
                .params("vwx", wechat)
                .params("vimg", "")
                .params("vbuild", build_info)
                .params("vdesc", beizhu)
                .converter(new StringConvert())
                .cacheMode(CacheMode.NO_CACHE)
                .adapt(new ObservableResponse<String>());
        observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {


                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showToast(ReferraActivitytwo.this, "请求失败");
                    }

                    @Override
                    public void onComplete() {


                    }

                    @Override
                    public void onNext(@NonNull Response<String> response) {
                        String body = response.body();
                        int code = response.code();
                        // As with the brand query, a 401 shows the alert and the response is still
                        // processed.
                        if (code==401){
                            alertmessage(ReferraActivitytwo.this,"联网超时,请重新登录");
                        }
                        Log.d("okgo的返回结果",body);
                        try {

                            JSONObject b = new JSONObject(body);
                            String result = b.optString("result");
                            Log.d("okgo的返回结果result",result);
                            // An empty-array result counts as success: the caller gets result code
                            // 2, a ZhuanJieinfo with success "0" is posted, and the screen closes.
                            if (result.equals("[]")){
                                Intent intent = new Intent();
                                setResult(2,intent);
                                ZhuanJieinfo zhuanJieinfo = new ZhuanJieinfo();
                                zhuanJieinfo.setSuccess("0");
                                EventBus.getDefault().post(zhuanJieinfo);
                                finish();
                                return;
                            }


                            // A result object has its msg shown; on success it then ends the same
                            // way, with result code 2 and the event.
                            JSONObject jo = b.getJSONObject("result");//整个result
                            String success = jo.optString("success");
                            String msg = jo.optString("msg");
                            ToastUtils.showToast(ReferraActivitytwo.this,msg);
                            if (!"0".equals(success)) {
                                return;
                            }
                            Intent intent1 = new Intent();
                            setResult(2,intent1);
                            ZhuanJieinfo zhuanJieinfo = new ZhuanJieinfo();
                            zhuanJieinfo.setSuccess("0");
                            EventBus.getDefault().post(zhuanJieinfo);
                            finish();

                        } catch (Exception e) {
                            // This covers a result that is neither "[]" nor an object, or a body
                            // that is not valid JSON.
                            e.printStackTrace();
                            ToastUtils.showToast(ReferraActivitytwo.this, "请求失败");
                        }
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }
                });



    }




    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Switches the visible fragment first, then moves the highlight to the tapped row and
        // redraws the list.
        replese(position);
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setSelect(false);
        }
        mList.get(position).setSelect(true);
        apader.notifyDataSetChanged();
    }
    private void replese(int position) {
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        //hide all
        for(int i=0;i<mFragmentList.size();i++){
            Fragment   fragment = mFragmentList.get(i);
            fragmentTransaction.hide(fragment);
        }

        //show
        Fragment currentFragment = mFragmentList.get(position);
        // Showing and hiding happen in one commit, so exactly one category's fragment is visible.
        fragmentTransaction.show(currentFragment).commit();
    }


    /**
     * EventBus calls this method by its name for each posted zhuanjienum. The event's contents are
     * not read; its arrival alone triggers a full recount.
     */
    public void onEvent(final zhuanjienum event) {
        for (int i = 0; i < mFragmentList.size(); i++) {
         MultiplexingFragment fragment= (MultiplexingFragment) mFragmentList.get(i);
            boolean selectitem = fragment.getSelectitem();
            // Fragment i writes its state into row i, relying on the same order that addFragment
            // used.
            if (selectitem==true){
                mList.get(i).setHiddenState(0);
            }else {
                mList.get(i).setHiddenState(1);
            }
            // Each fragment is asked to redraw, so brand selections stay in step across
            // categories.
            fragment.shauxin();

        }

        apader.notifyDataSetChanged();
        // Recomputes the counter from the updated hiddenState values.
        yixuan(gethongdiannum(),getTotNumOfCategory());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
