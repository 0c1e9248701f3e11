/*
 * Loads the referral brand categories for the stored uid, shows them as a list with one fragment
 * per category, tracks which categories hold selected brands, and submits the chosen brand ids
 * together with the visitors passed in through the intent. onCreate copies the visitors, reads the
 * uid, registers with EventBus and starts the brand request. When that request completes, the list
 * rows, the fragments and the selection count are built. Later selection changes arrive as
 * zhuanjienum events, and the confirm button collects the ids and posts them. mList, data and
 * mFragmentList are index-aligned, so position i in each refers to the same category.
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
import com.meldazo.mendian.module.mine.CloudrefListBaen;
import com.meldazo.mendian.module.mine.NewZhuanjietBaen;
import com.meldazo.mendian.module.mine.VisitorsBean;
import com.meldazo.mendian.module.mine.ZhuanJieinfoBean;
import com.meldazo.mendian.module.zhuanjie.zhuanjiebean;
import com.meldazo.mendian.module.zhuanjie.zhuanjienum;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.widget.TitleBar;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.Response;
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

public class ReferraActivitythree extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener {
    private FrameLayout mFrame;
    private ListView mListView;
    private Button mBtnDetemine;
    /**
     * Categories from the brand response. This stays null until a reply with success 0 arrives,
     * and entry i corresponds to row i in mList and fragment i in mFragmentList.
     */
    private List<zhuanjiebean.DataBean> data;
    /**
     * One User per category, holding the row name, the highlighted-row flag and the hidden state.
     * A hidden state of 0 marks a category that contains at least one selected brand, and 1 marks
     * a category with none.
     */
    private List<User> mList = new ArrayList<>();
    private List<Fragment> mFragmentList = new ArrayList<>();
    private FragmentManager supportFragmentManager = getSupportFragmentManager();
    private TitleBar titleBar;
    private TextView tv_zhuanjie_pinpai;
    private yonghujibenxinxi.ResultBean.DataBean dataBean;
    private MyListViewApader apader;
    private NewZhuanjietBaen dataBeantwo;
    private String uid;
    private String goodsContentId;
    /**
     * Filled from the intent extra in onCreate and sent as a JSON string in the submit request.
     */
    private List<VisitorsBean> visitorsList = new ArrayList<>();
    /**
     * Shared by getTotNumOfBrands and getTotNumOfCategory. The latter overwrites it, while the
     * former adds to whatever value it already holds.
     */
    private int totalnum = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referratwo);
        initView();
        initNormalBack();
       dataBean = (yonghujibenxinxi.ResultBean.DataBean) getIntent().getSerializableExtra("dataBean");
        // dataBeantwo must be present and its getData must return a list, because that list is
        // iterated right below.
        dataBeantwo = (NewZhuanjietBaen) getIntent().getSerializableExtra("dataBeantwo");
        List<CloudrefListBaen.ResultBean.DataBean> data = dataBeantwo.getData();
        // Each visitor entry maps build info, visitor id, name and phone into a VisitorsBean for
        // the later submit.
        visitorsList.clear();
        for (int i = 0; i < data.size(); i++) {
            VisitorsBean visitorsBean = new VisitorsBean();
            visitorsBean.setVbuild(data.get(i).getBuild_info());
            visitorsBean.setVid(data.get(i).getVisitor_id());
            visitorsBean.setVname(data.get(i).getName());
            visitorsBean.setVphone(data.get(i).getPhone());
            visitorsList.add(visitorsBean);
        }

        // Falls back to an empty string when no uid has been stored.
        uid = (String) SPUtils.getSp(this, FHConfig.KEY_USER_UID, "");
        // Registered before the request so that onEvent can receive selection changes. It is
        // paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        getbrands();
    }

    private void getbrands() {
        // POST with only the uid and caching off. The request runs on the io scheduler and
        // delivers its callbacks on the main thread, so onComplete can build views directly.
        Observable<Response<String>> observable = OkGo.<String>post(HttpConstants.URi_device_DevRefer_myReferBrand).
                params("uid",uid).converter(new StringConvert())
                .cacheMode(CacheMode.NO_CACHE).adapt(new ObservableResponse<String>());
        observable.subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(@NonNull Disposable disposable) throws Exception {

            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<String>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull Response<String> response) {
                String body = response.body();
                // A 401 shows the re-login alert, but parsing of the body still continues below.
                if (response.code()==401){
                    alertmessage(ReferraActivitythree.this,"联网超时,请重新登录");

                }
                Log.d("okgo的返回结果", body);
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    String result = jsonObject.optString("result");
                    Log.d("okgo的返回结果result", result);
                    // An empty array leaves data null, so onComplete then shows the empty-data
                    // toast instead of building the list.
                    if (result.equals("[]")){
                        return;
                    }

                    zhuanjiebean zhuanjiebean = JsonUtils.fromJson(result, zhuanjiebean.class);
                    // Only success 0 stores the categories. Any other value shows the server's
                    // msg, and a parse exception is swallowed, so in both cases data keeps its
                    // previous value.
                    if (zhuanjiebean.getSuccess()==0){
                        data = zhuanjiebean.getData();

                    }else{
                        ToastUtils.showToast(ReferraActivitythree.this,zhuanjiebean.getMsg());
                    }

                } catch (Exception e) {

                }

            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
                ToastUtils.showToast(ReferraActivitythree.this,"请求失败");

            }

            @Override
            public void onComplete() {

                // onComplete runs after onNext, including when onNext returned early, so this
                // check covers both an empty reply and a rejected one.
                if (data == null || data.size()==0){
                    ToastUtils.showToast(ReferraActivitythree.this,"数据为空");
                    return;
                }
                for (int i = 0; i < data.size(); i++) {
                    User user = new User(data.get(i).getType_name());
                    mList.add(user);
                }
                // When the first category is the history one, every brand that also appears in it
                // is marked selected, and its category is flagged as holding a selection.
                if (data.get(0).getType_name().equals("我的历史")){ //如果有我的历史 给brand的idselect为true
                    List<zhuanjiebean.DataBean.BrandsBean> brands = data.get(0).getBrands();

                    // The loop starts at 0, so the history category matches its own brands and is
                    // flagged too whenever it has any. Example: if history holds brand ids 7 and
                    // 9, a category with brands 3 and 9 gets brand 9 marked isselect and hidden
                    // state 0. A category with only brand 3 keeps its state.
                    for (int i = 0; i < data.size(); i++) {
                        User user = mList.get(i);
                        List<zhuanjiebean.DataBean.BrandsBean> brands1 = data.get(i).getBrands();
                        for (int j = 0; j < brands1.size(); j++) {
                            String brand_id = brands1.get(j).getBrand_id();
                            for (int k = 0; k < brands.size(); k++) {
                                if (brands.get(k).getBrand_id().equals(brand_id)) {
                                    brands1.get(j).setIsselect(true);
                                    user.setHiddenState(0);
                                }
                            }
                        }
                    }
                }
                // initData needs mList and data filled. The count is taken afterwards so it
                // reflects the hidden states set above.
                initData();
                yixuan(gethongdiannum(),getTotNumOfCategory());
            }
        });



    }

    private void initData() {
        // The adapter is set and the fragments are added before the first one is shown. The click
        // listener is attached last, so a click can only index into a complete mFragmentList.
        listViewData();
        addFragment();
        replese(0);
        mList.get(0).setSelect(true);
        mListView.setOnItemClickListener(this);

    }

    private void initView() {
        titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle("选择转介品牌");
        tv_zhuanjie_pinpai = findViewById(R.id.tv_zhuanjie_pinpai);
        mBtnDetemine = findViewById(R.id.btn_detemine);
        mBtnDetemine.setOnClickListener(this);
        mListView = findViewById(R.id.mListView);
        mFrame = findViewById(R.id.mFrame);


    }

    //listview的数据填充
    private void listViewData() {
        apader = new MyListViewApader(mList,this);
        mListView.setAdapter(apader);
    }


    private void addFragment() {
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        new MultiplexingFragment(null,null);
        for (int i = 0; i < mList.size(); i++) {
            // Each fragment receives its row name, an empty string, its own category and the full
            // category list. Position i here must match data.get(i), which holds because mList was
            // built from data in the same order.
            Fragment multiplexing = MultiplexingFragment.getMultiplexing(mList.get(i).getName(),"",data.get(i),data);
            mFragmentList.add(multiplexing);
        }
        //然后进行添加
        for (int j = 0; j < mFragmentList.size(); j++) {
            // All fragments are added once to the same container. Switching later only hides and
            // shows them, so each fragment keeps its selection state.
            transaction.add(R.id.mFrame,mFragmentList.get(j));
        }
        transaction.commit();
    }

    //进行替换
    private void replese(int position) {
        //创建fragment的事物
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // Hiding every fragment and showing one in a single commit leaves exactly the chosen
        // category visible. The position must be a valid index into mFragmentList.
        for (int i = 0; i < mFragmentList.size(); i++) {
            transaction.hide(mFragmentList.get(i));
        }

        //点击哪一个就替换哪一个
        transaction.show(mFragmentList.get(position)).commit();
    }
    /**
     * 提交转介信息
     */
    private void submitReferralInfo() {
        // Each id in the returned string is followed by a comma, and an empty string means nothing
        // is selected, so nothing is sent.
        String selids = getselids();
        if (selids.equals("")){
            return;
        }
        // Drops the trailing comma. Example: "12,15," becomes "12,15".
        selids = selids.substring(0,selids.length()-1);
        Gson gson = new Gson();
        // Sends the visitor list as a JSON array string, using the VisitorsBean fields as keys.
        String visitor = gson.toJson(visitorsList);

        Observable<Response<String>> observable = OkGo.<String>post(HttpConstants.URi_device_DevRefer_myBatchReferMsg).
                params("uid", uid)
                .params("brandids",selids)
                .params("visitors", visitor)
                .converter(new StringConvert())
                .cacheMode(CacheMode.NO_CACHE).adapt(new ObservableResponse<String>());
        observable.subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(@NonNull Disposable disposable) throws Exception {

            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<String>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull Response<String> response) {
                String body = response.body();
                if (response.code()==401){
                    alertmessage(ReferraActivitythree.this,"联网超时,请重新登录");

                }
                Log.d("okgo的返回结果", body);
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    String result = jsonObject.optString("result");
                    Log.d("okgo的返回结果result", result);
                    // For an empty array, result code 2 is set and ZhuanJieinfo is posted before
                    // finishing.
                    if (result.equals("[]")){
                        Intent intent = new Intent();
                        // Result code 2 tells the caller that the submit returned an empty array.
                        setResult(2,intent);
                        ZhuanJieinfo zhuanJieinfo = new ZhuanJieinfo();
                        zhuanJieinfo.setSuccess("0");
                        EventBus.getDefault().post(zhuanJieinfo);
                        finish();
                        return;
                    }
                    // For an object result, its msg is shown; on success ZhuanJieinfoBean with
                    // success "0" is posted.
                    JSONObject result1 = jsonObject.getJSONObject("result");
                    String success = result1.optString("success");
                    String msg = result1.optString("msg");
                    ToastUtils.showToast(ReferraActivitythree.this,msg);
                    if (!"0".equals(success)) {
                        return;
                    }
                    ZhuanJieinfoBean zhuanJieinfoBean = new ZhuanJieinfoBean();
                    zhuanJieinfoBean.setSuccess("0");
                    EventBus.getDefault().post(zhuanJieinfoBean);
                    finish();

                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(ReferraActivitythree.this,"请求失败");
                }

            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
                ToastUtils.showToast(ReferraActivitythree.this,"请求失败");

            }

            @Override
            public void onComplete() {


            }
        });



    }

    /**
     * 已选几个品牌
     */

    private void yixuan(int mendiansize,int zongsize) {
        // Example: 3 categories with selections out of 5 gives "已选品牌:3/5".
        String yixuan="已选品牌:"+mendiansize+"/"+zongsize;
        tv_zhuanjie_pinpai.setText(yixuan);
    }


    /**
     * 获取总的选中品牌个数
     * @return
     */
    private int getselTotNumOfBrands(){
        // Sums each category's amount field.
        int totnum = 0;
        for(int i = 0 ;i<data.size();i++){
            totnum+=data.get(i).getAmount();
        }
        return totnum;
    }
    /**
     * 目前有多少个含选中品牌的品类
     */
    private int gethongdiannum(){
        // Requires a non-empty mList. When the history category is first, it is left out of the
        // count, matching getTotNumOfCategory.
        String name = mList.get(0).getName();
        int num = 0;
        if (name.equals("我的历史")){
            for (int i = 1; i < mList.size(); i++) {
                if (mList.get(i).getHiddenState()==0){
                    num++;
                }
            }

        }else{
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).getHiddenState()==0){
                    num++;
                }
            }
        }


        return num;
    }
    /**
     * 获取总品牌数量
     * @return
     */
    private int getTotNumOfBrands(){
        // Adds every category's brand count onto the current totalnum. After getTotNumOfCategory
        // has run, the result therefore includes the category count as well.
        for (int i = 0; i < data.size(); i++) {
            List<zhuanjiebean.DataBean.BrandsBean> brands = data.get(i).getBrands();
            int size = brands.size();
           totalnum=totalnum+size;
        }

        return totalnum;

    }
    /**
     * 获取总品类数量
     * 如果有我的历史总品类数量要减一
     * @return
     */
    private int getTotNumOfCategory(){
        // Example: 6 categories with the history one first gives 5, the same basis gethongdiannum
        // uses.
        if (mList.get(0).getName().equals("我的历史")){
            totalnum = data.size()-1;
        }else{
            totalnum=data.size();
        }
        return totalnum;
    }

    private String getselids(){
        // Before the brands have loaded, mList is empty, so this returns "" and submitReferralInfo
        // stops early.
        if (mList.isEmpty()){
            return "";
        }
        String name = mList.get(0).getName();
        String brandids="";
        if (name.equals("我的历史")){
            // The history fragment's selections are excluded from the submitted ids. The cast
            // holds because addFragment only adds MultiplexingFragment instances.
            for (int i = 1;i<mFragmentList.size();i++){ //不拿第一个
                MultiplexingFragment fragment = ((MultiplexingFragment) mFragmentList.get(i));
                ArrayList<SelectedItemBeantwo> selectjieguo = fragment.getSelectjieguo();
                for (int j = 0; j < selectjieguo.size(); j++) {
                    SelectedItemBeantwo selectedItemBeantwo = selectjieguo.get(j);
                    String brand_id = selectedItemBeantwo.getBrand_id();
                    brandids +=brand_id+",";
                }
            }

        }else{
            for (int i = 0; i < mFragmentList.size(); i++) {
                MultiplexingFragment fragment = ((MultiplexingFragment) mFragmentList.get(i));
                ArrayList<SelectedItemBeantwo> selectjieguo = fragment.getSelectjieguo();

                for (int j = 0; j < selectjieguo.size(); j++) {
                    SelectedItemBeantwo selectedItemBeantwo = selectjieguo.get(j);
                    String brand_id = selectedItemBeantwo.getBrand_id();
                    brandids = brandids+brand_id+",";


                }
            }

        }
        return brandids;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_detemine:
               //从fragment中的到数据
                String selids = getselids();
                Log.e("选中的品牌",selids);
                submitReferralInfo();

                break;
        }
    }

    /**
     * greenrobot EventBus calls this for each posted zhuanjienum while the activity is registered.
     * Each row's hidden state is recomputed from whether its fragment reports a selection, every
     * fragment is refreshed, and the row list and the count are redrawn.
     */
    public void onEvent(zhuanjienum zhuanjiebean){

        for (int i = 0; i < mFragmentList.size(); i++) {
            MultiplexingFragment fragment = ((MultiplexingFragment) mFragmentList.get(i));
            boolean selectitem = fragment.getSelectitem();
            if(selectitem){
                mList.get(i).setHiddenState(0);

            }else{
                mList.get(i).setHiddenState(1);
            }
            fragment.shauxin();
        }
        apader.notifyDataSetChanged();
        //重新计算品牌数量和选择品牌的个数
        yixuan(gethongdiannum(),getTotNumOfCategory());

    }

    //点击listview
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //切换fragment
        replese(position);
        //多个item控件的数据改变
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setSelect(false);
        }
        mList.get(position).setSelect(true);
        apader.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so a destroyed activity no longer receives
        // zhuanjienum events.
        EventBus.getDefault().unregister(this);
    }
}
