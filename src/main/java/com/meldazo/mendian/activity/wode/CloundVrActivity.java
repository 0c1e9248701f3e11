/*
 * Shows three fragment pages in a ViewPager tied to a TabLayout, and keeps count badges in the
 * first two tab titles. onCreate binds the views, builds or reuses the fragments, wires up tab
 * styling and the toolbar switching on page change, and then requests the counts. Counts come in
 * two ways: from the getamount request in getdata, and from TaskNeedRefresh events on EventBus.
 * Both go through MyPagerAdapter.setPageTitle. The search box and button only drive searches on
 * the works fragment. The EventBus registration made in initview is undone in onDestroy.
 */
package com.meldazo.mendian.activity.wode;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.meldazo.base.activity.BaseActivity;
import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.base.util.ProfileSpUtils;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.wode.fragment.DemindShenheFragment;
import com.meldazo.mendian.activity.wode.fragment.DemindTwoFragment;
import com.meldazo.mendian.activity.wode.fragment.ZuopinFragment;
import com.meldazo.mendian.activity.wode.model.TaskNeedRefresh;
import com.meldazo.mendian.adpter.marking.textwatcher;
import com.meldazo.mendian.module.mine.GetAmountModel;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.util.NetUtils;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.view.webview.WebActivitytwo;
import com.google.android.material.tabs.TabLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 描述：云方案--APP页
 */
public class CloundVrActivity extends BaseActivity implements View.OnClickListener {
    private ImageView leftIv;
    private RelativeLayout rl_left,rl_search,rl_fangan;
    private TextView tv_title,search_btn;
    private RelativeLayout rl_add,rl_bangzhu;

    private TabLayout mTablayout;
    ViewPager viewPager;
    /**
     * This is the list the adapter reads pages from, because getCount and getItem use this outer
     * field rather than the adapter's own fragments field.
     */
    private List<Fragment> items = new ArrayList<>();
    DemindTwoFragment demandFragment;
    DemindShenheFragment reviewFragment;
    ZuopinFragment worksFragment;
    /**
     * Passed to the constructor of each newly created fragment. In the shown code it stays 0.
     */
    private int curTab = 0;

    private EditText et_search;
    /**
     * The need count from the last TaskNeedRefresh event with tag "1", kept as text.
     */
    private String number = "0";

    MyPagerAdapter pagerAdapter = null;

    /**
     * The check count from the last TaskNeedRefresh event with tag "2", kept as text.
     */
    private String numbercheck = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clound_vr);

        // The order matters: setdata uses views found by initview, and setlinstener's text watcher
        // uses worksFragment, which setdata assigns.
        initview();
        setdata();
        setlinstener();
    }


    /**
     * Skips the request with a toast when there is no network. The progress dialog is dismissed in
     * both the success and failure callbacks. If the result is null, success does nothing else.
     */
    private void getdata() {
        if (!NetUtils.isConnected(this)) {
            ToastUtils.showToast(this, "请连接网络");
            return;
        }
        showProgressDialog("加载中",this);
        RequestCenter.getamount(ProfileSpUtils.getInstance().getUserProfie().getUuid(), new DisposeDataListener() {
            @Override
            public void onSuccess(Object result) throws JSONException {
                dismissProgressDialog();

                GetAmountModel listModel = (GetAmountModel) result;
                Log.e("请求成功", JsonUtils.toJson(listModel));

                // Success is judged from the text form of getSuccess, so an integer 0 or a string
                // "0" both match. With need 3 and check 5, tab 0 ends in "(3)" and tab 1 in "(5)".
                if (listModel.getResult() != null && String.valueOf(listModel.getResult().getSuccess()).equals("0")) {
                    pagerAdapter.setPageTitle(0, "任务需求(" + listModel.getResult().getNeed()+")");
                    pagerAdapter.setPageTitle(1, "作品审核(" + listModel.getResult().getCheck()+")");

                } else if (listModel.getResult() != null) {
                    ToastUtils.showToast(CloundVrActivity.this,listModel.getResult().getMsg());
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                dismissProgressDialog();
                ToastUtils.showToast(CloundVrActivity.this, "数据异常");
            }
        });
    }


    /**
     * Registering here means onEvent can be called from this point until the unregister in
     * onDestroy.
     */
    private void initview() {
        leftIv = (ImageView) findViewById(R.id.leftIv);
        rl_left = (RelativeLayout) findViewById(R.id.rl_left);
        tv_title = (TextView) findViewById(R.id.tv_title);
        rl_add = (RelativeLayout) findViewById(R.id.rl_add);
        rl_bangzhu = (RelativeLayout) findViewById(R.id.rl_bangzhu);
        mTablayout = (TabLayout) findViewById(R.id.tablayout);
        viewPager = (ViewPager) findViewById(R.id.viewpager);

        rl_search = (RelativeLayout) findViewById(R.id.rl_search);
        rl_fangan = (RelativeLayout) findViewById(R.id.rl_fangan);

        search_btn = (TextView) findViewById(R.id.search_btn);
        et_search = (EditText)findViewById(R.id.et_search);

        //注册EventBus
        EventBus.getDefault().register(this);

    }

    private void setdata() {
        leftIv.setVisibility(View.VISIBLE);
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText("云方案");
        rl_add.setVisibility(View.VISIBLE);

        items = new ArrayList<>();
        // After the activity is recreated, FragmentPagerAdapter restores its fragments under its
        // own tags. Reusing them avoids creating new instances that would never be attached.
        // setTabPos is applied in both cases.
        Fragment restored = findPage(0);
        demandFragment = restored instanceof DemindTwoFragment ? (DemindTwoFragment) restored : new DemindTwoFragment(curTab);
        demandFragment.setTabPos(0);

        restored = findPage(1);
        reviewFragment = restored instanceof DemindShenheFragment ? (DemindShenheFragment) restored : new DemindShenheFragment(curTab);
        reviewFragment.setTabPos(1);

        restored = findPage(2);
        worksFragment = restored instanceof ZuopinFragment ? (ZuopinFragment) restored : new ZuopinFragment(curTab);
        worksFragment.setTabPos(2);

        List<String> titles = new ArrayList<>();
        titles.add("任务需求");
        titles.add("作品审核");
        titles.add("我的作品");
        items.add(demandFragment);
        items.add(reviewFragment);
        items.add(worksFragment);


        // Only typefaces and colour change between states: the selected tab is bold and takes the
        // TabLayout's text colours, and an unselected tab goes back to the default typeface. A tab
        // with no custom view first gets custom_tab_layout_text, whose text1 view is then styled.
        mTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View v = tab.getCustomView();
                if (v == null) {
                    // for tabs with text only only
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                    v = tab.getCustomView();
                }
                final TextView tabText = (TextView) v.findViewById(android.R.id.text1);
                tabText.setTextColor(mTablayout.getTabTextColors());
                tabText.setTypeface(Typeface.DEFAULT_BOLD);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View v = tab.getCustomView();
                if (v == null) {
                    // for tabs with text only only
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                    v = tab.getCustomView();
                }
                final TextView tabText = (TextView) v.findViewById(android.R.id.text1);
                tabText.setTypeface(Typeface.DEFAULT);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

        });

        // The adapter keeps this titles list and edits it in place through setPageTitle.
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), items, titles);
        viewPager.setAdapter(pagerAdapter);
        // There are only three pages, so a limit of 3 keeps every page's fragment alive while
        // swiping.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position==0){
                    DemindTwoFragment qn = (DemindTwoFragment) pagerAdapter.getItem(position);
                    qn.sendMessage();
                    rl_search.setVisibility(View.GONE);
                    search_btn.setVisibility(View.GONE);
                    tv_title.setVisibility(View.VISIBLE);
                    rl_add.setVisibility(View.VISIBLE);
                    rl_bangzhu.setVisibility(View.VISIBLE);
                }else if(position==1){
                    DemindShenheFragment qn = (DemindShenheFragment) pagerAdapter.getItem(position);
                    qn.sendMessage();
                    rl_search.setVisibility(View.GONE);
                    search_btn.setVisibility(View.GONE);
                    tv_title.setVisibility(View.VISIBLE);
                    rl_add.setVisibility(View.VISIBLE);
                    rl_bangzhu.setVisibility(View.VISIBLE);
                }else{
                    ZuopinFragment qn = (ZuopinFragment) pagerAdapter.getItem(position);
                    qn.sendMessage();
                    rl_search.setVisibility(View.VISIBLE);
                    search_btn.setVisibility(View.VISIBLE);
                    tv_title.setVisibility(View.GONE);
                    rl_add.setVisibility(View.GONE);
                    rl_bangzhu.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager builds the tabs from the adapter's page titles and rebuilds them when
        // the adapter calls notifyDataSetChanged, which is how setPageTitle reaches the visible
        // tabs.
        mTablayout.setupWithViewPager(viewPager);

        // Called last because its success callback writes titles through pagerAdapter.
        getdata();
    }


    /**
     * Builds the tag FragmentPagerAdapter gives its fragments, "android:switcher:" plus the
     * pager's view id and the position. Returns null on a fresh start when nothing has been
     * restored.
     */
    private Fragment findPage(int position) {
        return getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position);
    }

    private void setlinstener() {
        rl_left.setOnClickListener(this);
        rl_add.setOnClickListener(this);
        rl_bangzhu.setOnClickListener(this);
        search_btn.setOnClickListener(this);
        rl_fangan.setOnClickListener(this);


        // Only afterTextChanged adds behaviour. Clearing the box reruns the works search with an
        // empty string, while non-empty text waits for search_btn.
        et_search.addTextChangedListener(new textwatcher(){
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                super.beforeTextChanged(s, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (TextUtils.isEmpty(s.toString())) {
                    worksFragment.searchzuopin("");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 120 is the request code used when rl_add opens NewDemindActivity. resultCode is not
        // checked, so the demand list refreshes on any return, including a cancel.
        if (requestCode==120){
            demandFragment.refreshdata();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_left:
                finish();
                break;
            case R.id.rl_fangan:
                startActivity(new Intent(this,CloundSolutionActivity.class));
                break;
            case R.id.rl_add:
                // The result comes back through onActivityResult with request code 120.
                startActivityForResult(new Intent(this,NewDemindActivity.class),120);
                break;
            case R.id.rl_bangzhu:
                // Opens a help web page in WebActivitytwo with an empty first text argument.
                WebActivitytwo.runActivity(CloundVrActivity.this, "", "https://mp.weixin.qq.com/s/BbOrVk54v93ZKmrMro9UxA");
                break;
            case R.id.search_btn:
                // The box text is passed as it is, so an empty box searches works with "", the
                // same as clearing it.
                String search = et_search.getText().toString();
                worksFragment.searchzuopin(search);
                break;
        }
    }



    /**
     * Stores fragments and titles, but pages are served from the activity's items list. Only
     * titles is per-adapter state.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments;
        private List<String> titles;

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public MyPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }


        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Fragment getItem(int position) {
            return items.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Falls back to the superclass title when there is no titles list or the position is
            // past its size.
            return (titles == null || position > titles.size()) ? super.getPageTitle(position) : titles.get(position);
        }

        /**
         * Sets page title.
         *
         * @param position the page position
         * @param title    the page title
         */
        public void setPageTitle(int position, String title) {
            // Positions outside 0 to size-1 are ignored. With three titles, setPageTitle(1, …)
            // replaces the second title and notifies the adapter, so the TabLayout refreshes its
            // tab texts.
            if (position >= 0 && position < titles.size()) {
                titles.set(position, title);
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //注销EventBus
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers posted TaskNeedRefresh events here because of the onEvent name. Tag "1"
     * updates the tab 0 count and tag "2" the tab 1 count, and any other tag is ignored. For
     * example, a number of "4" with tag "1" makes tab 0 end in "(4)".
     */
    public void onEvent(TaskNeedRefresh event) {
        if (event != null&&event.getTag().equals("1")) {
             number = event.getNumber();
            pagerAdapter.setPageTitle(0, "任务需求(" + number+")");
        }else if (event != null&&event.getTag().equals("2")){
            numbercheck = event.getCheckNumber();
            pagerAdapter.setPageTitle(1, "作品审核(" + numbercheck+")");
        }
    }

}
